/*
 * Implements subtraction for the formula interpreter: each calculateOnce overload takes two
 * already-typed operands and returns an ExpressWord holding the difference as text, tagged
 * NO_KEYWORD_VALUE and carrying the caller's newType unchanged. The numeric overloads cover every
 * pairing of int, long, float and double, and the text follows Java's promoted result type for
 * that pairing. Two more overloads move a Date back by a count of units chosen by a dataType code,
 * then store the shifted date as formatted by UtilTools.parseDate. None of the methods read or
 * change shared state between calls.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.Calendar;
import java.util.Date;

import org.lanrotra.util.Parameter;
import org.lanrotra.util.UtilTools;

/**
 * The first operand is the minuend and the second the subtrahend, so calculateOnce(t, 5, 8) stores
 * "-3".
 */
public class DeletionFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable {
    /**
     * 加减乘除
     */
    public static String FORMULA_OPERATION = "-";


    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
	// int minus int stays in int arithmetic and wraps on overflow: Integer.MIN_VALUE - 1 yields
	// "2147483647".
	ExpressWord result = new ExpressWord();

	// The tag is taken from newType as given, not derived from the operands, so the caller decides
	// how a result such as "3" is labelled.
	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(nvalue0 - nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1) throws Exception {
	// The int is widened to long, so 5 - 8L is computed in long and gives "-3".
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(nvalue0 - lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1) throws Exception {
	// Double arithmetic, so whole results still print with a fraction: 5 - 2.0 gives "3.0".
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(nvalue0 - dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1) throws Exception {
	// The int is converted to float, which keeps only about seven significant digits, so large
	// ints can lose low digits before subtracting.
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(nvalue0 - fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 - nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 - lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 - dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1) throws Exception {
	// Also float arithmetic; a long beyond about seven significant digits is rounded when
	// converted to float.
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 - fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1) throws Exception {
	// The int becomes a float, so the text is a float's shortest form: 2.5f - 1 gives "1.5".
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(fvalue0 - nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(fvalue0 - lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1) throws Exception {
	// The float is widened to double first, carrying its binary rounding into the text: 0.1f - 0.0
	// gives "0.10000000149011612".
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(fvalue0 - dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(fvalue0 - fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 - nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 - lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 - dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 - fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1, int dataType) throws Exception {
	ExpressWord result = new ExpressWord();

	Calendar calendar = Calendar.getInstance();
	calendar.setTime(ddvalue0);

	// An unmatched dataType falls through every branch and leaves the date unchanged, so the
	// result is just ddvalue0 formatted.
	if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
	    calendar.add(Calendar.DAY_OF_MONTH, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
	    // Calendar.add on HOUR shifts by whole hours and carries into the day, so subtracting 3
	    // from 01:00 lands on 22:00 of the previous day.
	    calendar.add(Calendar.HOUR, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
	    calendar.add(Calendar.MINUTE, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
	    // Calendar.add clamps the day to the target month's length: 31 March minus 1 month lands
	    // on the last day of February.
	    calendar.add(Calendar.MONTH, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
	    calendar.add(Calendar.SECOND, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
	    calendar.add(Calendar.WEEK_OF_YEAR, 0 - nvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
	    calendar.add(Calendar.YEAR, 0 - nvalue1);
	}

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// Formatting happens only after the shift, so the stored text reflects the moved date.
	result.setWord(UtilTools.parseDate(calendar.getTime()));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1, int dataType) throws Exception {
	ExpressWord result = new ExpressWord();

	Calendar calendar = Calendar.getInstance();
	calendar.setTime(ddvalue0);

	if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
	    // Calendar.add takes an int amount, so the long is narrowed with a cast before it is
	    // negated.
	    calendar.add(Calendar.DAY_OF_MONTH, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
	    calendar.add(Calendar.HOUR, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
	    calendar.add(Calendar.MINUTE, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
	    calendar.add(Calendar.MONTH, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
	    calendar.add(Calendar.SECOND, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
	    calendar.add(Calendar.WEEK_OF_YEAR, 0 - (int) lvalue1);
	} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
	    calendar.add(Calendar.YEAR, 0 - (int) lvalue1);
	}

	result.setDataType(newType);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(UtilTools.parseDate(calendar.getTime()));
	return result;
    }
}
