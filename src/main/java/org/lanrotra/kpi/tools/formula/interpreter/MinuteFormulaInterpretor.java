package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * Interpretor for the MINUTE keyword. For integer & integer it returns the second value as a minute value,
 * other combinations throw exception.
 */
public class MinuteFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable
{
    public static String FORMULA_OPERATION = "MINUTE";

    
    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception
    {
        ExpressWord result = new ExpressWord();
        result.setDataType(Parameter.DATA_TYPE_DATE_MINUTE);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // Keeps only the second integer as a plain number tagged with minute data type; the first
        // is dropped. MINUTE 1440 yields word "1440".
        result.setWord(String.valueOf(nvalue1));
        return result;
    }

}
