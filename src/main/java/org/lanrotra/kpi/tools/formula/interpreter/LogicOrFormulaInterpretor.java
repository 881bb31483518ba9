/*
 * Evaluates "||" on two already evaluated booleans, returning a new ExpressWord typed as a boolean
 * data value.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * Interpretor for the OR keyword: boolean || boolean.
 */
public class LogicOrFormulaInterpretor extends FormulaInterpreter 
implements FormulaIngterpretorable {
    
    public static String FORMULA_OPERATION = "||";
    
    /**
     * Construct new instance. 
     */
    public LogicOrFormulaInterpretor() {
        super();
    }

    @Override
    public ExpressWord calculateOnce(int newType, boolean bvalue0, boolean bvalue1)
            throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The result is "true" if either operand is true; for example, false and true give "true",
        // and only two falses give "false".
        result.setWord(String.valueOf( bvalue0 || bvalue1));
        return result;
    }
}
