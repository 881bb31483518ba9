/*
 * Handles "DAY" by ignoring nvalue0 and newType and returning nvalue1 as text tagged
 * Parameter.DATA_TYPE_DATE_DAY; 9 and 15 give "15".
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * 处理取日操作
 * 
 * 
 */
public class DayFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable {

	public static String FORMULA_OPERATION = "DAY";

	public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(Parameter.DATA_TYPE_DATE_DAY);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue1));
		return ew;
	}
}
