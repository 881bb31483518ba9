/*
 * Static helpers for blank checks, lenient number and boolean conversion, date parsing and
 * formatting, string replace, split, trim and pad, and a small character-pattern checker. The
 * pattern checker runs in a chain: splitSchema cuts a schema into bracketed segments, isSchema or
 * isSchemaV2 walks the value against them, and the isMatchSchema overloads read each segment.
 * Those overloads hand the character part to isMatchSonSchema, then splitSchemaWord, then
 * isMatchSonSchemaElement, and the repeat count to isMatchNumber. The only shared state is the
 * logger and constants, and every date method builds its own SimpleDateFormat. Many methods return
 * 0, "", null or false on bad input instead of throwing.
 */
package org.lanrotra.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UtilTools {
	/**
	 * Log4j logger; replaceAll writes its failures here at debug level, prefixed with ModelName.
	 */
	private static Logger logger =  LogManager.getLogger("ZmlTools");
	private static String ModelName = "org.lanrotra.util.UtilTools";
	private static final boolean IS_DEBUG = false;
	/**
	 * LONG_DATE_FORMAT is the first pattern getDateTime tries and the pattern used by
	 * parseDateTime, getCurrentDateTime and getLongDateFromStringDate; SHORT_DATE_FORMAT serves
	 * the date-only variants.
	 */
	public static final String LONG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String SHORT_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * 一些常量
	 */
	public static final int YEAR_DATE = 1;
	/**
	 * Index codes for getOneOfYMDFromDate: 1 is year, 2 is month, 3 is day, and any other value
	 * yields "".
	 */
	public static final int MONTH_DATE = 2;
	public static final int DAY_DATE = 3;
	/**
	 * Month lengths from January to December with February at 29, so islegalDate can use this as
	 * an upper bound and then apply the leap-year rule for February separately.
	 */
	public static final int[] DAYS_OF_MONTH = {31,29,31,30,31,30,31,31,30,31,30,31};
	
	/**
	 * Whitespace-only strings count as empty, because trim leaves length 0; isNullStringReally
	 * does not trim, so " " is empty here but not there.
	 */
	public static boolean isNull(String sValue) {
		if ( sValue == null ) return true;
		if ( sValue.trim().length() == 0 ) return true;
		return false;
	}
	/**
	 * Collection and array overloads treat null and zero length alike.
	 */
	public static boolean isNull(List arryValue) {
		if ( arryValue == null ) return true;
		if ( arryValue.size() == 0 ) return true;
		return false;
	}
	
	public static boolean isNull(int [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	public static boolean isNull(byte [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	public static boolean isNull(char [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	
	public static boolean isNull(long [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	public static boolean isNull(float [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	public static boolean isNull(double [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	
	public static boolean isNull(String [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	public static boolean isNull(Date [] array) {
		if ( array == null ) return true;
		if ( array.length == 0 ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(int value) {
		// A primitive can never be null, so this overload and the other primitive ones always
		// return false; they exist so that isNull compiles for any argument type.
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(Integer value) {
		// Boxed overloads check only the reference, so a wrapper holding 0 or false is not empty.
		if ( value == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(long value) {
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(Long value) {
		if ( value == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(float value) {
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(Float value) {
		if ( value == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(double value) {
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(Double value) {
		if ( value == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(boolean value) {
		return false;
	}
	/**
	 * 是否为空
	 * @param value
	 * @return
	 */
	public static boolean isNull(Boolean value) {
		if ( value == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param date
	 * @return
	 */
	public static boolean isNull(Date date) {
		if ( date == null ) return true;
		return false;
	}
	/**
	 * 是否为空
	 * @param ch
	 * @return
	 */
	public static boolean isNull(char ch) {
		return false;
	}
	/**
	 * 是否为空
	 * @param b
	 * @return
	 */
	public static boolean isNull(byte b) {
		return false;
	}
	/**
	 * 去空格
	 * @param sValue
	 * @return
	 */
	public static String getTrim(String sValue) {
		// Blank input becomes "" rather than null, which lets callers below call toCharArray,
		// length or parse without a null check.
		if ( isNull(sValue) ) return "";
		return sValue.trim();
	}
	/**
	 * 从头部和尾部去空格
	 * @param sValue
	 * @return
	 */
	public static String getTrimFull(String sValue) {
		if ( isNull(sValue) ) return "";
		if ( sValue.indexOf(' ') != -1 )  sValue.replaceAll(" "," ");
		return sValue.trim();
	}
	/**
	 * 类型转换
	 * @param sValue
	 * @return
	 */
	public static int toInt(String sValue)  {
		try {
			// Any failure, such as blank input, "1.5", letters or a value beyond int range,
			// returns 0, so a real zero cannot be told apart from bad input; " 42 " gives 42
			// because of getTrim.
			return Integer.parseInt(getTrim(sValue));
		}catch (Exception e){
			return 0;
		}
	}
	/**
	 * 类型转换
	 * @param sValue
	 * @return
	 */
	public static long toLong(String sValue) {
		try {
			// Same contract as toInt for long: failures return 0.
			return Long.parseLong(getTrim(sValue));
		}catch (Exception e){
			return 0;
		}
	}
	/**
	 * 类型转换
	 * @param sValue
	 * @return
	 */
	public static double toDouble(String sValue) {
		try {
			// "3.5e2" gives 350.0; blank or unparseable text gives 0.0.
			return Double.parseDouble(getTrim(sValue));
		}catch (Exception e){
			return 0.0;
		}
	}
	/**
	 * 类型转换
	 * @param sValue
	 * @return
	 */
	public static float toFloat(String sValue) {
		try {
			return Float.parseFloat(getTrim(sValue));
		}catch (Exception e){
			return 0f;
		}
	}
	/**
	 * 将要检测的正则格式字符串进行分解
	 * @param schema
	 * @return
	 */
	private static  String [] splitSchema(String schema) {
		// Collects each "[...]" and "{...}" segment, brackets included. Once a bracket has been
		// seen its flag stays set, so characters between segments go into the buffer, but the next
		// opening bracket resets it; text between or after segments is therefore lost. For
		// example, "[a-z:1-3]{0-9}" gives the two pieces "[a-z:1-3]" and "{0-9}".
		String [] result = new String[0];
		if (isNull(schema)) return result;
		Queue<String>  queue = new Queue<String> ();
		char [] chars = getTrim(schema).toCharArray();
		boolean isZ = false;
		boolean isX = false;
		String schemaword = "";
		for (int ii =0 ; ii< chars.length ; ii ++ ) {
			if ( chars[ii] == '[' ) {
				isZ = true;
				schemaword = "[";
				continue;
			}  
			if  ( ( chars[ii] ) ==  ']'  && isZ) {
				schemaword += "]";
				queue.inqueue(schemaword);
				schemaword= "";
				continue;
			}
			if ( chars[ii] ==  '{' ) {
				isX = true;
				schemaword = "{";
				continue;
			}
			if ( ( chars[ii] )== '}' && isX  ) {
				schemaword += "}";
				queue.inqueue(schemaword);
				schemaword ="";
				continue;
			}
			if ( isZ || isX ) schemaword +=  chars[ii];
		}
		// A schema with no closed segment gives a zero-length array, which both callers treat as
		// an illegal schema.
		if ( queue.isEmpty() ) return result;
		result = new String[queue.size()];
		int count = 0 ;
		while ( !queue.isEmpty() && count < result.length ) {
			result[count++] = getTrim(queue.popup());
		}
		return result;
	}
	/**
	 * 是否满足正则表达式,增加了优化，分解成为连续的单个方法
	 * @param schema 正则字符串
	 * @param value 需要检测的字符串
	 * @return
	 * @throws Exception
	 */
	public static boolean isSchemaV2(String schema,String value) throws Exception {
		// Splits the value into runs, one per segment: each run is the longest stretch of
		// characters that pass the current segment's character test. Then it checks that the run
		// count equals the segment count and that each run's length passes that segment's count
		// rule. Counts are checked only at the end, unlike isSchema.
		boolean result = false;
		try {
			if (isNull(schema)) return result;
			if (isNull(value)) return result;
			char [] valuechars = getTrim(value).toCharArray();
			String [] schemas = splitSchema(schema);
			if ( schemas == null ) throw  new  Exception("UtilTools.isSchemaV2 Exception:"+schema+"不是合法的格式，请检查。");
			if ( schemas.length == 0 ) throw  new  Exception("UtilTools.isSchemaV2 Exception:"+schema+"不是合法的格式，请检查。");
			int nconfpos = 0;//正则字符串的位置
			List<String> words= new ArrayList<String> ();
			String word ="";
			int  jump = 0;
			int ii = 0;
			// ii advances only on a match; after a mismatch the same character is retried against
			// the next segment.
			while ( ii< valuechars.length && nconfpos < schemas.length ) {
				//正则片段
				String scheword = schemas[nconfpos];
				if (isMatchSchema(scheword,valuechars[ii]) ){//如果可以参与比较
					word += valuechars[ii];
					jump = 0;
				}else {//如果不可以参与比较,并且或者不是第一次循环，并且原来的字符串缓存不为空
					// On the first mismatch the current run is closed and the walk moves to the
					// next segment; if no segment is left, extra trailing characters make the
					// result false. An empty run, or a second mismatch in a row, ends the check
					// with false.
					if ( jump == 0 ) { 
						if (word.length() != 0) {//放入单词列表 
							words.add(new String(word));
							word = "" ;
							nconfpos ++;
							//说明结束了
							if (nconfpos >= schemas.length) return false;
						} 
						jump++;
						// The continue skips ii++, so the character that failed is tested against
						// the next segment.
						continue;//再重复刚才的步骤一遍
					} else 	if (jump > 0 ) {//多次不适应，就过
						return false;
					}
				}
				ii ++;
			}
			// Tracing "ab7" with "[a-z:1-3]{0-9}": 'a' and 'b' form run "ab", '7' fails [a-z],
			// closes it and then matches {0-9}, giving the runs "ab" and "7".
			if (!isNull(word)) words.add(word);
			if ( schemas.length != words.size() ) return false;
			 // Continuing the trace, the length 2 lies within "1-3" and the length 1 is within the
			 // fixed count 1 of a brace segment, so the result is true; "abcd7" fails because 4
			 // exceeds 3.
			 for (int ii1 =0 ;ii1< schemas.length ; ii1 ++ ) {
				 String scheword = schemas[ii1];
				 String  tmpword = words.get(ii1);
				 //正则片段
				 if (!isMatchSchema(scheword,tmpword.length()) ) return false;
			 }
		} catch (Exception e) {
			// The illegal-schema exceptions thrown above are caught here too, so callers see false
			// plus a console line.
			System.out.println("UtilTools.isSchema Exception:"+e.getMessage());
			return false;		
		}
		result = true;
		return result;
	}
	
	/**
	 * 是否满足正则表达式
	 * @param schema 正则字符串
	 * @param value 需要检测的字符串
	 * @return
	 * @throws Exception
	 */
	public static boolean isSchema(String schema,String value) throws Exception {
		// Walks value and segments together in a single pass, checking character and repeat count
		// at once for every character. num counts how many characters the current segment has
		// taken so far.
		boolean result = false;
		try {
			if (isNull(schema)) return result;
			if (isNull(value)) return result;
			char [] valuechars = getTrim(value).toCharArray();
			String [] schemas = splitSchema(schema);
			if ( schemas == null ) throw  new  Exception("UtilTools.isSchema Exception:"+schema+"不是合法的格式，请检查。");
			if ( schemas.length == 0 ) throw  new  Exception("UtilTools.isSchema Exception:"+schema+"不是合法的格式，请检查。");
			int mSize = schemas.length;
			int nspos = 0;//正则字符串的位置
			int nvpos = 0;//需要检测的数据字符串位置
			int num = 0;//对应正则字符位置的重复次数
			int skip = 0;//跳过的次数
			while ( nspos < mSize && nvpos < valuechars.length ) {
				 String  schemaone= schemas[nspos];//正则片段
				 char ch = valuechars[nvpos];//待验数据
				 //在验证的次数
				 num ++;
				 // With "[a-z:1-3]{0-9}" and "abcd7", 'd' arrives with num 4, fails the count
				 // "1-3", moves to {0-9}, fails again with skip 1, and the method returns false.
				 if ( isMatchSchema(schemaone,ch,num) ) {//如果满足，继续
					 nvpos ++ ;
					 skip = 0 ;
					 continue;
				 }
				 //不满足验证
				 if (nspos == 0 && nvpos == 0) return false;
				 //没验证通过
				 if ( skip > 0 ) return false;
				 // The first mismatch moves to the next segment and retries the same character
				 // with num reset. A mismatch on the very first character, or two mismatches in a
				 // row, fails at once.
				 nspos ++;
				 skip ++; //即使失败也要跳到下一
				 num  = 0;
			}
			// True only when every character is consumed while the walk is on the last segment;
			// running out of characters on an earlier segment leaves result false.
			if ( nspos >= (mSize -1)   && nvpos >= valuechars.length ) return true;
		} catch (Exception e) {
			System.out.println("UtilTools.isSchema Exception:"+e.getMessage());
			return false;		
		}
		return result;
	}
	/**
	 * 依据正则字符串的数组，对单个字符进行有效性验证
	 * @param schemaword
	 * @param ch
	 * @return
	 * @throws Exception
	 */
	private static boolean isMatchSchema(String schemaword,char ch) throws Exception  {
		// Parses one segment: the body between the brackets, then for "[...]" an optional ":count"
		// suffix, while "{...}" always has count "1". This overload tests only the character part
		// against ch and ignores the count.
		boolean result = false;
		try {
			if ( isNull(schemaword) ) return result;
			String tmpSchemaword = getTrim(schemaword);
			int pxIndex = 0 ;//确定是解析[] 还是 {} 的象征
			if ( tmpSchemaword.indexOf('[') >= 0  ) {
				pxIndex = 1 ;
			}else if ( tmpSchemaword.indexOf('{') >= 0 ) {
				pxIndex = 2;
			}
			// A segment without '[' or '{', or with an empty body such as "[]", raises an
			// exception that the catch below turns into false.
			if (pxIndex == 0 )  throw  new  Exception(" DATA SCHEMA is Illegal. ");
			int pos = -1;
			int epos = -1;
			if ( pxIndex == 1 ) {
				  pos = tmpSchemaword.indexOf('[');
				  epos = tmpSchemaword.indexOf(']');
			}else if ( pxIndex == 2  ) {
				  pos = tmpSchemaword.indexOf('{');
				  epos = tmpSchemaword.indexOf('}');
			}
			if ( pos == -1 || epos == -1 ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			if (pos+1 >= epos  ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String tmpSchema = tmpSchemaword.substring(pos+1,epos);
			if ( isNull(tmpSchema) ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String ssche = "";
			String nums= "";
			if ( pxIndex ==  1 ) {
				// "a-z:1-3" gives the character part "a-z" and the count "1-3". ":3" leaves the
				// character part empty, which isMatchSonSchema rejects. With no colon the count
				// stays empty, which isMatchNumber treats as unlimited.
				int xpos = tmpSchema.indexOf(':');
				if ( xpos >  0  ) {
					ssche = getTrim(tmpSchema.substring(0,xpos));
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else if ( xpos == 0 ) {
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else {
					ssche = getTrim(tmpSchema);
				}
			}  else if ( pxIndex ==  2 ) {
				ssche  = getTrim(tmpSchema);
				nums = "1";
			}
			
			if (isMatchSonSchema(ssche,ch))  result = true;
			else result = false;
		} catch (Exception e) {
			return  false;
		}
		return result;
	}
	
	/**
	 * 依据正则字符串的数组，对单个字符进行有效性验证,对连续个数的验证
	 * @param schemaword
	 * @param number
	 * @return
	 * @throws Exception
	 */
	private static boolean isMatchSchema(String schemaword,int number) throws Exception  {
		// Same segment parsing, but this overload checks only whether number satisfies the count;
		// isSchemaV2 uses it on run lengths.
		boolean result = false;
		try {
			if ( isNull(schemaword) ) return result;
			String tmpSchemaword = getTrim(schemaword);
			int pxIndex = 0 ;//确定是解析[] 还是 {} 的象征
			if ( tmpSchemaword.indexOf('[') >= 0  ) {
				pxIndex = 1 ;
			}else if ( tmpSchemaword.indexOf('{') >= 0 ) {
				pxIndex = 2;
			}
			if (pxIndex == 0 )  throw  new  Exception(" DATA SCHEMA is Illegal. ");
			int pos = -1;
			int epos = -1;
			if ( pxIndex == 1 ) {
				  pos = tmpSchemaword.indexOf('[');
				  epos = tmpSchemaword.indexOf(']');
			}else if ( pxIndex == 2  ) {
				  pos = tmpSchemaword.indexOf('{');
				  epos = tmpSchemaword.indexOf('}');
			}
			if ( pos == -1 || epos == -1 ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			if (pos+1 >= epos  ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String tmpSchema = tmpSchemaword.substring(pos+1,epos);
			if ( isNull(tmpSchema) ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String ssche = "";
			String nums= "";
			if ( pxIndex ==  1 ) {
				int xpos = tmpSchema.indexOf(':');
				if ( xpos >  0  ) {
					ssche = getTrim(tmpSchema.substring(0,xpos));
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else if ( xpos == 0 ) {
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else {
					ssche = getTrim(tmpSchema);
				}
			}  else if ( pxIndex ==  2 ) {
				ssche  = getTrim(tmpSchema);
				nums = "1";
			}
			
			if (isMatchNumber(nums,number))  result = true;
			else result = false;
		} catch (Exception e) {
			return  false;
		}
		return result;
	}
	

	/**
	 * 依据正则字符串的数组，对单个字符进行有效性验证
	 * @param schemaword
	 * @param ch
	 * @return
	 * @throws Exception
	 */
	private static boolean isMatchSchema(String schemaword,char ch,int num) throws Exception  {
		// Character-and-count variant used by isSchema, where num is how many characters the
		// segment has already taken, including this one.
		boolean result = false;
		try {
			if ( isNull(schemaword) ) return result;
			String tmpSchemaword = getTrim(schemaword);
			int pxIndex = 0 ;//确定是解析[] 还是 {} 的象征
			if ( tmpSchemaword.indexOf('[') >= 0  ) {
				pxIndex = 1 ;
			}else if ( tmpSchemaword.indexOf('{') >= 0 ) {
				pxIndex = 2;
			}
			if (pxIndex == 0 )  throw  new  Exception(" DATA SCHEMA is Illegal. ");
			// A brace segment accepts exactly one character, so a second character (num 2) is
			// refused before any parsing.
			if ( pxIndex == 2 && num > 1 ) return result;
			int pos = -1;
			int epos = -1;
			if ( pxIndex == 1 ) {
				  pos = tmpSchemaword.indexOf('[');
				  epos = tmpSchemaword.indexOf(']');
			}else if ( pxIndex == 2  ) {
				  pos = tmpSchemaword.indexOf('{');
				  epos = tmpSchemaword.indexOf('}');
			}
			if ( pos == -1 || epos == -1 ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			if (pos+1 >= epos  ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String tmpSchema = tmpSchemaword.substring(pos+1,epos);
			if ( isNull(tmpSchema) ) throw  new  Exception(" DATA SCHEMA is Illegal. ");
			String ssche = "";
			String nums= "";
			if ( pxIndex ==  1 ) {
				int xpos = tmpSchema.indexOf(':');
				if ( xpos >  0  ) {
					ssche = getTrim(tmpSchema.substring(0,xpos));
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else if ( xpos == 0 ) {
					nums = getTrim(tmpSchema.substring(xpos+1));
				} else {
					ssche = getTrim(tmpSchema);
				}
			}  else if ( pxIndex ==  2 ) {
				ssche  = getTrim(tmpSchema);
				nums = "1";
			}
			
			// Both tests must pass: ch within the character part and num within the count.
			if (isMatchSonSchema(ssche,ch) && isMatchNumber(nums,num) )  result = true;
			else result = false;
		} catch (Exception e) {
			return  false;
		}
		return result;
	}
	
	/**
	 * 依据格式拆分内容,规则：,
	 * @param schemaWord
	 * @return
	 * @throws Exception
	 */
	private static String [] splitSchemaWord(String schemaWord) throws Exception {
		// Splits a character part on commas into trimmed, non-blank elements: "a-z, 0-9,," gives
		// "a-z" and "0-9". As a result, a comma can never be an element itself.
		String [] result = new String[0];
		if (isNull(schemaWord)) return result;
		Queue<String> queue = new Queue<String> ();
		String lineValue = "";
		char [] chars = getTrim(schemaWord).toCharArray();
		for (int ii =0 ; ii < chars.length ; ii++  ) {
			if (chars[ii] == ',') {//每次都需要放在队列中，需要再次组合循环
				if ( !isNull(lineValue) ) queue.inqueue( getTrim(lineValue));
				lineValue = "";
			} else {
				lineValue += chars[ii];
			}
		}
		//剩余的不为空,防止错误情况的发生，规则并不严格
		if ( !isNull(lineValue) ) queue.inqueue( getTrim(lineValue));
		result = new String[queue.size()];
		int count = 0;
		while (!queue.isEmpty() && count < result.length  ) result[count++] = getTrim(queue.popup()) ;
		return result;
	}
	/**
	 * 验证是否满足
	 * @param sonElement  范围字符
	 * @param ch 验证的字符
	 * @return
	 */
	private static boolean isMatchSonSchemaElement(String sonElement,char ch ) throws Exception {
		// An element is "lo-hi", "lo-" with a lower bound only, a single character, or a "/T" or
		// "/t" token. With '-' first, the whole element becomes the upper bound, and getRealChar
		// reads its first character. A longer element without a token sets no bound, so it accepts
		// every character.
		boolean result = false;
		if ( isNull(sonElement) ) return false;
		String []singlewords = new String[2];//用于存储范围
		singlewords[0] = "" ; singlewords[1] = "";
		int indexpos = sonElement.indexOf('-');
		if ( indexpos > 0  ) {
			singlewords[0] = getTrim(sonElement.substring(0,indexpos));
			if ( indexpos +1 < sonElement.length() ) singlewords[1] = getTrim(sonElement.substring(indexpos+1)); 
		} else if ( indexpos == 0 ) {
			singlewords[1] = getTrim(sonElement);
		} else {
			if (isNeedRealChar(sonElement) ||sonElement.length() == 1 ) {
				singlewords[0] = sonElement ;
				singlewords[1] = sonElement;
			}
		}
		boolean tmpb = true;
		// Bounds compare character codes inclusively, so "a-z" accepts 'a' through 'z' and rejects
		// 'A'.
		if ( !isNull(singlewords[0]) &&ch <  getRealChar(singlewords[0])) tmpb = false;
		if (tmpb &&  !isNull(singlewords[1]) &&ch > getRealChar(singlewords[1]) ) tmpb = false;
		result = tmpb;
		return result;
	}
	/**
	 * 获取真字符
	 * @param singleword
	 * @return
	 */
	public  static char  getRealChar(String singleword){
		// A string containing "/T" or "/t" maps to the whitespace literal in those branches;
		// otherwise the result is the first character of the trimmed string. Blank input leaves an
		// empty string, so indexing [0] throws.
		char ch = 0 ;
		String tmpString = getTrim(singleword);
		if (tmpString.indexOf("/T") >= 0 )
			ch = ' ';
		else if ( tmpString.indexOf("/t") >=0 )
			ch = ' ';
		else 
			ch = tmpString.toCharArray()[0];
		return  ch;
	}
	/**
	 * 是否需要获取真字符
	 * @param singleword
	 * @return
	 */
	public  static boolean isNeedRealChar(String singleword){
		// Tells isMatchSonSchemaElement when a multi-character element is a token that getRealChar
		// can turn into one character.
		boolean result = false;
		String tmpString = getTrim(singleword);
		if (tmpString.indexOf("/T") >= 0 )  result = true;
		else if ( tmpString.indexOf("/t") >=0 ) result = true;
		return  result;
	}
	
	/**
	 * 验证正则子字符
	 * @param sonSchema
	 * @param ch
	 * @return
	 */
	private static boolean isMatchSonSchema(String sonSchema,char ch) throws Exception {
		// Returns true if ch satisfies any one comma-separated element, so "a-z,0-9" accepts
		// letters and digits.
		boolean result = false;
		if ( isNull(sonSchema) ) return result;
		String [] sons = splitSchemaWord(sonSchema);
		if ( sons == null  ) return false;
		if ( sons.length == 0 ) return false;
		for ( int ii = 0; ii< sons.length; ii++ ) {
			if ( isMatchSonSchemaElement(sons[ii],ch) ) {
				result = true;
				break;
			}
		}
		return  result;
	}
	
	/**
	 * 处理/T这样的字符
	 * @param pline
	 * @return
	 */
	public  static char exchangeChar(char [] pline){
		// An array whose length is not 2 returns its first element; the pair '/','T' gives the
		// whitespace literal; any other pair gives char 0.
		char result = 0;
		if (pline.length >2 || pline.length <2) return pline[0];
		if ( pline[0] ==  '/' && pline[1] == 'T'  ) return ' ';
		return result;
	}
	
	/**
	 * 连续字符的个数是否符合范围
	 * @param sonSchema
	 * @param number
	 * @return
	 * @throws Exception
	 */
	private static boolean isMatchNumber(String sonSchema, int number) throws Exception {
		// An empty count or a number of zero or less passes. Without '-', the count is a maximum:
		// "3" passes up to 3. "lo-hi" is inclusive, "lo-" sets a minimum only and "-hi" a maximum
		// only. For example, "1-3" passes 2, fails 4, and "2-" fails 1. Non-numeric bounds turn
		// into 0 through toInt.
		boolean result = false;
		if ( isNull(sonSchema) ||number <= 0  ) return true;
		String tmpValue = getTrim(sonSchema);
		int pindex = tmpValue.indexOf('-');
		
		if ( pindex < 0 ) {//不连续
			int targNum = toInt(sonSchema);
			if (number <= targNum ) return true;
			return false;
		}
		String fores = tmpValue.substring(0,pindex); //左边数据
		String foree = tmpValue.substring(pindex+1);//右边数据
		//左边有数
		if (!isNull(fores)) {
			int forenumber = toInt(fores);
			if (forenumber > number)return false;
		}
		//右边有数
		if (!isNull(foree)) {
			int endNumber = toInt(foree);
			if ( number <=endNumber  ) return true; 
			if (endNumber == 0 )  return false;
			return false;
		}
		result = true;
		return result;
	}
	
	
	
	/**
	 * 将字符串转化成时间班
	 * @param dateString
	 * @return
	 * @throws Exception
	 */
	public static Date getDateTime(String dateString,String format) throws Exception{
		// A blank format falls back to the multi-pattern getDateTime; an invalid pattern or an
		// unparseable date returns null instead of throwing.
		Date result = null;
		if ( isNull(dateString)) return result;
		if ( isNull(format)) return getDateTime(dateString);
		try {
			DateFormat fm = new SimpleDateFormat(getTrim(format));
			result = fm.parse(getTrim(dateString));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	/**
	 * 依据日期格式将字符串转换为日期，包括日期和时间
	 * @param dateString  ：YYYY-MM-DD  YYYY-MM-DD HH:MI:SS  YYYYMMDDHHMMSS
	 * @return java.long.Date
	 * @throws Exception
	 */	
	public static Date getDateTime(String dateString) throws Exception{
		// Tries the patterns in order and keeps the first that parses. DateFormat.parse may stop
		// before the end of the string, so trailing text is ignored once a pattern's fields are
		// read.
		Date result = null;
		if ( isNull(dateString)) return result;
		try {
			DateFormat fm = new SimpleDateFormat(LONG_DATE_FORMAT);
			result = fm.parse(getTrim(dateString));
		}catch(Exception e) {
			//2009-12-01T16:01:02.267-05:00
			try {
				// "2009-12-01T16:01:02.267-05:00" fails the space in the first pattern but parses
				// here; the ".267-05:00" tail is ignored and the time is read in the default time
				// zone.
				DateFormat fm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				result = fm.parse(getTrim(dateString));
			}catch( Exception e2 ) {
				try {
					DateFormat fm = new SimpleDateFormat(SHORT_DATE_FORMAT);
					result = fm.parse(getTrim(dateString));
				}catch( Exception e3 ) {
					try {
						DateFormat fm = new SimpleDateFormat("yyyyMMddHHmmss");
						result = fm.parse(getTrim(dateString));
					}catch( Exception e4 ) {
						try {
							// An 8-digit value such as "20091201" fails the patterns above and is
							// read here.
							DateFormat fm = new SimpleDateFormat("yyyyMMdd");
							result = fm.parse(getTrim(dateString));
						}catch( Exception e5 ) {
							//2009/12/01T16:01:02.267-05:00
							try {
								DateFormat fm = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
								result = fm.parse(getTrim(dateString));
							}catch( Exception e6 ) {
								try {
									DateFormat fm = new SimpleDateFormat("yyyy/MM/dd");
									// Only the slash date-only patterns are strict; the earlier
									// patterns are lenient and roll out-of-range fields over.
									fm.setLenient(false);
									result = fm.parse(getTrim(dateString));
								}catch( Exception e7 ) {
									try {
										// "01/02/2009" is read here as January 2; "25/12/2009" is
										// rejected by this strict month check and falls through to
										// dd/MM/yyyy.
										DateFormat fm = new SimpleDateFormat("MM/dd/yyyy");
										fm.setLenient(false);
										result = fm.parse(getTrim(dateString));
									}catch( Exception e8 ) {
										try {
											DateFormat fm = new SimpleDateFormat("dd/MM/yyyy");
											result = fm.parse(getTrim(dateString));
										}catch( Exception e9 ) {
											
										}
									}
								}
							}
						}
					}
				}
				
			}
		}
		// Null when every pattern fails.
		return result;
	}
	/**
	 * 日期格式：YYYY-MM-DD HH:MI:SS
	 * @param date
	 * @return
	 */
	public static String parseDateTime(Date date) {
		// Any formatting exception yields "" rather than propagating.
		String result = "";
		try {
			DateFormat fm = new SimpleDateFormat(LONG_DATE_FORMAT);
			result = fm.format(date); 
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
	/**
	 * 按指定格式输出日期
	 * @param fmt
	 * @param date
	 * @return
	 */
	public static String parseDateTime(String fmt,Date date) {
		String result = "";
		try {
			// An invalid pattern string makes the constructor throw, which also yields "".
			DateFormat fm = new SimpleDateFormat(fmt);
			result = fm.format(date); 
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
	
	/**
	 * 日期格式：YYYY-MM-DD 
	 * @param date
	 * @return
	 */
	public static String parseDate(Date date) {
		String result = "";
		try {
			DateFormat fm = new SimpleDateFormat(SHORT_DATE_FORMAT);
			result = fm.format(date); 
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
	/**
	 * 将字符串转化成为：布尔型数据
	 * @param value
	 * @return
	 */
	public static boolean toBoolean(String value) {
		// Only "true" in any letter case, after trimming, gives true.
		if (isNull(value)) return false;
		try {
			return Boolean.parseBoolean(getTrim(value));
		}catch (Exception e ) {
			return false;
		}
	}
	
	/**
	 * 替换子字符串
	 * @param source 待处理的字符串
	 * @param oldString  需要替换的字符
	 * @param newString  替换后的字符
	 * @return
	 * @throws Exception
	 */
	public static String replaceAll(String source,String oldString,String newString) throws Exception {
		// Replaces every non-overlapping occurrence, scanning left to right. A null newString
		// deletes the matches, and a source shorter than oldString comes back unchanged.
		String result = "";
		if (source == null ) return result;
		if (source.length() == 0 ) return result;
		if (oldString == null ) return source;
		if (oldString.length()  == 0 ) return source;
		if ( source.length() < oldString.length() ) return source;
		String tmpnewString = "";
		if (newString != null ) tmpnewString = newString;
		try {
			Queue<String> queue = new Queue<String> ();
			StringBuffer subStrBuf = new StringBuffer();
			String curSubString = source;
			int pos = curSubString.indexOf(oldString);
			if ( pos < 0 ) return source;
			while (  pos >= 0 ) { 
				// Text before a match is queued only when non-empty, so an empty string is free to
				// act as the marker for "put newString here". For example, "a,b,,c" with ","
				// queues "a", marker, "b", marker, marker, "c".
				if ( pos > 0 )queue.inqueue(curSubString.substring(0, pos));
				queue.inqueue(new String("")); curSubString = curSubString.substring( pos+ oldString.length() );
				pos = curSubString.indexOf(oldString);
			} 
			if ( curSubString != null && curSubString.length() > 0 )  queue.inqueue(curSubString);
			//将队列里的数据组装,若是空字符，即需要替换的位置，加上替换字符
			while ( !queue.isEmpty() ) {
				String element = queue.popup();
				// Each empty marker becomes newString when the queued pieces are reassembled into
				// the result.
				if (element.length()==0) {
					subStrBuf.append(tmpnewString);
				} else {
					subStrBuf.append(element);
				}
			}
			result  = subStrBuf.toString();
		} catch (Exception e) {
			logger.debug(ModelName+"::"+"异常："+ e.getMessage());
			return "";
		}
		return result;
	}
	/**
	 * 将字符串首字母大写,英文有效
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public static String largetFirstCharacter(String value) throws Exception {
		// Uppercases only when the first trimmed character is 'a'..'z' and returns the trimmed
		// text, so "  abc" becomes "Abc"; any other first character returns the argument exactly
		// as given, untrimmed.
		String result = "";
		if (isNull(value)) return result;
		String tmpValue = getTrim(value);
		char firstChar = tmpValue.toCharArray()[0];
		if (  firstChar >= 'a' && firstChar <= 'z' ) {
			result = tmpValue.substring(0,1).toUpperCase()+tmpValue.substring(1);
		} else {
			return value;
		}
		return result;
	}
	/**
	 * 截取字符
	 * @param sValue
	 * @param startindex
	 * @param endindex
	 * @return
	 * @throws Exception
	 */
	public static String truncationString( String sValue, int startindex,int endindex) throws Exception {
		// Removes the inclusive range startindex..endindex from the trimmed string: "abcdef" with
		// 1 and 3 gives "aef". An endindex at or past the length, or a negative start, gives "".
		String result = "";
		if (isNull(sValue)) return result;
		String tmpString = getTrim(sValue);
		if ( startindex < 0 ) return result;
		if ( endindex >=  tmpString.length() ) return result;
		String firstStr = "";
		if ( startindex > 0 ) firstStr = tmpString.substring(0,startindex);
		String endStr = "";
		if ( endindex+1 < tmpString.length() ) endStr = tmpString.substring(endindex+1);
		result = new StringBuffer(firstStr).append(endStr).toString();
		return result;
	}
	/**
	 * 替换字符
	 * @param sValue
	 * @param replaceString
	 * @param startindex
	 * @param endindex
	 * @return
	 * @throws Exception
	 */
	public static String truncationStringReplace( String sValue,String replaceString, int startindex,int endindex) throws Exception {
		// Same inclusive-range rules as truncationString, with replaceString put in place of the
		// removed part: "abcdef", "X", 1, 3 gives "aXef".
		String result = "";
		if (isNull(sValue)) return result;
		String tmpString = getTrim(sValue);
		if ( startindex < 0 ) return result;
		if ( endindex >=  tmpString.length() ) return result;
		String firstStr = "";
		if ( startindex > 0 ) firstStr = tmpString.substring(0,startindex);
		String endStr = "";
		if ( endindex+1 < tmpString.length() ) endStr = tmpString.substring(endindex+1);
		result = new StringBuffer(firstStr).append(replaceString).append(endStr).toString();
		return result;
	}
	/**
	 * 获得当前的时间
	 * @return
	 */
	public static String getCurrentTime(){
		 // Time of day in the default time zone, for example "14:05:09"; "" on any failure.
		 String result = "" ;
		 try {
			String defaultDateFormat = "HH:mm:ss";
			Date rightnow = new Date();
			SimpleDateFormat sdfm = new SimpleDateFormat(defaultDateFormat);
			result =  sdfm.format(rightnow);
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
	/**
	 * 获得当前的日期时间
	 * @return
	 */
	 public static String getCurrentDateTime(){
		 String result = "" ;
		 try {
			Date rightnow = new Date();
			SimpleDateFormat sdfm = new SimpleDateFormat(LONG_DATE_FORMAT);
			result =  sdfm.format(rightnow);
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
	 /**
	  * 返回time0-time1 大于 0 返回 1; 等于 相等 0; 小于 -1
	  * @param time0
	  * @param time1
	  * @return
	  * @throws Exception
	  */
	 public static  int compareTime(String time0,String time1) throws Exception {
		 // Both times are turned into seconds since midnight by getTimeValue, so "9:05" and
		 // "09:05:00" compare equal. A non-numeric part makes Integer.parseInt throw out of this
		 // method.
		 int result = 0;
		if (isNull(time0) || isNull(time1) ) throw new Exception("Times parameter cannot be null");
			long value = getTimeValue(time0) - getTimeValue(time1);
			if ( value > 0 ) result = 1;
			else if ( value < 0  ) result = -1;
			else result = 0;
		 return result;
	 }
	 
	 /**
	  * 时间的秒数
	  * @param timeString
	  * @return
	  * @throws Exception
	  */
	 private static  long getTimeValue(String timeString) throws Exception {
		 // hour*3600 + min*60 + sec, with missing parts counted as 0: "10:05:30" gives 36330 and
		 // "1001" gives 36060.
		 long result = 0 ;
		 int hour = 0 ;
		 int min = 0;
		 int sec = 0;
		 String shour = getTimeStringPart(1,timeString);
		 String smin = getTimeStringPart(2,timeString);
		 String ssec = getTimeStringPart(3,timeString);
		 if (!isNull(shour)) hour = Integer.parseInt(shour);
		 if (!isNull(smin)) min = Integer.parseInt(smin);
		 if ( !isNull(ssec) ) sec = Integer.parseInt(ssec);
		 result =  (hour*3600)+ (min*60) + sec;
		 return result;
	 }
	 private static  String getTimeStringPart(int index,String timString) throws Exception {
		 // Returns part index 1..3 (hour, minute, second) of a time written as "HH:mm[:ss]",
		 // "HHmm" or "HHmmss". Empty fields stay null, so "10::30" gives hour "10", minute null
		 // and second "30". Any part longer than two characters throws.
		 String result = "";
		 if (isNull(timString)) throw new Exception("Time Value is illegal.");
		 if (index < 0 || index > 3 ) throw new Exception("index's value is illegal."); 
		 String []  part = new String[3];
		 String tmTimeString = getTrim(timString);
		 int pos = tmTimeString.indexOf(':');
		 if ( pos < 0 ) {//没有：分隔，如1001或100112
			 if ( tmTimeString.length() == 4 || tmTimeString.length() == 6 ) {
				 if (tmTimeString.length() == 4 ) {
					 part[0] = tmTimeString.substring(0,2);
					 part[1] = tmTimeString.substring(2);
				 } else if ( tmTimeString.length() == 6 ) {
					 part[0] = tmTimeString.substring(0,2);
					 part[1] = tmTimeString.substring(2,4);
					 part[2] = tmTimeString.substring(4);
				 }
			 } else {
				 throw new Exception("Time Value is illegal.");
			 }
		 } else {
			 int startPost = 0;
			 while ( pos >= 0 && startPost < 3) {
				 if ( pos > 0 ) {
					 part[startPost] = getTrim(tmTimeString.substring(0,pos));
					 if (part[startPost].length() > 2 )  throw new Exception("Time Value is illegal.");
				 }
				 tmTimeString = tmTimeString.substring(pos+1);
				 startPost ++;
				 pos = tmTimeString.indexOf(':');
			 }
			 if ( !isNull(tmTimeString)) {
				 part[startPost] = getTrim(tmTimeString);
				 if (part[startPost].length() > 2 )  throw new Exception("Time Value is illegal.");
			 }
		 }
		 // Index is 1-based, so 1 reads part[0].
		 result = part[index-1];
		 return result;
	 }
	 
	 /**
	  * 获得单个字符
	  * @param bi
	  * @return
	  * @throws Exception
	  */
	public static String getSingleString(byte bi) throws Exception  {
		// The byte is decoded with the platform default charset.
		String result = "";
		byte [] bytes  = new byte[1];
		bytes[0] = bi;
		result = new String(bytes);
		return result;
	}
	/**
	 * 替换字符
	 * @param param
	 * @param oldString
	 * @param newString
	 * @return
	 */
	public static String repaceString(String param,String oldString,String newString) {
		// Unlike replaceAll, this does not trim and rejects only null or zero-length input, so " "
		// is processed. For example, "aXbX" with "X" and "-" appends "a-", then "b-", then stops
		// at the end of the string, giving "a-b-".
		String result = "";
		try {
			if ( isNullStringReally(param)) return result;
			if ( isNullStringReally(oldString)) return param;
			int startPos = 0;
			int curPos = 0; 
			curPos = param.indexOf(oldString,startPos);
			if (curPos < 0 ) return param;
			StringBuffer  sBuf =  new StringBuffer();
			int len = param.length();
			int oldStringLen = oldString.length();
			String reallyString = "";
			if (newString == null ) reallyString = "";
			else reallyString = newString;
			while (curPos >= 0 && startPos < len ) {
				sBuf.append(curPos > startPos?param.substring(startPos, curPos):"");
				sBuf.append(reallyString);
				startPos =  curPos+oldStringLen ;
				curPos = param.indexOf(oldString, startPos);
			}
			if ( startPos < len  ) sBuf.append(param.substring(startPos));
			result = sBuf.toString();
		} catch (Exception e) {
			return "";
		}
		return result;
	}
	/**
	 * 将字符串集合插入插入
	 * @param targetList   目标集合
	 * @param newList  待插入字符串集合
	 * @param startPost  需要插入的位置：从1开始
	 * @return
	 */
	public static List insertInto(List targetList,List newList,int startPost) {
		// startPost is 1-based: target [A,B,C], new [X], startPost 2 gives [A,X,B,C], and 0 or 1
		// both prepend. A startPost not below the target size, an empty or null newList, or a
		// negative startPost returns targetList itself rather than a copy.
		List result = new ArrayList();
		try {
			if ( targetList == null ) return null;
			if ( newList == null || startPost < 0 ) return targetList;
			int targetLen = targetList.size();
			int newLen = newList.size();
			//不需要处理,或者待插入集合为空
			if ( targetLen <=  startPost || newLen == 0 ) return targetList;
			int i = 0;
			for (i = 0; i < startPost-1; i++ ) result.add( targetList.get(i) ) ;
			for ( i = 0 ; i< newLen; i++ ) result.add( newList.get(i) );
			for ( i = Math.max(startPost-1, 0); i< targetLen ; i++ ) result.add( targetList.get(i));
		} catch (Exception e) {
			return new ArrayList();
		}
		return result;
	}
	/**
	 * 是否为真正的空字符串
	 * @param param
	 * @return
	 */
	public  static boolean  isNullStringReally( String param ) {
		// Strict emptiness check with no trim, unlike isNull(String).
		if ( param == null )return true;
		if ( param.length() == 0 )return true;
		return false;
	}
	/**
	 * 依据分隔符，将字符串分解成为数组
	 * @param source  对于的字符串
	 * @param splits 分隔符数组
	 * @return
	 * @throws Exception
	 */
	public  static List<String> splitStringForArray(String source,String [] splits) throws Exception {
		// Splits on whichever delimiter occurs first at each step and drops empty pieces: "a;b,c"
		// with {",", ";"} gives ["a","b","c"], and ";;a" gives ["a"].
		List<String> result = new ArrayList<String> ();
		int reindexpos = -1;//真实的位置
		if ( source == null ) return result;
		if ( splits == null ) {
			result.add(source);
			return result;
		}  
		if ( splits.length == 0 )  {
			result.add(source);
			return result;
		}
		String tmpSource = source;
		int indexpos = indexofSplitPostion(tmpSource,splits);
		 reindexpos = indexofForIndicateChar(tmpSource,splits,indexpos);
		while ( reindexpos >= 0 ) {
			if ( reindexpos > 0 ) result.add(tmpSource.substring(0,reindexpos));
			// The length of the delimiter actually found is skipped, so multi-character delimiters
			// work.
			tmpSource = tmpSource.substring(reindexpos+splits[indexpos].length());
			indexpos = indexofSplitPostion(tmpSource,splits);
			reindexpos = indexofForIndicateChar(tmpSource,splits,indexpos);
		}
		if (tmpSource.length() > 0 ) result.add(tmpSource);
		return result;
	}
	/**
	 * 获取在分隔符中的位置
	 * @param source
	 * @param splits
	 * @return
	 * @throws Exception
	 */
	private static int indexofSplitPostion(String source,String [] splits) throws Exception {
		// Returns the array index of the delimiter that occurs earliest in source; on a tie the
		// earlier array entry wins because the comparison is strict, or -1 if none occurs.
		int result = -1;
		if ( splits == null ) return result;
		if ( source == null ) return result;
		int indexpos = -1;//本次查找的位置
		//得到一个最靠上的位置
		for (int ii= 0 ; ii< splits.length; ii ++) {
			int pindex = source.indexOf(splits[ii]);
			if ( pindex != -1  ) {
				if ( indexpos == -1 )  {
					 indexpos = pindex;
					 result = ii;
				} else if ( indexpos > pindex &&  pindex >= 0  ) {
					 indexpos = pindex;
					 result = ii;
				}
			}
		}
		return result;
	}
	/**
	 * 获得根据具体的位置，获得真正位置
	 * @param source
	 * @param splits
	 * @param postion
	 * @return
	 * @throws Exception
	 */
	private static int indexofForIndicateChar(String source,String [] splits,int postion ) throws Exception {
		// Position of splits[postion] in source, or -1 when the index is out of range.
		int result = -1;
		if ( splits == null ) return result;
		if ( source == null ) return result;
		if ( postion < 0 || (splits.length-1) < postion) return result;
		result =  source.indexOf(splits[postion]);
		return result;
	}
	/**
	 * 判断当然的字符是否为中文
	 * @param ch
	 * @return
	 */
	public static boolean isChinese(char ch){
		// The range 19968..40869 is U+4E00..U+9FA5 in the CJK Unified Ideographs block; characters
		// outside it, such as CJK punctuation, return false.
		return (ch>=19968&&ch<=40869);
	}
	/**
	 * 依据分割符，拆分字符串，不包括分割符
	 * @param stringValue
	 * @param splitchar
	 * @return
	 * @throws Exception
	 */
	public static String [] splitStringBySplitChar(String  stringValue,String splitchar) throws Exception{
		// Returns null for blank input, or when every piece is empty, and drops empty pieces:
		// "a,,b," with "," gives ["a","b"]. A null or empty separator returns the whole value as a
		// single element.
		String [] result = null;
		if (isNull(stringValue)) return result;
		if (splitchar == null){
			result = new String[1];
			result[0] = stringValue;
			return result;
		}
		if ( splitchar.length() == 0 ) {
			result = new String[1];
			result[0] = stringValue;
			return result;
		}
		int splitlen = splitchar.length();
		String tmpString = stringValue;
        int index = 0;
        int fromindex = 0;
        index = tmpString.indexOf(splitchar,fromindex);
        List<String> children = new ArrayList<String> ();
        while ( index >=  0  &&  index < tmpString.length() && fromindex <= (tmpString.length()-1 )) {
        	// A piece is added only when text lies between the previous separator end and this
        	// match, so adjacent separators produce nothing.
        	if ( index > fromindex ) children.add(tmpString.substring(fromindex,index));
        	fromindex = index+splitlen;
        	index = tmpString.indexOf(splitchar,fromindex);
        }
        if ( fromindex >= 0 && fromindex < tmpString.length() )  children.add(tmpString.substring(fromindex));
        int mSize = children.size();
    	if ( mSize == 0 ) return result;
    	result = new String[mSize];
        for (int ii=0 ;ii< mSize ;ii ++ ) result[ii] = children.get(ii);
        return result;
	}
	
	/**
	 * 将字符依据指定的格式转换成时间
	 * @param strdate
	 * @param formatType
	 * @return
	 * @throws ParseException
	 */
	public static Date getDateFromStringDate(String strdate,String formatType) throws ParseException {
		// The string is not trimmed here, and a bad pattern or unparseable text returns null; the
		// declared ParseException is caught.
		try {
			if ( isNull(strdate)) return null;
		    SimpleDateFormat format = new SimpleDateFormat(formatType);
		    return format.parse(strdate);
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * 将字符转换成时间
	 * @param strdate yyyy-MM-dd HH:mm:ss
	 * @return
	 * @throws ParseException
	 */
	public static Date getLongDateFromStringDate(String strdate) throws ParseException {
		// Null on blank or unparseable input.
		try {
			if ( isNull(strdate)) return null;
		    SimpleDateFormat format = new SimpleDateFormat(LONG_DATE_FORMAT);
		    return format.parse(strdate);
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * 将字符转换成短日期
	 * @param strdate yyyy-MM-dd
	 * @return
	 * @throws ParseException
	 */
	public static Date getShortDateFromStringDate(String strdate) throws ParseException {
		try {
			if ( isNull(strdate)) return null;
		    SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE_FORMAT);
		    return format.parse(strdate);
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * 获得段日期
	 * @param date
	 * @return
	 */
	public static String getShortDateString(Date date) {
		// Null gives "", otherwise yyyy-MM-dd in the default time zone.
		if (date == null ) return "";
		SimpleDateFormat fm = new SimpleDateFormat(SHORT_DATE_FORMAT);
		return fm.format(date);
	}
	/**
	 * 获取下一天
	 * @param date
	 * @return
	 */
	public static Date getNextDate(Date date) {
		// Adds one calendar day, so month and year ends roll over: December 31 becomes January 1
		// of the next year.
		if (date == null ) return null;
		GregorianCalendar d = new GregorianCalendar();
		d.setTime( date );
		d.add( GregorianCalendar.DATE, 1 );
		return d.getTime();
	}
	
	/**
	 * 从输入的年/月/日字符中返回一个Date对象
	 * @param year 字符型的年
	 * @param month 字符型的月
	 * @param day 字符型的日
	 * @return 返回Date对象
	 * @throws Exception 如果输入的为非法字符抛出异常
	 */
	public static Date getDateValue(String year,String month,String day) throws Exception {
		// Non-numeric parts are rethrown as "Date format is illegal!". The range checks let month
		// 0 and day 0 through, and Calendar is lenient. As a result, 2021, 2, 30 becomes March 2,
		// and month 0 becomes December of the previous year.
		Date result = null;
		try {
			if ( isNull(year) || isNull(month) || isNull(day)) return result;
			//分别赋值
			int nYear = Integer.parseInt(year);
			int nMonth = Integer.parseInt(month);
			int nDay = Integer.parseInt(day);
			if ( nMonth < 0 || nMonth > 12 ) return result;
			if ( nDay < 0 || nDay > 31 ) return result;
			// Only year, month and day are set, so the result keeps the current time of day and
			// milliseconds.
			Calendar calendar = Calendar.getInstance();
			calendar.set(nYear, nMonth-1, nDay);
			result = calendar.getTime();
		}catch( Exception e ) {
			throw new Exception("Date format is illegal!");
		}
		return result;
	}
	
	    /**
	     * 把数组输出成字符串
	     * @param str
	     * @return
	     */
	    public static String makeStringAarayToString(String[] str) {
	    	  // Each element is preceded by one space: ["a","b"] gives " a b".
	    	  StringBuffer ret=new StringBuffer();
	    	  for (int i=0;i<str.length;i++) {
	    	      ret.append(" ");
	    	      ret.append(str[i]);
	    	  }
	    	  return ret.toString();
	    	}
	
	/**
	 * 在左侧不足长度处依据前缀字符串赋值
	 * @param param 需要处理的字符串
	 * @param prefix 前缀字符串
	 * @param totalLen 最长长度
	 * @return
	 */
	public static String replaceLeftWithPrifex(String param,String prefix,int totalLen) {
		// Whole copies of prefix are added until the length reaches totalLen, so the result can
		// overshoot: "7", "0", 3 gives "007", while "7", "ab", 4 gives "abab7".
		String result = "";
		String strValue = getTrim(param);
		if ( prefix == null || totalLen <= 0 ) return result;
		int length = strValue.length();
		StringBuffer sBuf = new StringBuffer();
		while (length < totalLen) {
			sBuf.append(prefix);
	    	length += prefix.length();
	    }
		sBuf.append(strValue);
		result = sBuf.toString();
	    return result;		
	}
	
	/**
	 * 在右边不足长度处依据前缀字符串赋值
	 * @param param 需要处理的字符串
	 * @param prefix 前缀字符串
	 * @param totalLen 最长长度
	 * @return
	 */
	public static String replaceRightWithPrifex(String param,String prefix,int totalLen) {
		// Mirror of replaceLeftWithPrifex, adding to the right: "7", "0", 3 gives "700".
		String result = "";
		String strValue = getTrim(param);
		if ( prefix == null || totalLen <= 0 ) return result;
		int length = strValue.length();
		StringBuffer sBuf = new StringBuffer(strValue);
		while (length < totalLen) {
			sBuf.append(prefix);
	    	length += prefix.length();
	    }
		result = sBuf.toString();
	    return result;		
	}
	
	/**
	 * 从一个时间中获取年、月、日期
	 * @param index  如果为1，代表年；如果为2，代表月；如果为3，代表日
	 * @param date  待处理的时间段
	 * @return 如果存在，返回对应的值；否则返回""
	 * @throws Exception
	 */
	public static String getOneOfYMDFromDate(int index,Date date) throws Exception {
		// Uses the default time zone, with months and days zero-padded ("03").
		String result = "";
		SimpleDateFormat fm=null;
		if ( index == YEAR_DATE ) {
			fm = new SimpleDateFormat("yyyy");
		} else if ( index == MONTH_DATE ) {
			fm = new SimpleDateFormat("MM");
		} else if ( index == DAY_DATE ) {
			fm = new SimpleDateFormat("dd");
		}
		if ( date != null && fm != null ) {
			result = fm.format(date);
		}
		return result;
	}
	
	/**
	 * 获得日期类，传递的日期必须被参数的格式为 YYYY-MM-DD
	 * @param param 日期字符串 YYYY-MM-DD
	 * @return java.long.Date 返回日期，参数为空时返回空值
	 * @throws Exception 如果日期格式错误
	 */
	public static Date getDateFromDateString(String param) throws Exception{
		// Splits on the first two '-' characters; non-numeric parts turn into 0 through toInt, and
		// the current time of day is kept. A missing '-' throws.
		Date result = null ;
		int index = 0 ;
		if ( isNull(param) ) return result;
		String dateString = getTrim(param);
		index = dateString.indexOf("-");
		if ( index < 0 ) throw new Exception("日期格式错误!");
		String year = dateString.substring(0,index);
		dateString = dateString.substring(index+1);
		index = dateString.indexOf("-");
		if ( index < 0 ) throw new Exception("日期格式错误!");
		String month = dateString.substring(0,index);
		String day = dateString.substring(index+1);
		Calendar rightNow = Calendar.getInstance();
		rightNow.set(Calendar.YEAR, toInt(year));
		rightNow.set(Calendar.MONTH, toInt(month)-1);
		rightNow.set(Calendar.DATE, toInt(day));
		result = rightNow.getTime();
		return result;
	}

	/**
	 * 获得日期类，传递的日期必须被参数的格式为 YYYY-MM-DD HH:MI:SS
	 * @param param 日期字符串 YYYY-MM-DD HH:MI:SS
	 * @return java.long.Date 返回日期，参数为空时返回空值
	 * @throws Exception 如果日期字符串长度不足
	 */
	public static Date getDateTimeFromDateTimeString(String param) throws Exception{
		// Reads fixed positions 0-4, 5-7, 8-10, 11-13, 14-16 and 17-19 without checking the
		// separators, so a value shorter than 19 characters throws
		// StringIndexOutOfBoundsException. Milliseconds are kept from the current time.
		Date result = null ;
		if ( isNull(param) ) return result;
		String dateString = getTrim(param);
		String year = dateString.substring(0,4);
		String month = dateString.substring(5,7);
		String day = dateString.substring(8,10);
		String hour = dateString.substring(11,13);
		String minute = dateString.substring(14,16);
		String second = dateString.substring(17,19);
		Calendar rightNow = Calendar.getInstance();
		rightNow.set(Calendar.YEAR,  toInt(year));
		rightNow.set(Calendar.MONTH, toInt(month)-1);
		rightNow.set(Calendar.DATE,  toInt(day));
		rightNow.set(Calendar.HOUR_OF_DAY, toInt(hour));
		rightNow.set(Calendar.MINUTE, toInt(minute));
		rightNow.set(Calendar.SECOND, toInt(second));
		result = rightNow.getTime();
		return result;
	}
	/**
	 * 获取上一个日期到犊日期之间的天数
	 * @param firstDate 上一个日期
	 * @param secondDate 后一个日期
	 * @return
	 */
	public static long getBetweenDaysTwoDates(Date firstDate,Date secondDate) {
		// Absolute difference in whole days, truncated, with null counted as epoch 0; 36 hours
		// apart gives 1.
		long result = 0;
		try {
			long firstTimes = 0;
			if ( firstDate != null ) firstTimes =  firstDate.getTime();
			long secondTimes = 0 ;
			if ( secondDate != null ) secondTimes = secondDate.getTime();
			long minTimes = firstTimes;
			if ( minTimes > secondTimes ) minTimes= secondTimes;
			long maxTimes = secondTimes;
			if ( maxTimes < firstTimes ) maxTimes = firstTimes;
			result = (maxTimes - minTimes );
			result = result/(1000 *3600 * 24);
		} catch (Exception e) {
			return 0;
		}
		return result;
	}
	

	
	/**
	 * 依据长度处理字符数组，则返回次字符数组，如果第一个字符串为空或者第一个元素字符串为空，则直接返回。
	 * 在第一个字符串和第一个元素非空时，依据给定的连接字符，连接字符串．
	 * 同时需要注意：在连接之前，依据给定的连接字符，处理每个字符数组，将字符数组中间带有连接字符的给去除．
	 * @param strings 需要处理的字符串数组
	 * @param splitChar 需要连接的字符
	 * @return 返回获得的新字符串
	 */
	public static String combineStringsWithSplitChar(String[] strings ,String splitChar) {
		// Strips the separator from both ends of each element, skips blank results and joins the
		// rest with it: ["/a/","b/",""] with "/" gives "a/b".
		String result = "";
		try {
			if ( strings == null ) return result;
			if ( strings.length == 0 ) return result;
			String tmpSplitChar = "";
			if ( splitChar != null ) tmpSplitChar = splitChar;
			result = "";
			int count = 0;
			for ( int i = 0 ; i < strings.length;i++ ) {
				if ( !isNull(strings[i]) ) {
					// Each element and its trimmed form are also written to standard output.
					System.out.println("combine:"+strings[i]);
					String tmpString = trimStringWithChar(strings[i],tmpSplitChar);
					System.out.println("combine: tmp:"+tmpString);
					if ( !isNull(tmpString) ) {
						if ( count != 0 )  {
							result += tmpSplitChar + tmpString;
						} else {
							result = tmpString;
						}
						count ++;
					}
				}
			}
		} catch (Exception e) {
			return "";
		}
        return result;
	}
	/**
	 * 去除字符串的两遍的指定的字符串
	 * @param string
	 * @param splitchar
	 * @return
	 */
	public static String trimStringWithChar(String string,String splitchar) {
		// Left strip, then right strip; a null or empty separator returns the string unchanged.
		String result = "";
		try {
			if ( isNull(string) ) return result;
			if ( splitchar == null ) return string;
			if ( splitchar.length() == 0 ) return string;
			String tmpString = trimLeftStringWithChar(string,splitchar);
			tmpString = trimRightStringWithChar(tmpString,splitchar);
			result = tmpString;
		} catch (Exception e) {
			return "";
		}
		return result;
	}
	
	public static String trimLeftStringWithChar(String string,String splitchar) {
		String result = "";
		try {
			if ( isNull(string) ) return result;
			if ( splitchar == null ) return string;
			if ( splitchar.length() == 0 ) return string;
			String tmpString = string;
			int index = tmpString.indexOf(splitchar,0);
			// Removes repeated leading copies: "//a/" with "/" gives "a/".
			while ( index == 0 && tmpString.length() > 0 ) {
				tmpString = tmpString.substring(splitchar.length());
				index = tmpString.indexOf(splitchar,0);
			}
			result = tmpString;
		} catch (Exception e) {
			return "";
		}
		return result;
	}
	
	public static String trimRightStringWithChar(String string,String splitchar){
		String result = "";
		try {
			if ( isNull(string) ) return result;
			if ( splitchar == null ) return string;
			String tmpString = string;
			int fromIndex = string.length() -  splitchar.length();
			if ( fromIndex < 0 ) return string;
			int index = tmpString.indexOf(splitchar,fromIndex);
			// Removes repeated trailing copies by checking whether the separator sits exactly at
			// length minus its length: "a//" with "/" gives "a".
			while ( index == fromIndex && tmpString.length() > 0  ) {
				tmpString = tmpString.substring(0,fromIndex);
				fromIndex = tmpString.length() -  splitchar.length();
				if ( fromIndex < 0 ) break;
				index = tmpString.indexOf(splitchar,fromIndex );
			}
			result = tmpString;
		} catch (Exception e) {
			return "";
		}
		return result;
	}
	
	/**
	 * 依据年月日，返回时间
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
   public static Date getDatetime(int year,int month,int day) {
		// Midnight in the default time zone for a date that islegalDate accepts, otherwise null.
		Date result = null;
		if (!islegalDate(year, month, day)) return result;
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR,year);
		calendar.set( Calendar.MONTH,month-1 );
		calendar.set(Calendar.DAY_OF_MONTH,day);
		calendar.set( Calendar.HOUR_OF_DAY,0 );
		calendar.set( Calendar.MINUTE,0 );
		calendar.set(   Calendar.SECOND,0 );
		calendar.set( Calendar.MILLISECOND,0 );
		result = calendar.getTime();
		return result;
   }
 
   /**
    * 判断年月日是否合法
    * @param year
    * @param month
    * @param day
    * @return
    */
   public static boolean islegalDate(int year,int month,int day) {
		boolean result = false;
		try {
			if (year <=0 ||  month <=0 || day <=0 ||month > 12 || day > 31 ) return false;
			if (day > DAYS_OF_MONTH[month-1]) return false;
			int dayfor2month = 28;
			// Gregorian leap rule: divisible by 400, or by 4 and not by 100. So 2000-02-29 is
			// legal and 1900-02-29 is not.
			if ( year % (400) == 0 || year % (100) != 0 && year % (4) == 0 ) dayfor2month = 29;
			if (month == 2 && day > dayfor2month ) return false;
		} catch (Exception e){
			return false;
		}
		result = true;
		return result;
	}
}
