/*
 * Evaluates the ">" operator on one pair of operands, with one overload for each combination of
 * int, long, double, float, Date and String. Every overload returns a fresh ExpressWord typed as a
 * boolean data value, whose word is "true" or "false". Pairs of ints and longs compare directly.
 * Any pair that involves a float or a double is judged by subtracting the second operand from the
 * first and requiring the difference to exceed a boundary constant inherited from
 * FormulaInterpreter. Dates compare through compareTo, and strings compare lexicographically after
 * passing through UtilTools.getTrim.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.Date;

import org.lanrotra.util.Parameter;
import org.lanrotra.util.UtilTools;

/**
 * <b>function:</b>   大于的解释程序
 *
 */
public class LargerFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable{

	public static String FORMULA_OPERATION = ">";

	// constructors
	public LargerFormulaInterpretor() {
	}


	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0 , int nvalue1) throws Exception {

		// Each overload builds its own ExpressWord, so a result already handed back is not altered
		// by later calls.
		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		// NO_KEYWORD_VALUE marks the word as a data value rather than an operator or a bracket.
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Int pairs compare exactly: 3 and 2 give "true", while 2 and 2 give "false".
		result.setWord(String.valueOf(nvalue0 > nvalue1));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0 , long lvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The int is widened to long, so the comparison loses nothing.
		result.setWord(String.valueOf(nvalue0 > lvalue1));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0 , double dvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Floating comparisons go through the difference: for 3 and 2.5, dx is 0.5, and the answer
		// is "true" only if 0.5 exceeds MAX_BOUNDARY_DOUBLE_VALUE.
		double dx = nvalue0 - dvalue1;
		boolean bresult = false;
		// The test is strict, so a difference exactly equal to the boundary still yields "false".
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0 , float fvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Java computes int minus float in float, so a large int is rounded to float precision
		// before the subtraction.
		float dx = nvalue0 - fvalue1;
		boolean bresult = false;
		// Because dx is a float here, the float boundary is used instead of the double one.
		if(dx > MAX_BOUNDARY_FLOAT_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}


	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0 , long lvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Two longs compare exactly, with no boundary involved.
		result.setWord(String.valueOf(lvalue0 > lvalue1));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0 , int nvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The int is widened to long before the exact comparison.
		result.setWord(String.valueOf(lvalue0 > nvalue1));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0 , double dvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The long is converted to double, so a long larger in magnitude than 2^53 may be rounded
		// before the subtraction.
		double dx = lvalue0 - dvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0 , float fvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// By Java's promotion rules, long minus float is computed in float, at float precision.
		float dx = lvalue0 - fvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_FLOAT_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0 , double dvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Two doubles follow the same rule: the difference must exceed the boundary.
		double dx = dvalue0 - dvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0 , int nvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The int is promoted to double; for example, 2.5 and 2 give a dx of 0.5.
		double dx = dvalue0 - nvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0 , long lvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The long is promoted to double for the subtraction.
		double dx = dvalue0 - lvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0 , float fvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The float is widened to double, so the double boundary applies.
		double dx = dvalue0 - fvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0 , float fvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Two floats subtract in float and are checked against the float boundary.
		float dx = fvalue0 - fvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_FLOAT_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0 , long lvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Float minus long is computed in float, so the float boundary applies.
		float dx = fvalue0 - lvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_FLOAT_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0 , int nvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// Float minus int is computed in float.
		float dx = fvalue0 - nvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_FLOAT_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0 , double dvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// The float is widened to double, so this pairing uses the double boundary.
		double dx = fvalue0 - dvalue1;
		boolean bresult = false;
		if(dx > MAX_BOUNDARY_DOUBLE_VALUE){
			bresult = true;
		}
		result.setWord(String.valueOf(bresult));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0 , Date ddvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		// A null operand on either side throws before compareTo is reached.
		if((ddvalue0 == null) || (ddvalue1 == null)){
			throw new Exception(" Date value is null. ");
		}
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// compareTo is positive only when ddvalue0 is later than ddvalue1; for example, 2020-01-31
		// against 2020-01-01 gives "true".
		int comparevalue = ddvalue0.compareTo(ddvalue1);
		result.setWord(String.valueOf(comparevalue > 0));
		return result;
	}

	/**
	 * <b>function:</b> 计算一个大于关系的表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, String svalue0 , String svalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		// Throws only when UtilTools.isNull holds for both strings; if only one of them is null,
		// the comparison goes ahead on whatever getTrim returns for it.
		if(UtilTools.isNull(svalue0) && UtilTools.isNull(svalue1)){
			throw new Exception(" Date value is null. ");
		}
		result.setDataType(Parameter.DATA_TYPE_BOOLEAN);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		// String.compareTo orders by character, so "b" against "a" gives "true", but "10" against
		// "9" gives "false" because '1' sorts before '9'.
		int comparevalue = UtilTools.getTrim(svalue0).compareTo(UtilTools.getTrim(svalue1));
		result.setWord(String.valueOf(comparevalue > 0));
		return result;
	}
}
