/*
 * Implements division for the formula interpreter: each of the sixteen numeric calculateOnce
 * overloads divides the first operand by the second and returns an ExpressWord tagged
 * NO_KEYWORD_VALUE whose text is the quotient. Every result is labelled DATA_TYPE_DOUBLE, whatever
 * newType the caller passes. Before the quotient is stored, each method rejects a zero divisor by
 * throwing a plain Exception: integral divisors must be exactly nonzero, double divisors must lie
 * outside ±1e-9 and float divisors outside ±1e-6. The methods share no state between calls.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * The first operand is the dividend and the second the divisor.
 */
public class DivisionFormulaInterpreter extends FormulaInterpreter implements FormulaIngterpretorable {

    /**
     * 加减乘除
     */
    public static String FORMULA_OPERATION = "/";

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	// newType is ignored: the quotient is tagged double even for two ints, since the division
	// below is done in floating point.
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// Only an exact zero is refused for integral divisors; the tag fields are already set, but the
	// object is dropped when the exception is thrown.
	if (nvalue1 != 0) {
	    // Casting the divisor to double avoids integer division: 7 and 2 give "3.5", not "3".
	    result.setWord(String.valueOf(nvalue0 / (double) nvalue1));
	} else {
	    throw new Exception("0 must be avoid.");
	}
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	if (lvalue1 != 0) {
	    result.setWord(String.valueOf(nvalue0 / (double) lvalue1));
	} else {
	    throw new Exception("0 must be avoid.");
	}
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	// Any double divisor within 1e-9 of zero is rejected, so 1e-10 throws even though it is
	// nonzero; a NaN divisor fails both comparisons, passes, and gives "NaN".
	if (dvalue1 >= -1e-09 && dvalue1 <= 1e-09) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(nvalue0 / dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	// Floats use the wider 1e-6 band: 5e-7f throws while 2e-6f is accepted.
	if (fvalue1 >= -1e-06 && fvalue1 <= 1e-06) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// int divided by float is computed in float, so 1 / 3f gives "0.33333334" with float precision
	// rather than the longer digits of a double.
	result.setWord(String.valueOf(nvalue0 / fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (nvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 / (double) nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (lvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 / (double) lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (dvalue1 >= -1e-09 && dvalue1 <= 1e-09) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(lvalue0 / dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (fvalue1 >= -1e-06 && fvalue1 <= 1e-06) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// Also float arithmetic; the long is converted to float and may lose digits beyond about seven
	// significant figures.
	result.setWord(String.valueOf(lvalue0 / fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (nvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// The dividend is widened to double, so the division runs in double even though the divisor is
	// cast to float; an int divisor above 2^24 may not be exact as a float.
	result.setWord(String.valueOf((double) fvalue0 / (float) nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (lvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf((double) fvalue0 / (float) lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (dvalue1 >= -1e-09 && dvalue1 <= 1e-09) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(fvalue0 / dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (fvalue1 >= -1e-06 && fvalue1 <= 1e-06) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// Widening the divisor makes this a double division, so 1f / 3f prints with double precision
	// rather than a float's shorter form.
	result.setWord(String.valueOf(fvalue0 / (double) fvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (nvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 / (double) nvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (lvalue1 == 0) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	result.setWord(String.valueOf(dvalue0 / (double) lvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (dvalue1 >= -1e-09 && dvalue1 <= 1e-09) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// Plain double division: 1 / 3.0 gives "0.3333333333333333".
	result.setWord(String.valueOf(dvalue0 / dvalue1));
	return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1) throws Exception {
	ExpressWord result = new ExpressWord();
	if (fvalue1 >= -1e-06 && fvalue1 <= 1e-06) {
	    throw new Exception("0 must be avoid.");
	}
	result.setDataType(Parameter.DATA_TYPE_DOUBLE);
	result.setType(FormulaTools.NO_KEYWORD_VALUE);
	// The float divisor widens to double with its binary rounding, so 1.0 / 0.1f does not give
	// exactly "10.0".
	result.setWord(String.valueOf(dvalue0 / fvalue1));
	return result;
	}

}
