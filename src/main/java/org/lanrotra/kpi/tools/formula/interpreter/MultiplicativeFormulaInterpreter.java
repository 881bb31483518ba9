/*
 * Multiplies two numeric operands of any pairing of int, long, float and double, and wraps the
 * product in a new ExpressWord. Each overload of calculateOnce tags the result with the caller's
 * newType as its data type and FormulaTools.NO_KEYWORD_VALUE as its kind, then stores the product
 * as text through String.valueOf. The arithmetic follows Java's binary numeric promotion for the
 * two parameter types, not newType, so newType only labels the result and never changes how the
 * text is formed. Each call builds a fresh ExpressWord and keeps no state between calls.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

public class MultiplicativeFormulaInterpreter extends FormulaInterpreter 
implements FormulaIngterpretorable {
    
    public static String FORMULA_OPERATION = "*";
    
    /**
     * Construct new instance. 
     */
    public MultiplicativeFormulaInterpreter() {
        super();
    }

    /* (non-Javadoc)
     * @see org.lanrotra.kpi.tools.formula.interpreter.FormulaIngterpretorable#calculateOnce(int, int, int)
     */
    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, int nvalue1) throws Exception {
        ExpressWord result = new ExpressWord(); 
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // Both operands are int, so the product is computed in 32-bit arithmetic and wraps on
        // overflow: 65536 * 65536 gives "0", even when newType names a wider type.
        result.setWord(String.valueOf( nvalue0 * nvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, long lvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The int is widened to long before multiplying, so 65536 * 65536L gives "4294967296";
        // only products past the long range wrap.
        result.setWord(String.valueOf( nvalue0 * lvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, double dvalue1) throws Exception {
        ExpressWord result = new ExpressWord(); 
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The int is widened to double and the text takes the double form, so 2 * 3.0 yields "6.0"
        // rather than "6".
        result.setWord(String.valueOf( nvalue0 * dvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, int nvalue0, float fvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The int is converted to float and the product stays in float, so int values above 2^24
        // may be rounded before multiplying.
        result.setWord(String.valueOf( nvalue0 * fvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, int nvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // Mirrors the int-by-long case with the operands swapped: the int is widened to long, and
        // wrapping happens only outside the long range.
        result.setWord(String.valueOf( lvalue0 * nvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, long lvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // This is 64-bit multiplication that wraps silently on overflow, so Long.MAX_VALUE * 2
        // gives "-2".
        result.setWord(String.valueOf( lvalue0 * lvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, double dvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The long is converted to double, so values beyond 2^53 can lose their low digits before
        // the multiply.
        result.setWord(String.valueOf( lvalue0 * dvalue1));
        return result;
    }
    
    @Override
    public ExpressWord calculateOnce(int newType, long lvalue0, float fvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The long is converted to float, so the product carries only float precision.
        result.setWord(String.valueOf( lvalue0 * fvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, int nvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        result.setWord(String.valueOf( fvalue0 * nvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, long lvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        result.setWord(String.valueOf( fvalue0 * lvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, double dvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The float is widened to double, which exposes its binary value: 0.1f * 1.0 gives
        // "0.10000000149011612", not "0.1".
        result.setWord(String.valueOf( fvalue0 * dvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, float fvalue0, float fvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // Both operands are float, so the product and its text stay in float precision.
        result.setWord(String.valueOf( fvalue0 * fvalue1));
        return result;
    }    

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, int nvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        result.setWord(String.valueOf( dvalue0 * nvalue1));
        return result;
    }

    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, long lvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        result.setWord(String.valueOf( dvalue0 * lvalue1));
        return result;
    }
    
    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, double dvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // This is a plain double product, so overflowing or NaN inputs produce the text "Infinity"
        // or "NaN". For example, 1e308 * 10.0 gives "Infinity".
        result.setWord(String.valueOf( dvalue0 * dvalue1));
        return result;
    }    
    
    @Override
    public ExpressWord calculateOnce(int newType, double dvalue0, float fvalue1) throws Exception {
        ExpressWord result = new ExpressWord();
        result.setDataType(newType);
        result.setType(FormulaTools.NO_KEYWORD_VALUE);
        // The float is widened to double before multiplying, so 2.0 * 0.1f gives
        // "0.20000000298023224".
        result.setWord(String.valueOf( dvalue0 * fvalue1));
        return result;
    }
}
