/*
 * Holds one parameter as a code, a string value and an integer type tag, which start as empty
 * strings and DATA_TYPE_UNKNOWN. The static helpers turn text into those integer tags.
 * parserDataType maps short or full type names to the base type codes. getDataElementType maps
 * date-part names such as "DAY" to their codes through the DATA_ELEMENT_TYPES table.
 */
package org.lanrotra.util;

/**
 * 用于存放参数、变量的类
 * 
 *
 */
public class Parameter {
	/**
	 * Base type codes; 0 is both the default type of a new Parameter and the result when a type
	 * name is not recognised.
	 */
	public static int DATA_TYPE_UNKNOWN = 0;
	public static int DATA_TYPE_INT = 1;
	public static int DATA_TYPE_LONG = 2;
	public static int DATA_TYPE_DOUBLE = 3;
	public static int DATA_TYPE_FLOAT = 4;
	public static int DATA_TYPE_STRING = 5;
	public static int DATA_TYPE_CHAR = 6;
	public static int DATA_TYPE_DATETIME = 7;
	public static int DATA_TYPE_DATE = 8;
	public static int DATA_TYPE_TIME = 9;
	public static int DATA_TYPE_BOOLEAN = 10;
	/**
	 * Date-part codes, each paired with its upper-case name in DATA_ELEMENT_TYPES, which stores
	 * the code as text in column 0 and the name in column 1.
	 */
	public static int DATA_TYPE_DATE_DAY = 31;
	public static int DATA_TYPE_DATE_MONTH = 32;
	public static int DATA_TYPE_DATE_YEAR = 34;
	public static int DATA_TYPE_DATE_WEEK = 35;
	public static int DATA_TYPE_DATE_HOUR = 36;
	public static int DATA_TYPE_DATE_MINUTE = 37;
	public static int DATA_TYPE_DATE_SECOND = 38;
	
	/*
	 * 日期类型的表达式的具体元素
	 */
	public static String[][] DATA_ELEMENT_TYPES = new String[][]{
			{String.valueOf(DATA_TYPE_DATE_DAY), "DAY"},
			{String.valueOf(DATA_TYPE_DATE_MONTH), "MONTH"},
			{String.valueOf(DATA_TYPE_DATE_YEAR), "YEAR"},
			{String.valueOf(DATA_TYPE_DATE_WEEK), "WEEK"},
			{String.valueOf(DATA_TYPE_DATE_HOUR), "HOUR"},
			{String.valueOf(DATA_TYPE_DATE_MINUTE), "MINUTE"},
			{String.valueOf(DATA_TYPE_DATE_SECOND), "SECOND"}
	};
	/**
	 * Fields start as empty strings rather than null, so the getters return non-null values until
	 * a setter is given null.
	 */
	private String code = "";
	private String value = "";
	private int type = DATA_TYPE_UNKNOWN;
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * 识别参数类型
	 */
	public static int parserDataType(String sValue){
		// Stays DATA_TYPE_UNKNOWN when no alias below matches.
		int result = DATA_TYPE_UNKNOWN;
		
		// The text is trimmed before matching, so " int " is treated like "int".
		String tmpValue = UtilTools.getTrim(sValue);
		// Each comparison ignores case, so "N", "Int" and "INTEGER" all give DATA_TYPE_INT;
		// branches are tested in order and the first match decides the result.
		if(tmpValue.equalsIgnoreCase("n")){
			result = DATA_TYPE_INT;
			
		}else if(tmpValue.equalsIgnoreCase("i")){
			result = DATA_TYPE_INT;
			
		}else if(tmpValue.equalsIgnoreCase("Integer")){
			result = DATA_TYPE_INT;
			
		}else if(tmpValue.equalsIgnoreCase("int")){
			result = DATA_TYPE_INT;
			
		}else if(tmpValue.equalsIgnoreCase("l")){
			result = DATA_TYPE_LONG;
			
		}else if(tmpValue.equalsIgnoreCase("lng")){
			result = DATA_TYPE_LONG;
			
		}else if(tmpValue.equalsIgnoreCase("ln")){
			result = DATA_TYPE_LONG;
			
		}else if(tmpValue.equalsIgnoreCase("long")){
			result = DATA_TYPE_LONG;
			
		}else if(tmpValue.equalsIgnoreCase("d")){
			result = DATA_TYPE_DOUBLE;
			
		}else if(tmpValue.equalsIgnoreCase("du")){
			result = DATA_TYPE_DOUBLE;
			
		}else if(tmpValue.equalsIgnoreCase("double")){
			result = DATA_TYPE_DOUBLE;
			
		}else if(tmpValue.equalsIgnoreCase("f")){
			result = DATA_TYPE_FLOAT;
		
		}else if(tmpValue.equalsIgnoreCase("fl")){
			result = DATA_TYPE_FLOAT;
			
		}else if(tmpValue.equalsIgnoreCase("float")){
			result = DATA_TYPE_FLOAT;
		
		}else if(tmpValue.equalsIgnoreCase("s")){
			result = DATA_TYPE_STRING;
			
		}else if(tmpValue.equalsIgnoreCase("str")){
			result = DATA_TYPE_STRING;
			
		}else if(tmpValue.equalsIgnoreCase("string")){
			result = DATA_TYPE_STRING;
			
		}else if(tmpValue.equalsIgnoreCase("c")){
			result = DATA_TYPE_CHAR;
			
		}else if(tmpValue.equalsIgnoreCase("ch")){
			result = DATA_TYPE_CHAR;
			
		}else if(tmpValue.equalsIgnoreCase("char")){
			result = DATA_TYPE_CHAR;
			
		}else if(tmpValue.equalsIgnoreCase("t")){
			// A lone "t" gives DATA_TYPE_TIME, the same as "time" and "tm".
			result = DATA_TYPE_TIME;
		}else if(tmpValue.equalsIgnoreCase("dt")){
			// "dt" is matched here first, so it gives DATA_TYPE_DATETIME.
			result = DATA_TYPE_DATETIME;
		}else if(tmpValue.equalsIgnoreCase("datetime")){
			result = DATA_TYPE_DATETIME;
		}else if(tmpValue.equalsIgnoreCase("date")){
			result = DATA_TYPE_DATE;
		}else if(tmpValue.equalsIgnoreCase("da")){
			result = DATA_TYPE_DATE;
		}else if(tmpValue.equalsIgnoreCase("dt")){
			result = DATA_TYPE_DATE;
		}else if(tmpValue.equalsIgnoreCase("time")){
			result = DATA_TYPE_TIME;
		}else if(tmpValue.equalsIgnoreCase("tm")){
			result = DATA_TYPE_TIME;
		}else if(tmpValue.equalsIgnoreCase("BOOL")){
			result = DATA_TYPE_BOOLEAN;
		}else if(tmpValue.equalsIgnoreCase("BOOLEAN")){
			result = DATA_TYPE_BOOLEAN;
		}
		
		return result;
	}
	
	/**
	 * 获取日期元素编码
	 * 
	 * @param property
	 * @return
	 */
	public static int getDataElementType(String property) {
		// Returns 0 when no name matches or when the lookup throws.
		int result = 0;
		try {
			String tmpProperty = UtilTools.getTrim(property);

			// Linear scan of the table, comparing the caller's name against column 1 without
			// regard to case.
			for (int ii = 0; ii < DATA_ELEMENT_TYPES.length; ii++) {
				String key = DATA_ELEMENT_TYPES[ii][1];
				if (key.equalsIgnoreCase(tmpProperty)) {
					// Converts the stored code text back to an int, e.g. " month " trims to
					// "month", matches "MONTH" and gives 32.
					result = UtilTools.toInt(DATA_ELEMENT_TYPES[ii][0]);
					break;
				}
			}
		} catch (Exception e) {
			// Any failure also yields 0, so callers cannot tell a failed lookup from an unknown
			// name.
			result = 0;
		}
		return result;
	}
}
