/*
 * Handles the MONTH keyword for an int pair: it returns the second operand unchanged as a data
 * value typed DATA_TYPE_DATE_MONTH, which the tests show being applied to dates, as in
 * "2020-03-31" - MONTH 1.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * 处理取月操作
 * 
 * 
 */
public class MonthFormulaInterpretor extends FormulaInterpreter implements FormulaIngterpretorable {

	public static String FORMULA_OPERATION = "MONTH";

	public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
		ExpressWord ew = new ExpressWord();
		ew.setDataType(Parameter.DATA_TYPE_DATE_MONTH);
		ew.setType(FormulaTools.NO_KEYWORD_VALUE);
		ew.setWord(String.valueOf(nvalue1));
		return ew;
	}
}
