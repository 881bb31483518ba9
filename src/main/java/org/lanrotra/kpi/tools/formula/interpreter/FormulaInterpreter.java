/*
 * Evaluates one binary formula step on two operands, each an ExpressWord carrying a string word
 * and a data type code. calcuate checks the operand array, then hands the two words and their
 * types to calcuateMathematics. That method gets a result type from
 * FormulaTools.getEndDateTypeFromTwo, converts each word to the Java type its code names, and
 * calls the calculateOnce overload for that pair of types. Every calculateOnce here throws an
 * Exception naming the unsupported pair, so a subclass overrides only the pairs its operation
 * handles, as HourFormulaInterpretor does for integer & integer. Bad input or a type pair with no
 * branch yields null rather than an exception.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.Date;

import org.lanrotra.util.Parameter;
import org.lanrotra.util.UtilTools;

/**
 * Instances hold no fields of their own, so one instance can be reused for any number of calls;
 * only the static tolerance values below are shared.
 */
public class FormulaInterpreter implements FormulaIngterpretorable
{
    /**
     * A symmetric band around zero for double values, from -1e-07 to 1e-07. The field is protected
     * so subclasses can read it, and it is static and not final, so a change is seen by every
     * instance of every subclass.
     */
    protected static double MIN_BOUNDARY_DOUBLE_VALUE = -1e-07;
    protected static double MAX_BOUNDARY_DOUBLE_VALUE = 1e-07;

    /**
     * The same kind of band for float values, wider at -0.0001 to 0.0001, since float carries far
     * fewer significant digits than double.
     */
    protected static float MIN_BOUNDARY_FLOAT_VALUE = -0.0001f;
    protected static float MAX_BOUNDARY_FLOAT_VALUE = 0.0001f;

    /**
     * Nothing to set up: every method works only on its arguments and the static fields.
     */
    public FormulaInterpreter()
    {

    }

    /**
     * Abstract for all runable operation for class Formula
     * @param pwords ExpressWord[], length must be two, otherwise null is returned.
     * @return ExpressWord, return result of two expresses. result is maybe null.
     * @throws java.lang.Exception
     */
    public ExpressWord calcuate(ExpressWord[] pwords)
            throws Exception
    {
        // result stays null on each early return, so callers get null, not an exception, for a
        // missing array, a wrong count or a missing operand.
        ExpressWord result = null;
        if (pwords == null)
        {
            return result;
        }
        // Exactly two operands are needed; an array of one or three gives null without looking at
        // its elements.
        if (pwords.length != 2)
        {
            return result;
        }
        int[] types = new int[2];
        // Each element is checked before getDataType is called on it, so a null operand gives null
        // instead of a NullPointerException.
        if (pwords[0] == null
                || pwords[1] == null)
        {
            return result;
        }
        // The order of types follows the order of pwords: calcuateMathematics reads type[0] as the
        // type of the first word and type[1] as the type of the second.
        types[0] = pwords[0].getDataType();
        types [1]= pwords[1].getDataType();
        
        // Any Exception thrown by a calculateOnce overload passes through unchanged to the caller
        // of calcuate.
        result = calcuateMathematics(
                pwords[0].getWord(),
                pwords[1].getWord(),
                types);
        return result;
    }


    /**
     * concrete operation 1 calculator. caculate logically.
     * @param value0 String, input of expresss 1. if null, null is returned
     * @param value1 String, input of express 2, if null, null is returned
     * @param type  int[] , input of expresssions types[0] : type of value0, types[1] : type of value1. size of types must be two.
     * @return ExpressWord, return caculated result of two expresss, maybe null
     * @throws java.lang.Exception
     */
    public ExpressWord calcuateMathematics(String value0,
            String value1,
            int[] type)
            throws Exception
    {
        ExpressWord result = null;
        int newType = 0;
        // Both codes start as UNKNOWN and are replaced from the type array once it has passed the
        // checks below.
        int nType0 = Parameter.DATA_TYPE_UNKNOWN;
        int nType1 = Parameter.DATA_TYPE_UNKNOWN;

        // If UtilTools.isNull reports either word, null is returned before any conversion is
        // tried.
        if (UtilTools.isNull(value0)
                || UtilTools.isNull(value1))
        {
            return result;
        }
        if (type == null)
        {
            return result;
        }
        if (type.length != 2)
        {
            return result;
        }

        // The result type comes from both input types together; the value 0 is taken to mean no
        // usable result type and gives null. Any other value is passed unchanged as the first
        // argument of whichever overload is called.
        newType = FormulaTools.getEndDateTypeFromTwo(type);
        if (newType == 0)
        {
            return result;
        }

        nType0 = type[0];
        // The length is already known to be 2 at this point, so nType1 is always taken from
        // type[1].
        if (type.length > 1)
        {
            nType1 = type[1];
        }

        if (nType0 == Parameter.DATA_TYPE_INT
                && nType1 == Parameter.DATA_TYPE_INT)
        {
            // The static types of the converted arguments pick the overload at compile time, so
            // changing a conversion call, say toLong for toInt, sends the pair to a different
            // overload without any error.
            result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.toInt(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_INT
                && nType1 == Parameter.DATA_TYPE_DOUBLE)
        {
            result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.toDouble(value1));

        }
        else if (nType0 == Parameter.DATA_TYPE_INT
                && nType1 == Parameter.DATA_TYPE_LONG)
        {
            result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.toLong(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_INT
               && nType1 == Parameter.DATA_TYPE_FLOAT)
        {
            result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.toFloat(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_INT
               && nType1 == Parameter.DATA_TYPE_STRING)
        {
            // The string side keeps its text, trimmed by UtilTools.getTrim, and is not parsed as a
            // number.
            result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.getTrim(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_LONG
                        && nType1 == Parameter.DATA_TYPE_INT)
        {
            result = this.calculateOnce(newType, UtilTools.toLong(value0), UtilTools.toInt(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_LONG
                        && nType1 == Parameter.DATA_TYPE_DOUBLE)
        {
            result = this.calculateOnce(newType, UtilTools.toLong(value0), UtilTools.toDouble(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_LONG
                        && nType1 == Parameter.DATA_TYPE_LONG)
        {
            result = this.calculateOnce(newType, UtilTools.toLong(value0), UtilTools.toLong(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_LONG
               && nType1 == Parameter.DATA_TYPE_FLOAT)
        {
            result = this.calculateOnce(newType, UtilTools.toLong(value0), UtilTools.toFloat(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_LONG
               && nType1 == Parameter.DATA_TYPE_STRING)
        {
            result = this.calculateOnce(newType, UtilTools.toLong(value0), UtilTools.getTrim(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DOUBLE
                        && nType1 == Parameter.DATA_TYPE_INT)
        {
            result = this.calculateOnce(newType, UtilTools.toDouble(value0), UtilTools.toInt(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DOUBLE
                        && nType1 == Parameter.DATA_TYPE_DOUBLE)
        {
            result = this.calculateOnce(newType, UtilTools.toDouble(value0), UtilTools.toDouble(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DOUBLE
                        && nType1 == Parameter.DATA_TYPE_LONG)
        {
            result = this.calculateOnce(newType, UtilTools.toDouble(value0), UtilTools.toLong(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DOUBLE
               && nType1 == Parameter.DATA_TYPE_FLOAT)
        {
            result = this.calculateOnce(newType, UtilTools.toDouble(value0), UtilTools.toFloat(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DOUBLE
               && nType1 == Parameter.DATA_TYPE_STRING)
        {
            result = this.calculateOnce(newType, UtilTools.toDouble(value0), UtilTools.getTrim(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_FLOAT
                        && nType1 == Parameter.DATA_TYPE_INT)
        {
            result = this.calculateOnce(newType, UtilTools.toFloat(value0), UtilTools.toInt(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_FLOAT
                        && nType1 == Parameter.DATA_TYPE_DOUBLE)
        {
            result = this.calculateOnce(newType, UtilTools.toFloat(value0), UtilTools.toDouble(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_FLOAT
                        && nType1 == Parameter.DATA_TYPE_LONG)
        {
            result = this.calculateOnce(newType, UtilTools.toFloat(value0), UtilTools.toLong(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_FLOAT
               && nType1 == Parameter.DATA_TYPE_FLOAT)
        {
            result = this.calculateOnce(newType, UtilTools.toFloat(value0), UtilTools.toFloat(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_FLOAT
               && nType1 == Parameter.DATA_TYPE_STRING)
        {
            result = this.calculateOnce(newType, UtilTools.toFloat(value0), UtilTools.getTrim(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_STRING
                        && nType1 == Parameter.DATA_TYPE_INT)
        {
            result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.toInt(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_STRING
                        && nType1 == Parameter.DATA_TYPE_DOUBLE)
        {
            result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.toDouble(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_STRING
                        && nType1 == Parameter.DATA_TYPE_LONG)
        {
            result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.toLong(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_STRING
               && nType1 == Parameter.DATA_TYPE_FLOAT)
        {
            result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.toFloat(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_STRING
               && nType1 == Parameter.DATA_TYPE_STRING)
        {
            result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.getTrim(value1));
        }
       /**
        * Date object
        */
        else if (nType0 == Parameter.DATA_TYPE_DATE
                && nType1 == Parameter.DATA_TYPE_DATE)
        {
            // Both words are converted with UtilTools.getDateTime.
            result = this.calculateOnce(newType, UtilTools.getDateTime(value0), UtilTools.getDateTime(value1));
        }
        else if (nType0 == Parameter.DATA_TYPE_DATE)
        {
            // With a date on the left and any non-string type on the right, including LONG,
            // DOUBLE, FLOAT and BOOLEAN, the right word is converted with UtilTools.toInt. The
            // right type code is then passed as the fourth argument so the overload can tell what
            // the int stood for. For example, types {DATE, LONG} call (Date, int, int) with the
            // LONG code last.
            if (nType1 != Parameter.DATA_TYPE_STRING)
            {
                result = this.calculateOnce(newType, UtilTools.getDateTime(value0), UtilTools.toInt(value1), nType1);
            }
            else
            {
                // A string on the right goes, trimmed, to the (Date, String) overload.
                result = this.calculateOnce(newType, UtilTools.getDateTime(value0), UtilTools.getTrim(value1));
            }
        }
        else if (nType1 == Parameter.DATA_TYPE_DATE)
        {
            // Mirror of the left-date case: with a date on the right, the left word is converted
            // with UtilTools.toInt and the left type code is passed as the fourth argument,
            // reaching the (int, Date, int) overload.
            if (nType0 != Parameter.DATA_TYPE_STRING)
            {
                result = this.calculateOnce(newType, UtilTools.toInt(value0), UtilTools.getDateTime(value1), nType0);
            }
            else
            {
                result = this.calculateOnce(newType, UtilTools.getTrim(value0), UtilTools.getDateTime(value1));
            }
        }
       /**
        * Boolean object
        */
        else if (nType0 == Parameter.DATA_TYPE_BOOLEAN
                && nType1 == Parameter.DATA_TYPE_BOOLEAN)
        {
            result = this.calculateOnce(newType, UtilTools.toBoolean(value0), UtilTools.toBoolean(value1));
        }
        // A type pair with no branch returns null. Exceptions come only from the overload that was
        // called.
        return result;
    }

    /**
     * Default for integer & integer, reached from the INT/INT branch. A subclass that supports
     * this pair overrides it; otherwise the call ends in this exception.
     */
    public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & integer");
    }

    public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & long");
    }

    public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & double");
    }

    public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & float");
    }

    public ExpressWord calculateOnce(int newType, int nvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & Date");
    }

    /**
     * Called from the right-date branch: nvalue0 is the left word converted with UtilTools.toInt,
     * and dataType is the left operand's declared type code.
     */
    public ExpressWord calculateOnce(int newType, int nvalue0, Date ddvalue1, int dataType)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & Date");
    }

    public ExpressWord calculateOnce(int newType, int nvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & boolean");
    }

    /**
     * The right string arrives here already trimmed; the message names the pair so a failed
     * formula shows which combination was not handled.
     */
    public ExpressWord calculateOnce(int newType, int nvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate integer & String");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & integer");
    }

    /**
     * Reached from the LONG/LONG branch with both words converted by UtilTools.toLong.
     */
    public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & long");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & double");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & float");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & Date");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, Date ddvalue1, int dataType)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & Date");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & boolean");
    }

    public ExpressWord calculateOnce(int newType, long lvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate long & String");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & integer");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & long");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & double");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & float");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & Date");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & boolean");
    }

    public ExpressWord calculateOnce(int newType, double dvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate double & String");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & integer");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & long");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & double");
    }

    /**
     * Reached from the FLOAT/FLOAT branch with both words converted by UtilTools.toFloat.
     */
    public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & float");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & Date");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & boolean");
    }

    public ExpressWord calculateOnce(int newType, float fvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate float & String");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & integer");
    }

    /**
     * Called from the left-date branch: nvalue1 is the right word converted with UtilTools.toInt,
     * and dataType is the right operand's declared type code, which may be LONG, DOUBLE, FLOAT,
     * BOOLEAN or any other non-string code.
     */
    public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1, int dataType)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & integer");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & long");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1, int dataType)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & long");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & double");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & float");
    }

    /**
     * Receives both words converted by UtilTools.getDateTime from the DATE & DATE branch.
     */
    public ExpressWord calculateOnce(int newType, Date ddvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & Date");
    }

    public ExpressWord calculateOnce(int newType, Date ddvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & boolean");
    }

    /**
     * Receives the left date from UtilTools.getDateTime and the right word trimmed by
     * UtilTools.getTrim.
     */
    public ExpressWord calculateOnce(int newType, Date ddvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate Date & String");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & integer");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & long");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & double");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & float");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & Date");
    }

    /**
     * Receives both words converted by UtilTools.toBoolean; this is the only overload the boolean
     * branch calls.
     */
    public ExpressWord calculateOnce(int newType, boolean bvalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & boolean");
    }

    public ExpressWord calculateOnce(int newType, boolean bvalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate boolean & String");
    }

    public ExpressWord calculateOnce(int newType, String svalue0, int nvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & integer");
    }

    public ExpressWord calculateOnce(int newType, String svalue0, long lvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & long");
    }

    public ExpressWord calculateOnce(int newType, String svalue0, double dvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & double");
    }

    public ExpressWord calculateOnce(int newType, String svalue0, float fvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & float");
    }

    /**
     * Receives the trimmed left word and the right date from the right-date branch when the left
     * type is STRING.
     */
    public ExpressWord calculateOnce(int newType, String svalue0, Date ddvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & Date");
    }

    public ExpressWord calculateOnce(int newType, String svalue0, boolean bvalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & boolean");
    }

    /**
     * Reached from the STRING/STRING branch with both words trimmed and not parsed.
     */
    public ExpressWord calculateOnce(int newType, String svalue0, String svalue1)
            throws Exception
    {
        throw new Exception("This operation do not support calculate String & String");
    }
}
