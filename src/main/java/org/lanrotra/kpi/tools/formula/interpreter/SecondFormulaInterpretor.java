/*
 * Returns an ExpressWord of type DATA_TYPE_DATE_SECOND whose word is the second operand as text;
 * the first operand plays no part, so calculateOnce(t, 99, 5) yields "5".
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * <b>function:</b>   秒的解释程序
 * 
 *
 */
public class SecondFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable{

	public static String FORMULA_OPERATION = "SECOND";

	// constructors
	public SecondFormulaInterpretor() {
	}

	/**
	 * <b>function:</b> 计算一个对应时间表达式
	 * 
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0 , int nvalue1) throws Exception {

		ExpressWord result = new ExpressWord();
		result.setDataType(Parameter.DATA_TYPE_DATE_SECOND);
		result.setType(FormulaTools.NO_KEYWORD_VALUE);
		result.setWord(String.valueOf(nvalue1));
		return result;
	}

}
