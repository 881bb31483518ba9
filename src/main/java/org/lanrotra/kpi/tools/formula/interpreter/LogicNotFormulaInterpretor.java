package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * Interpretor for the NOT keyword. It has one operand: FormulaTools hands it "True" first and the operand second.
 */
public class LogicNotFormulaInterpretor extends FormulaInterpreter 
implements FormulaIngterpretorable {
    
    public static String FORMULA_OPERATION = "!";
    
    /**
     * Construct new instance. 
     */
    public LogicNotFormulaInterpretor() {
        super();
    }

    @Override
    public ExpressWord calculateOnce(int newType, boolean bvalue0, boolean bvalue1)
            throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // Only the second operand is negated and the first is never read. So !true gives "false"
        // whatever value is passed first.
        result.setWord(String.valueOf( !bvalue1));
        return result;
    }
}
