/*
 * Static converters from text to Boolean, numbers and Date. Each trims its input first and,
 * instead of throwing, returns a fixed default when the text is null, blank or cannot be parsed:
 * false, zero, or null for dates.
 */
package org.lanrotra.tools.xml.parser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Convert {

	public static Boolean toBoolean(String value) {
		Boolean result = Boolean.FALSE;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			// Boolean.parseBoolean would quietly map any other text to false, so anything but
			// true/false in any case is pushed into the catch, where the short forms are tried.
			if(!tmpValue.equalsIgnoreCase("true") && !tmpValue.equalsIgnoreCase("false"))
				throw new IllegalArgumentException(tmpValue);
			result = Boolean.parseBoolean(tmpValue);
		}catch(Exception e){
			// Only the exact texts T, t and 1 become true; 0, F, f and every other text, such as
			// "yes", end as false.
			if(tmpValue.equals("T"))
				return Boolean.TRUE;
			if(tmpValue.equals("t"))
				return Boolean.TRUE;
			if(tmpValue.equals("1"))
				return Boolean.TRUE;
			if(tmpValue.equals("0"))
				return Boolean.FALSE;
			if(tmpValue.equals("F"))
				return Boolean.FALSE;
			if(tmpValue.equals("f"))
				return Boolean.FALSE;
			result = Boolean.FALSE;
		}
		return result;
	}

	/**
	 * parseDouble also accepts forms such as "1e3" (giving 1000.0) and "NaN"; any text it rejects
	 * becomes 0.0, the same as a real zero.
	 */
	public static Double toDouble(String value) {
		Double result = 0.0;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			result = Double.parseDouble(tmpValue);
		}catch(Exception e){
			result = 0.0;
		}
		return result;
	}

	public static Double toDecimal(String value) {
		Double result = 0.0;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			result = Double.parseDouble(tmpValue);
		}catch(Exception e){
			result = 0.0;
		}
		return result;
	}

	/**
	 * Text beyond float precision is rounded by parseFloat rather than rejected.
	 */
	public static Float toFloat(String value) {
		Float result = 0.0f;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			result = Float.parseFloat(tmpValue);
		}catch(Exception e){
			result = 0.0f;
		}
		return result;
	}

	public static Date toDateTime(String value) {
		Date result = null;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			// Three patterns are tried in order, each with a new formatter, and the first that
			// parses wins; if all three fail the result is null.
			SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd HHmmss");
			result = fm.parse(tmpValue);
		}catch(Exception e){
			try{
				SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				result = fm.parse(tmpValue);
			}catch(Exception e1){
				try{
					SimpleDateFormat fm = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					result = fm.parse(tmpValue);
				}catch(Exception e2){
					result = null;
				}
			}
		}
		return result;
	}

	public static Date toDate(String value) {
		Date result = null;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			// Same three-step fallback as toDateTime, using the date-only patterns.
			SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
			result = fm.parse(tmpValue);
		}catch(Exception e){
			try{
				SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
				result = fm.parse(tmpValue);
			}catch(Exception e1){
				try{
					SimpleDateFormat fm = new SimpleDateFormat("dd/MM/yyyy");
					result = fm.parse(tmpValue);
				}catch(Exception e2){
					result = null;
				}
			}
		}
		return result;
	}

	/**
	 * Text with a fraction, such as "1.5", or outside the int range fails parseInt and gives 0.
	 */
	public static Integer toInt(String value) {
		Integer result = 0;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			result = Integer.parseInt(tmpValue);
		}catch(Exception e){
			result = 0;
		}
		return result;
	}

	public static Long toLong(String value) {
		Long result = 0L;
		if(UTools.isNullOrEmpty(value)){
			return result;
		}
		String tmpValue = UTools.getTrim(value);
		try{
			// Like toInt but with the long range; a value too large for long also gives 0L.
			result = Long.parseLong(tmpValue);
		}catch(Exception e){
			result = 0L;
		}
		return result;
	}
}
