/*
 * Exercises FormulaTools.calculate from end to end, comparing its string result with the expected
 * text for arithmetic, comparisons, logic, string and date operations, and checking the exceptions
 * raised for bad input.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FormulaToolsTest {

	private static void check(String expected, String formula) throws Exception {
		// The formula is passed as the assertion message, so a failure names the expression that
		// failed.
		assertEquals(formula, expected, FormulaTools.calculate(formula));
	}

	@Test
	public void arithmeticKeepsPrecedenceParenthesesAndNegativeOperands() throws Exception {
		check("7", "1+2*3");
		check("9", "(1+2)*3");
		// Division gives a fractional result: 10/4 yields "2.5", not "2".
		check("2.5", "10/4");
		// A minus directly after an operator is read as a sign, so 3*-2 gives "-6".
		check("-6", "3*-2");
		check("4", "10 - 2 * 3");
		check("2", "(1+2)-1");
	}

	@Test
	public void comparisonsAndLogicAnswerBooleans() throws Exception {
		check("true", "3>2");
		check("false", "2>2");
		check("true", "1<2");
		check("false", "2<2");
		check("true", "2>=2");
		check("false", "1>=2");
		check("true", "2<=2");
		check("false", "3<=2");
		check("true", "2==2");
		check("true", "1.5 < 2");
		check("false", "2<>2");
		check("false", "(1<2)&&(3>4)");
		check("true", "(1>2)||(3<4)");
		check("false", "!true");
		check("true", "!(1>2)");
	}

	@Test
	public void stringsConcatenateAndDatesTakeUnits() throws Exception {
		check("abcd", "\"ab\"+\"cd\"");
		check("abcd", "\"ab\" + \"cd\"");
		check("a1", "\"a\" + 1");
		// Adding DAY 1 to January 31 rolls over into February, and the unit may stand on either
		// side of the plus.
		check("2020-02-01", "\"2020-01-31\" + DAY 1");
		check("2020-02-01", "DAY 1 + \"2020-01-31\"");
		// Subtracting a month from March 31 lands on February 29, the last day of that month in
		// 2020.
		check("2020-02-29", "\"2020-03-31\" - MONTH 1");
		// 1440 minutes make one day, so the date moves forward by exactly one day.
		check("2020-01-02", "\"2020-01-01\" + MINUTE 1440");
		check("true", "\"2020-01-31\" > \"2020-01-01\"");
		check("true", "(\"2020-01-31\" + DAY 1) == \"2020-02-01\"");
	}

	@Test
	public void errorsAreReported() {
		Exception zero = assertThrows(Exception.class, () -> FormulaTools.calculate("1/0"));
		assertEquals("0 must be avoid.", zero.getMessage());
		assertThrows(Exception.class, () -> FormulaTools.calculate("1+"));
		Exception type = assertThrows(Exception.class, () -> FormulaTools.calculate("1 + true"));
		// The message text is checked exactly, so the wording in FormulaTools has to stay as it
		// is.
		assertEquals("类型不能参与运算", type.getMessage());
	}
}
