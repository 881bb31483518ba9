/*
 * Joins the command-line arguments with spaces into one formula, evaluates it with
 * FormulaTools.calculate and prints "formula = result".
 */
package org.lanrotra.example;

import org.lanrotra.kpi.tools.formula.interpreter.FormulaTools;

/**
 * 示例：计算命令行给出的公式并输出结果
 */
public class FormulaCalculate {

	public static void main(String[] args) throws Exception {
		String formula = String.join(" ", args);
		System.out.println(formula + " = " + FormulaTools.calculate(formula));
	}
}
