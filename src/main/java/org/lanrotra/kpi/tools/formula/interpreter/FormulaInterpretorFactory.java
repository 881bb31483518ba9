package org.lanrotra.kpi.tools.formula.interpreter;

/**
 * This class creates operation interpretor instances.
 */
public class FormulaInterpretorFactory
{
    /**
     * Create a operate interpretor from operation of runtime.
     * @param operation int, input of operation of expressions. If is  < 0, then throws exception.
     * @return FormulaIngterpretorable,  Return Interpretorable instance of the interpretor for the operation.
     * If operation is unknown, then will return null object.
     * @throws java.lang.Exception
     */
    public static FormulaIngterpretorable newInstance(int operation) throws Exception
    {
        // Every call builds a new instance, and nothing is cached or shared between callers.
        FormulaIngterpretorable result = null;
        // Only negative codes throw. A non-negative code that matches no branch returns null, so
        // callers must check the result before use.
        if (operation < 0)
        {
            throw new Exception("FormulaInterpretorFactory.newInstance: Input param operation can not be null.");
        }

        // 1. process ADD keyword of operation
        if (operation == FormulaTools.KEYWORD_MATH_ADD)
        {
            // The codes are tested in this order and the first equal one wins. If two FormulaTools
            // constants ever share a value, the later interpreter can never be created.
            result = new AdditionFormulaInterpretor();
        }
        // 2. process Decrease keyword of operation
        else if (operation == FormulaTools.KEYWORD_MATH_DECREASE)
        {
            // The DECREASE code maps to DeletionFormulaInterpretor.
            result = new DeletionFormulaInterpretor();
        }
        // 3. process Multiplication keyword of operation
        else if (operation == FormulaTools.KEYWORD_MATH_MULTIPLICATION)
        {
            result =new MultiplicativeFormulaInterpreter();
        }

        // 3.1 process DIVISION keyword of operation
        else if (operation == FormulaTools.KEYWORD_MATH_DIVISION)
        {
            result =new DivisionFormulaInterpreter();
        }
        // 4 .process Larger keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_LARGE)
        {
            result = new LargerFormulaInterpretor();
        }
        // 5. process Equal keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_EQUAL)
        {
            result = new EqualFormulaInterpretor();
        }
        // 5.1. process NOTEQUAL keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_NOTEQUAL)
        {
            result = new NotEqualFormulaInterpretor();
        }
        // 6. process Lower keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_LOWER)
        {
            result = new LowerFormulaInterpretor();
        }
        // 7. process NotLower keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_LARGEEQUAL)
        {
            // LARGEEQUAL maps to NotLowerFormulaInterpretor, because "not lower" means greater or
            // equal.
            result = new NotLowerFormulaInterpretor();
        }
        // 7.1. process NotLarge keyword of operation
        else if (operation == FormulaTools.KEYWORD_LOGIC_LOWEREQUAL)
        {
            // LOWEREQUAL maps to NotLargeFormulaInterpretor, because "not large" means lower or
            // equal.
            result = new NotLargeFormulaInterpretor();
        }

        // 8. process AND keyword of operation
        else if (operation == FormulaTools.KEYWORD_RELATION_AND)
        {
            result = new LogicAndFormulaInterpretor();
        }
        // 9. process OR keyword
        else if (operation == FormulaTools.KEYWORD_RELATION_OR)
        {
            result = new LogicOrFormulaInterpretor();
        }
        // 10. process NOT keyword
        else if (operation == FormulaTools.KEYWORD_RELATION_NOT)
        {
            result = new LogicNotFormulaInterpretor();
        }
        // 11. process DAY keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_DAY)
        {
            // The date-unit codes share this number space with the operator keywords, so each must
            // differ from every KEYWORD_ constant.
            result = new DayFormulaInterpretor();
        }
        // 12. process MONTH keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_MONTH)
        {
            result = new MonthFormulaInterpretor();
        }
        // 13. process YEAR keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_YEAR)
        {
            result = new YearFormulaInterpretor();
        }
        // 14. process WEEK keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_WEEK)
        {
            result = new WeekFormulaInterpretor();
        }
        // 15. process HOUR keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_HOUR)
        {
            result = new HourFormulaInterpretor();
        }
        // 16. process MINUTE keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_MINUTE)
        {
            result = new MinuteFormulaInterpretor();
        }
        // 17. process SECOND keyword operation
        else if (operation == FormulaTools.DATA_TYPE_DATE_SECOND)
        {
            result = new SecondFormulaInterpretor();
        }

        return result;
    }

}
