/*
 * Declares the contract for a binary formula operator. Operands can come as an array of
 * ExpressWord words (calcuate), as two string values with an int array of types
 * (calcuateMathematics), or as typed values through the calculateOnce overloads. There is a
 * calculateOnce for every ordered pair of the seven operand kinds int, long, double, float, Date,
 * boolean and String. The (int, Date), (long, Date), (Date, int) and (Date, long) pairs also get
 * an extra variant that takes an int index. Every method takes newType first, returns an
 * ExpressWord and declares a checked Exception, so callers must catch or rethrow.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.Date;

/**
 * Both operand orders are declared separately, for example (int, Date) and (Date, int), so an
 * implementer must supply both. Java picks the overload at compile time from the static argument
 * types. A call with a short and an int therefore widens to (int, int), and a call with an int and
 * a long binds to (int, long).
 */
public interface FormulaIngterpretorable {
	/**
	 * Takes the operands as an array of words rather than typed values.
	 */
	public ExpressWord calcuate(ExpressWord[] words) throws Exception;

	/**
	 * The only method that takes both operands as Strings together with an int array of types.
	 */
	public ExpressWord calcuateMathematics(String value1, String value2,
			int[] types) throws Exception;

	/**
	 * This group takes an int first operand, and the second operand runs through all seven kinds.
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1)
			throws Exception;

	/**
	 * Together with its index variant below, this is one of the two int-first entries that pair
	 * with a Date.
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, Date ddvalue1)
			throws Exception;

	/**
	 * The extra int index exists only on the pairings of int or long with Date.
	 */
	public ExpressWord calculateOnce(int newType, int nvalue0, Date ddvalue1,
			int index) throws Exception;

	public ExpressWord calculateOnce(int newType, int nvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, int nvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a long first operand and mirrors the int-first group, including the Date
	 * index variant.
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, Date ddvalue1)
			throws Exception;

	/**
	 * The long counterpart of the (int, Date, index) entry.
	 */
	public ExpressWord calculateOnce(int newType, long lvalue0,
			Date ddvalue1, int index) throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, long lvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a double first operand. Unlike the int and long groups, it has no index
	 * variant for Date.
	 */
	public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, Date ddvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, double dvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a float first operand, and the second operand runs through the same seven
	 * kinds.
	 */
	public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, Date ddvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, float fvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a Date first operand. It is the only group with index variants, one for an
	 * int second operand and one for a long.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1)
			throws Exception;

	/**
	 * Mirrors (int, Date, index) with the operands swapped.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, int nvalue1,
			int index) throws Exception;

	public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1)
			throws Exception;

	/**
	 * Mirrors (long, Date, index) with the operands swapped.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, long lvalue1,
			int index) throws Exception;

	public ExpressWord calculateOnce(int newType, Date ddvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, Date ddvalue0, float fvalue1)
			throws Exception;

	/**
	 * EqualFormulaInterpretor implements this pairing and throws when either Date is null.
	 */
	public ExpressWord calculateOnce(int newType, Date ddvalue0, Date ddvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, Date ddvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, Date ddvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a boolean first operand paired with each of the seven kinds.
	 */
	public ExpressWord calculateOnce(int newType, boolean bvalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, boolean bvalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, boolean bvalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, boolean bvalue0, float fvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, boolean bvalue0, Date ddvalue1)
			throws Exception;

	/**
	 * The only same-kind pair for booleans, implemented in EqualFormulaInterpretor with exact ==.
	 */
	public ExpressWord calculateOnce(int newType, boolean bvalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, boolean bvalue0, String svalue1)
			throws Exception;

	/**
	 * This group takes a String first operand. (String, String) closes the set, so together the
	 * groups cover all 49 ordered pairs.
	 */
	public ExpressWord calculateOnce(int newType, String svalue0, int nvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, long lvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, double dvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, float fvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, Date ddvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, boolean bvalue1)
			throws Exception;

	public ExpressWord calculateOnce(int newType, String svalue0, String svalue1)
			throws Exception;
}
