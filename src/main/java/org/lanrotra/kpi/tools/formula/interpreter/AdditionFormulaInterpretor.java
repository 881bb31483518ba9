/*
 * Implements the "+" operator as a family of calculateOnce overloads, picked by the Java types of
 * the two operands. Every overload returns a new ExpressWord whose data type is the caller's
 * newType, whose type is FormulaTools.NO_KEYWORD_VALUE and whose word is the result written as
 * text, so callers read the result back from that string. Two numbers are added with Java's usual
 * numeric promotion. An int or long paired with a Date moves the date by a unit that the extra
 * dataType argument picks. Any pairing that includes a String concatenates instead of adding, and
 * no instance state is kept between calls.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.Calendar;
import java.util.Date;

import org.lanrotra.util.Parameter;
import org.lanrotra.util.UtilTools;

/**
 * 处理加操作
 * 
 */
public class AdditionFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable {

	/**
	 * Operator symbol this class handles; it is public, static and not final, so any code can
	 * reassign it for every instance at once.
	 */
	public static String FORMULA_OPERATION = "+";

	/**
	 * Adds in int arithmetic, so a sum past Integer.MAX_VALUE wraps to a negative value before it
	 * becomes text; 2 and 3 give the word "5".
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue0 + nvalue1));
		return ew;
	}

	/**
	 * The int is widened to long before adding, so the sum is computed in long range; 2 and 3L
	 * give "5".
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue0 + lvalue1));
		return ew;
	}

	/**
	 * The int is widened to double, and Double.toString writes whole results with a trailing ".0",
	 * so 2 and 1.0 give "3.0" while 2 and 1.5 give "3.5".
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue0 + dvalue1));
		return ew;
	}

	/**
	 * Adds in float arithmetic, so the word carries float precision; 2 and 0.5f give "2.5".
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue0 + fvalue1));
		return ew;
	}

	/**
	 * Moves the date ddvalue1 by nvalue0 units, where dataType picks the Calendar field and a
	 * negative count moves backward; newType only labels the result and does not choose the unit.
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, Date ddvalue1, int dataType) throws Exception {
		ExpressWord ew = new ExpressWord();
		// Calendar.getInstance uses the default time zone and locale, so hour and day moves follow
		// that zone's calendar rules.
		Calendar cal = Calendar.getInstance();
		cal.setTime(ddvalue1);
		if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
			cal.add(Calendar.DAY_OF_MONTH, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
			cal.add(Calendar.HOUR, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
			cal.add(Calendar.MINUTE, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
			// Calendar.add clamps the day to the length of the target month, so January 31 plus 1
			// month gives the last day of February.
			cal.add(Calendar.MONTH, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
			cal.add(Calendar.SECOND, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
			cal.add(Calendar.WEEK_OF_YEAR, nvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
			cal.add(Calendar.YEAR, nvalue0);
		}
		// A dataType that matches none of the branches leaves the calendar unchanged, so the
		// result is the input date turned back into text by UtilTools.parseDate.
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(UtilTools.parseDate(cal.getTime()));
		return ew;
	}

	/**
	 * Same as the int-and-long case with the operands swapped; the sum is computed in long.
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(lvalue0 + nvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(lvalue0 + lvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(lvalue0 + dvalue1));
		return ew;
	}

	/**
	 * The long is converted to float before adding, which can drop low digits: 16777217L and 0f
	 * give "1.6777216E7".
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(lvalue0 + fvalue1));
		return ew;
	}

	/**
	 * Works like the int-and-Date overload, except that the long count is narrowed to int because
	 * Calendar.add takes an int, so counts outside the int range do not keep their value.
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0, Date ddvalue1, int dataType) throws Exception {
		ExpressWord ew = new ExpressWord();
		Calendar cal = Calendar.getInstance();
		cal.setTime(ddvalue1);
		if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
			cal.add(Calendar.DAY_OF_MONTH, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
			cal.add(Calendar.HOUR, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
			cal.add(Calendar.MINUTE, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
			cal.add(Calendar.MONTH, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
			cal.add(Calendar.SECOND, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
			cal.add(Calendar.WEEK_OF_YEAR, (int) lvalue0);
		} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
			cal.add(Calendar.YEAR, (int) lvalue0);
		}
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(UtilTools.parseDate(cal.getTime()));
		return ew;
	}

	/**
	 * The int is converted to float before adding; 1.5f and 2 give "3.5".
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(fvalue0 + nvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(fvalue0 + lvalue1));
		return ew;
	}

	/**
	 * The float is widened to double before adding, so its binary rounding shows in the text: 0.1f
	 * and 0.0 give "0.10000000149011612".
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(fvalue0 + dvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(fvalue0 + fvalue1));
		return ew;
	}

	/**
	 * Concatenates instead of adding: 1.5f and "2" give "1.52", and a null String is appended as
	 * "null".
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(fvalue0 + svalue1);
		return ew;
	}

	public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(dvalue0 + nvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(dvalue0 + lvalue1));
		return ew;
	}

	/**
	 * The double sum is written by Double.toString, so 0.1 and 0.2 give "0.30000000000000004".
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(dvalue0 + dvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(dvalue0 + fvalue1));
		return ew;
	}

	/**
	 * Mirror of the int-and-Date overload with the date on the left; the unit choice and the
	 * no-match behaviour are the same whichever side the date is on.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1, int dataType) throws Exception {
		ExpressWord ew = new ExpressWord();
		Calendar cal = Calendar.getInstance();
		cal.setTime(ddvalue0);
		if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
			cal.add(Calendar.DAY_OF_MONTH, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
			cal.add(Calendar.HOUR, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
			cal.add(Calendar.MINUTE, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
			cal.add(Calendar.MONTH, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
			cal.add(Calendar.SECOND, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
			cal.add(Calendar.WEEK_OF_YEAR, nvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
			cal.add(Calendar.YEAR, nvalue1);
		}
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(UtilTools.parseDate(cal.getTime()));
		return ew;
	}

	/**
	 * The long count is narrowed to int for Calendar.add, as in the long-and-Date overload.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1, int dataType) throws Exception {
		ExpressWord ew = new ExpressWord();
		Calendar cal = Calendar.getInstance();
		cal.setTime(ddvalue0);
		if (dataType == Parameter.DATA_TYPE_DATE_DAY) {
			cal.add(Calendar.DAY_OF_MONTH, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_HOUR) {
			cal.add(Calendar.HOUR, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MINUTE) {
			cal.add(Calendar.MINUTE, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_MONTH) {
			cal.add(Calendar.MONTH, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_SECOND) {
			cal.add(Calendar.SECOND, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_WEEK) {
			cal.add(Calendar.WEEK_OF_YEAR, (int) lvalue1);
		} else if (dataType == Parameter.DATA_TYPE_DATE_YEAR) {
			cal.add(Calendar.YEAR, (int) lvalue1);
		}
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(UtilTools.parseDate(cal.getTime()));
		return ew;
	}

	/**
	 * The String operand makes this a concatenation, not an addition: 3 and "4" give "34", not
	 * "7".
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(nvalue0 + svalue1);
		return ew;
	}

	public ExpressWord calculateOnce(int newType, long lvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(lvalue0 + svalue1);
		return ew;
	}

	public ExpressWord calculateOnce(int newType, double dvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(dvalue0 + svalue1);
		return ew;
	}

	/**
	 * The date is first turned into text by UtilTools.parseDate and the string is then appended,
	 * so the string is never read as an amount of time.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(UtilTools.parseDate(ddvalue0) + svalue1);
		return ew;
	}

	/**
	 * Booleans are written as "true" or "false", so true and "x" give "truex".
	 */
	public ExpressWord calculateOnce(int newType, boolean bvalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(bvalue0 + svalue1);
		return ew;
	}

	/**
	 * The String stays on the left and the number is appended after it: "a" and 5 give "a5".
	 */
	public ExpressWord calculateOnce(int newType, String svalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + String.valueOf(nvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, String svalue0, long lvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + String.valueOf(lvalue1));
		return ew;
	}

	/**
	 * The double is written by Double.toString, so "n" and 2.0 give "n2.0".
	 */
	public ExpressWord calculateOnce(int newType, String svalue0, double dvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + String.valueOf(dvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, String svalue0, float fvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + String.valueOf(fvalue1));
		return ew;
	}

	/**
	 * Appends the date, written by UtilTools.parseDate, after the string without any separator.
	 */
	public ExpressWord calculateOnce(int newType, String svalue0, Date ddvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + UtilTools.parseDate(ddvalue1));
		return ew;
	}

	public ExpressWord calculateOnce(int newType, String svalue0, boolean bvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + String.valueOf(bvalue1));
		return ew;
	}

	/**
	 * Plain concatenation; if either side is null, the word contains the text "null".
	 */
	public ExpressWord calculateOnce(int newType, String svalue0, String svalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(newType);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(svalue0 + svalue1);
		return ew;
	}
}
