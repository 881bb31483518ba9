/*
 * Turns an infix formula string into typed tokens and evaluates it to a result string. split scans
 * characters into ExpressWord tokens: quoted text, runs of ordinary characters and keyword
 * symbols. Each token is typed through KEYWORDS_SCHEMA_TYPE, and operands are also typed through
 * getDataType. analystWords then folds a unary minus into the operand after it. calculate runs a
 * two-stack evaluation that uses the priority and operand-count columns of the same table. Each
 * operator application goes to an interpreter that FormulaInterpretorFactory creates from the
 * operator's token type.
 */
package org.lanrotra.kpi.tools.formula.interpreter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.lanrotra.util.Parameter;
import org.lanrotra.util.UtilTools;

public class FormulaTools {
  
  public static int FUN_TYPE =1;
  
  
  /**
   * Returned by getKeywordValue when text matches no symbol; token builders never store it as a
   * token type and replace it with NO_KEYWORD_VALUE.
   */
  public static int KEYWORD_UNKNOWN =0;
  
  public static int KEYWORD_FORE_KUO = 2;
  
  public static int KEYWORD_BEHIND_KUO = 3;
  
  public static int KEYWORD_RELATION_AND = 4;
  
  public static int KEYWORD_RELATION_OR = 5;
  
  public static int KEYWORD_RELATION_NOT = 6;
  
  
  public static int KEYWORD_MATH_ADD = 7;
  
  public static int KEYWORD_MATH_DECREASE = 8;
  
  public static int KEYWORD_MATH_MULTIPLICATION = 9;
  
  public static int KEYWORD_MATH_DIVISION = 10;
  
  
  public static int KEYWORD_LOGIC_LARGE = 11;
  
  public static int KEYWORD_LOGIC_EQUAL = 12;
  
  public static int KEYWORD_LOGIC_LOWER = 13;
  
  public static int KEYWORD_LOGIC_LARGEEQUAL = 14;
  
  public static int KEYWORD_LOGIC_LOWEREQUAL = 15;
  
  public static int KEYWORD_LOGIC_NOTEQUAL = 18;
  
  public static int KEYWORD_PARAMETER_SPLIT = 19;
  
  /**
   * Token type for every operand, such as numbers, quoted text and names. calculate and
   * analystWords treat any token of another type as an operator or parenthesis.
   */
  public static int NO_KEYWORD_VALUE = 16;
  
  
  /**
   * split toggles string mode on each occurrence and drops the quote itself, while getDataType
   * types text that begins and ends with it as STRING.
   */
  public static char STRING_VALUE_TITLE = '\"';   //字符串值用双引号括住‘”’
  
  /**
   * These values are also the token types of the DAY…SECOND rows in KEYWORDS_SCHEMA_TYPE. Those
   * rows have priority 1 and one operand, so the names tokenize and evaluate as unary operators.
   */
  public static int  DATA_TYPE_DATE_DAY =31;
  
  public static int  DATA_TYPE_DATE_MONTH = 32;
    
  public static int  DATA_TYPE_DATE_YEAR = 34;
  
  public static int DATA_TYPE_DATE_WEEK = 35;
  
  public static int DATA_TYPE_DATE_HOUR = 36;
  
  public static int DATA_TYPE_DATE_MINUTE = 37;

  public static int DATA_TYPE_DATE_SECOND = 38;
  
  
  /**
   * Each row is {token type, symbol text, priority, operand count}, all held as strings and parsed
   * with UtilTools.toInt. A smaller priority number is applied earlier by calculate. Lookups use
   * the first row whose symbol equals the trimmed text exactly, while isPartOfKeyword uses prefix
   * matches, which lets ">" grow into ">=".
   */
  public static String[][] KEYWORDS_SCHEMA_TYPE=
    
    new String[][] {
      { String.valueOf(KEYWORD_FORE_KUO)    , "(" ,"0"  ,"0"},
      { String.valueOf(KEYWORD_BEHIND_KUO)  , ")" , "0" ,"0"
    }, 
    { String.valueOf(KEYWORD_RELATION_AND),      "&&"     , "4" ,"2"  }, 
    { String.valueOf(KEYWORD_RELATION_OR),       "||"     , "5" ,"2"  },
    { String.valueOf(KEYWORD_RELATION_NOT),               "!"     , "3" ,"1"  }, 
    
    { String.valueOf(DATA_TYPE_DATE_DAY),            "DAY"           ,"1","1"}, 
    { String.valueOf(DATA_TYPE_DATE_MONTH),         "MONTH"         ,"1","1"}, 
    { String.valueOf(DATA_TYPE_DATE_YEAR),         "YEAR"         ,"1","1"}, 
    { String.valueOf(DATA_TYPE_DATE_WEEK),        "WEEK"        ,"1","1"}, 
    { String.valueOf(DATA_TYPE_DATE_HOUR),        "HOUR"        ,"1","1"},
    { String.valueOf(DATA_TYPE_DATE_MINUTE),      "MINUTE"      ,"1","1"}, 
    { String.valueOf(DATA_TYPE_DATE_SECOND),      "SECOND"      ,"1","1"}, 
    
    { String.valueOf(KEYWORD_MATH_ADD),          "+"      , "2" ,"2"  }, 
    { String.valueOf(KEYWORD_MATH_DECREASE),     "-"      , "2" ,"2"  }, 
    { String.valueOf(KEYWORD_MATH_MULTIPLICATION),       "*"      , "1" ,"2"  }, 
    { String.valueOf(KEYWORD_MATH_DIVISION),         "/"      , "1" ,"2"  }, 
    
    { String.valueOf(KEYWORD_LOGIC_LARGE),     ">"      , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_LOGIC_EQUAL),   "=="    , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_LOGIC_LOWER),   "<"    , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_LOGIC_LARGEEQUAL),   ">="    , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_LOGIC_LOWEREQUAL),   "<="    , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_LOGIC_NOTEQUAL),   "<>"    , "6" ,"2"  }, 
    { String.valueOf(KEYWORD_PARAMETER_SPLIT),   ","    , "6" ,"2"  }, 
    
    
};
  
  //参数间类型匹配是一个表格：可参看Parameter中类型定义：
  //第一列与第二列匹配，结果是第三列的类型
  public static int[][] DATA_MATCH_TABLE ={ 
    
    {
      Parameter.DATA_TYPE_BOOLEAN,
      Parameter.DATA_TYPE_BOOLEAN,
      Parameter.DATA_TYPE_BOOLEAN
    },
    {
      Parameter.DATA_TYPE_BOOLEAN,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },
    {
      Parameter.DATA_TYPE_CHAR,
      Parameter.DATA_TYPE_CHAR,
      Parameter.DATA_TYPE_CHAR
    },
    {
      Parameter.DATA_TYPE_CHAR,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },
    {
      Parameter.DATA_TYPE_DATE,
      Parameter.DATA_TYPE_DATE,
      Parameter.DATA_TYPE_DATE
    },
    {
      Parameter.DATA_TYPE_DATE,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },    
    {
      Parameter.DATA_TYPE_DATETIME,
      Parameter.DATA_TYPE_DATETIME,
      Parameter.DATA_TYPE_DATETIME
    },
    {
      Parameter.DATA_TYPE_DATETIME,
      Parameter.DATA_TYPE_DATE,
      Parameter.DATA_TYPE_DATETIME
    }, 
    {
      Parameter.DATA_TYPE_DATETIME,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },    
    {
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_DOUBLE
    },
    {
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_DOUBLE
    },
    {
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },
    {
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_FLOAT
    },
    {
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },
    {
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_INT
    },
    {
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_DOUBLE
    },
    {
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_FLOAT
    },
    {
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_LONG,
      Parameter.DATA_TYPE_LONG
    },
    {
      Parameter.DATA_TYPE_INT,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },    
    {
      Parameter.DATA_TYPE_LONG,
      Parameter.DATA_TYPE_DOUBLE,
      Parameter.DATA_TYPE_DOUBLE
    },
    {
      Parameter.DATA_TYPE_LONG,
      Parameter.DATA_TYPE_FLOAT,
      Parameter.DATA_TYPE_FLOAT
    },     
    {
      Parameter.DATA_TYPE_LONG,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    }, 
    {
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING,
      Parameter.DATA_TYPE_STRING
    },
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_DAY,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_HOUR,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_MINUTE,Parameter.DATA_TYPE_DATE},
    
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_MONTH,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_SECOND,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_WEEK,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_DATE_YEAR,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATE,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_DAY,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_HOUR,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_MINUTE,Parameter.DATA_TYPE_DATE},
    
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_MONTH,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_SECOND,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_WEEK,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_DATE_YEAR,Parameter.DATA_TYPE_DATE},
    { Parameter.DATA_TYPE_DATETIME,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_DAY,Parameter.DATA_TYPE_DATE_DAY,Parameter.DATA_TYPE_DATE_DAY},
    { Parameter.DATA_TYPE_DATE_DAY,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_HOUR,Parameter.DATA_TYPE_DATE_HOUR, Parameter.DATA_TYPE_DATE_HOUR},
    { Parameter.DATA_TYPE_DATE_HOUR,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_MINUTE,Parameter.DATA_TYPE_DATE_MINUTE, Parameter.DATA_TYPE_DATE_MINUTE},
    { Parameter.DATA_TYPE_DATE_MINUTE,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_MONTH,Parameter.DATA_TYPE_DATE_MONTH, Parameter.DATA_TYPE_DATE_MONTH},
    { Parameter.DATA_TYPE_DATE_MONTH,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_SECOND,Parameter.DATA_TYPE_DATE_SECOND, Parameter.DATA_TYPE_DATE_SECOND},
    { Parameter.DATA_TYPE_DATE_SECOND,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_WEEK,Parameter.DATA_TYPE_DATE_WEEK, Parameter.DATA_TYPE_DATE_WEEK},
    { Parameter.DATA_TYPE_DATE_WEEK,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING},
    
    { Parameter.DATA_TYPE_DATE_YEAR,Parameter.DATA_TYPE_DATE_YEAR, Parameter.DATA_TYPE_DATE_YEAR},
    { Parameter.DATA_TYPE_DATE_YEAR,Parameter.DATA_TYPE_STRING,Parameter.DATA_TYPE_STRING}  
 
  };
  
  //类型匹配值查询，无匹配时抛出异常
  public static int getEndDateTypeFromTwo(int[] types) throws Exception{
    // Returns 0 for a null array or a length other than 2. Otherwise returns the third column of
    // the first DATA_MATCH_TABLE row whose first two columns match the pair in either order.
    int result=0;
    try{
      if (types ==null){
        return result;        
      }
      if (types.length !=2){
        return result;  
      }
      
      // Example: {DOUBLE, INT} has no row in that order, but {INT, DOUBLE, DOUBLE} matches
      // reversed, so the result is DOUBLE.
      for (int ii=0;ii< DATA_MATCH_TABLE.length;ii++){
        if ((DATA_MATCH_TABLE[ii][0] == types[0] && DATA_MATCH_TABLE[ii][1] == types[1] )     //正序
            || (DATA_MATCH_TABLE[ii][1] == types[0] && DATA_MATCH_TABLE[ii][0] == types[1] )  //倒序
            ){          
       
          result = DATA_MATCH_TABLE[ii][2];
          break;
        }
      }
      
      // This failure, like any other exception in the try block, is caught below and rethrown with
      // one generic message, so callers never see "Cannot match".
      if (result ==0){
        throw new Exception("Cannot match！");        
      }
      
      return result;          
    }catch(Exception e){
      throw new Exception("类型不能参与运算");      
    }
    
    
    
  }
  
  //判断字符是否为关键字符号中的字符
  public static boolean isKeywordElement(char cv){
    // Tests membership in any symbol, letters of the date names included. 'A' is true because of
    // "DAY", '=' is true, and lowercase 'a' is false.
    boolean result = false;
    for (int ii =0;ii< KEYWORDS_SCHEMA_TYPE.length; ii++){
      String line = KEYWORDS_SCHEMA_TYPE[ii][1];
      if (line.indexOf(cv)!= -1){
        return true;        
      }     
    }
    
    return result;    
  }  
  
  /**
   * Priority column of the exactly matching symbol. "*" gives 1, "+" gives 2 and "||" gives 5.
   * Unknown text or a parse error gives 0, the same value as a parenthesis.
   */
  public static int getPriority(String keyword){
    int result=0;
    
    try
    {
      String tmpKeyword =UtilTools.getTrim(keyword);
    
      for (int ii=0; ii< KEYWORDS_SCHEMA_TYPE.length;ii++){
        if (tmpKeyword.equals(KEYWORDS_SCHEMA_TYPE[ii][1])){
          return UtilTools.toInt(KEYWORDS_SCHEMA_TYPE[ii][2]);
        }
      }    
    return result;
    }catch(Exception e){
      return 0;       
    }
  }
  
  /**
   * Operand-count column of the exactly matching symbol. "!" and "DAY" give 1, "+" gives 2,
   * parentheses give 0, and unknown text or an error also gives 0.
   */
  public static int getParamCount(String keyword){
    int result=0;
    
    try{
      String tmpKeyword =UtilTools.getTrim(keyword);
    
      for (int ii=0; ii< KEYWORDS_SCHEMA_TYPE.length;ii++){
        if (tmpKeyword.equals(KEYWORDS_SCHEMA_TYPE[ii][1])){
          return UtilTools.toInt(KEYWORDS_SCHEMA_TYPE[ii][3]);
        }
      }    
      return result;
    }catch(Exception e){
      return 0;       
    }
    
        

  }
  
  /**
   * Checks run in a fixed order and the first that passes decides the type. The integer patterns
   * come before the CHAR check, which comes before the long, float, double, boolean and date
   * patterns. The pattern syntax belongs to UtilTools.isSchemaV2.
   */
  public static int getDataType(String value)throws Exception {
    int result=Parameter.DATA_TYPE_UNKNOWN;
    
    if (UtilTools.isNull(value)){
      return result;
    } 
    
    String dataValue = UtilTools.getTrim(value);
    
    char[] dataArray =dataValue.toCharArray();
    
    // A lone quote character also counts as STRING, because its first and last characters are the
    // same character.
    if  (  dataArray[0] == STRING_VALUE_TITLE && dataArray[dataArray.length-1] == STRING_VALUE_TITLE ) {
      //字符串型
      return Parameter.DATA_TYPE_STRING;
    }
    
    
    if (UtilTools.isSchemaV2("[0-9:-7]",value)){
      //整数型
      return Parameter.DATA_TYPE_INT;
    }
    
    if (UtilTools.isSchemaV2("{-}[0-9:-7]",value)){
      //整数形型式一：一串数字1~7位
      return Parameter.DATA_TYPE_INT;
    }
    
    // Reached only when no integer pattern accepted the text, so this catches a single non-numeric
    // ASCII character such as "x" or "#".
    if (dataArray.length ==1 && dataArray[0] <128){
      //字符形：单个字母，数字，符号
      return Parameter.DATA_TYPE_CHAR;
    }  
    
    if (UtilTools.isSchemaV2("[0-9:7-]",value)){
      //长整数型
      return Parameter.DATA_TYPE_LONG;
    }
    
    if (UtilTools.isSchemaV2("{-}[0-9:7-]",value)){
      //长整数型期式一：一串数字7位以上
      return Parameter.DATA_TYPE_LONG;
    }
    
    if (UtilTools.isSchemaV2("[0-9:6]{.}[0-9:1-2]",value)){
      //单精度
      return Parameter.DATA_TYPE_FLOAT;
    }
    
    if (UtilTools.isSchemaV2("{-}[0-9:6]{.}[0-9:1-2]",value)){
      //单精度开头有-
      return Parameter.DATA_TYPE_FLOAT;
    }
    
    if (UtilTools.isSchemaV2("[0-9:16]{.}[0-9:1-]",value)){
      //双精度
      return Parameter.DATA_TYPE_DOUBLE;
    }   
    
    if (UtilTools.isSchemaV2("{-}[0-9:16]{.}[0-9:1-]",value)){
      //双精度开头有-
      return Parameter.DATA_TYPE_DOUBLE;
    }       
    
    if (UtilTools.isSchemaV2("{T,t}{R,r}{U,u},{E,e}",value)){
      //布尔值正确型式之一：TRUE
      return Parameter.DATA_TYPE_BOOLEAN;
    }
    
    if (UtilTools.isSchemaV2("{F,f}{A,a}{L,l},{S,s},{E,e}",value)){
      //布尔值正确型式之二：FALSE
      return Parameter.DATA_TYPE_BOOLEAN;
    }
    
    // A date without a time part is reported as DATETIME, the same as the two full timestamp
    // forms.
    if (UtilTools.isSchemaV2("[0-9:4]{-}[0-9:2]{-}[0-9:2]",value)){
      //日期型式一：2018-02-01
      return Parameter.DATA_TYPE_DATETIME;
    }    
    
    
    if (UtilTools.isSchemaV2("[0-9:4]{-}[0-9:2]{-}[0-9:2]{/T,T}[0-9:2]{:}[0-9:2]{:}[0-9:2]",value)){
      //日期时间型式一 2018-02-01T12:12:01
      return Parameter.DATA_TYPE_DATETIME;
    }
    
    if (UtilTools.isSchemaV2("[0-9:4]{-}[0-9:2]{-}[0-9:2]{/T,T}[0-9:2]{:}[0-9:2]{:}[0-9:2]{.}[0-9:4]{+}[0-9:2]{:}[0-9:2]",value)){
      //日期时间型式二 2018-02-01T12:12:01.024+08:00
      return Parameter.DATA_TYPE_DATETIME;
    }
    
    // Returns DATA_TYPE_UNKNOWN when nothing matches; getRealDataValue passes such a type on
    // unchanged.
    return result;    
    
  }
  
  /**
   * Maps the trimmed text to the token-type column of the first exact match. For example, ">="
   * gives 14 and "x" gives KEYWORD_UNKNOWN.
   */
  protected static int getKeywordValue(String word) throws Exception{
    int result = KEYWORD_UNKNOWN;
    String tmpWords=UtilTools.getTrim(word);
    
    for (int ii=0;ii< KEYWORDS_SCHEMA_TYPE.length; ii++){
      if ( tmpWords.equals(KEYWORDS_SCHEMA_TYPE[ii][1])){
        result = UtilTools.toInt(KEYWORDS_SCHEMA_TYPE[ii][0]);
        break;
      }      
    }
    
    return result;

  }
  
  /**
   * True when the trimmed text is a prefix of some symbol. "&" is a prefix of "&&", "<" a prefix
   * of "<>" and "MON" a prefix of "MONTH".
   */
  protected static boolean isPartOfKeyword(String word) throws Exception{
    boolean result = false;
    String tmpWords=UtilTools.getTrim(word);
    
    for (int ii=0;ii< KEYWORDS_SCHEMA_TYPE.length; ii++){
         
      // indexOf("") is 0, so empty or all-blank text always counts as a prefix.
      if ( KEYWORDS_SCHEMA_TYPE[ii][1].indexOf(tmpWords) ==0  ){
        result = true;
        break;
      }      
    }
    
    return result;        
    
  }

  /**
   * Returns null for null or empty text. Matched symbols become keyword tokens without a data
   * type, and anything else becomes a NO_KEYWORD_VALUE operand typed by getDataType.
   */
  private static ExpressWord createNewWordFromString( String word) throws Exception{
    ExpressWord result = null;
    if (UtilTools.isNull(word)){
      return result;
    }
    
    int newType =getKeywordValue(word);
    
    if (newType ==KEYWORD_UNKNOWN){
      newType=NO_KEYWORD_VALUE;
    } 
    
    result = new ExpressWord(newType, UtilTools.getTrim(word));
    if (newType == NO_KEYWORD_VALUE){
      result.setDataType(getDataType(UtilTools.getTrim(word)));     
    }

    return result;

  }
  
  /**
   * A known dataType forces an operand token, so quoted text such as "+" stays a STRING operand
   * and is never read as an operator. With DATA_TYPE_UNKNOWN this overload behaves like the one
   * above.
   */
  private static ExpressWord createNewWordFromString( String word , int dataType) throws Exception{
    ExpressWord result = null;
    if (UtilTools.isNull(word)){
      return result;
    }
    
    int newType =KEYWORD_UNKNOWN;
    
    if (dataType != Parameter.DATA_TYPE_UNKNOWN){
      newType = NO_KEYWORD_VALUE;    
    } else{
      newType =getKeywordValue(word);    
    }
    
    result = new ExpressWord(newType, UtilTools.getTrim(word));
    
    if(dataType != Parameter.DATA_TYPE_UNKNOWN){
    result.setDataType(dataType);
    }
    else {
    if (newType == NO_KEYWORD_VALUE){
      result.setDataType(getDataType(UtilTools.getTrim(word)));     
    }
    }

    return result;

  }
  
  
  /**
   * Adds a token only when one was built, so empty words are dropped without error. A null list
   * does nothing.
   */
  private static void createNewWordFromStringAndList( List<ExpressWord> datas, String word) throws Exception{
    //公式拆分
    if (datas ==null){
      return;      
    }
    
    ExpressWord newWord = createNewWordFromString(word);
    
    if (newWord != null){
      datas.add(newWord);      
    }

  }
  
  private static void createNewWordFromStringAndList( List<ExpressWord> datas, String word,int dataType) throws Exception{
    //公式拆分
    if (datas ==null){
      return;      
    }
    
    ExpressWord newWord = createNewWordFromString(word,dataType);
    
    if (newWord != null){
      datas.add(newWord);      
    }

  }  
  
  /**
   * Single pass over the trimmed characters; word collects the current token and is flushed into
   * words at quotes, spaces and symbol boundaries. Example "3*-2": '*' flushes "3", '-' cannot
   * extend "*" and flushes it, and '2' cannot extend "-" and flushes it, giving 3, *, -, 2.
   * analystWords then turns these into 3, *, -2.
   */
  public static List<ExpressWord> split(String expression)throws Exception{
     List<ExpressWord> result = new ArrayList<ExpressWord>();
      
    if (UtilTools.isNull(expression)){
      return result;      
    }
    
    String tmpExpression = UtilTools.getTrim(expression);
    
    String word = "";
    
    List<ExpressWord> words = new ArrayList<ExpressWord>();
    
    char[] wordsarray = tmpExpression.toCharArray();
    
    // isKey means word is collecting a symbol rather than operand text. isString means the scan is
    // between quotes.
    boolean isKey = false;
    boolean isString= false;
    for (int ii=0; ii<wordsarray.length;ii++){
      // An opening quote flushes any pending text as an ordinary token. A closing quote flushes
      // the quoted content as an operand of forced type, and empty quotes add nothing.
      if (wordsarray[ii] == STRING_VALUE_TITLE){//字符串值
        if (!isString){//开引号：前面未完成的是普通单词
          createNewWordFromStringAndList(words,word);
        }else if (UtilTools.getDateTime(word)!=null){
          createNewWordFromStringAndList(words,word,Parameter.DATA_TYPE_DATE);          
        }else{
        createNewWordFromStringAndList(words,word,Parameter.DATA_TYPE_STRING);
        }
        isString =!isString;
        word="";
        continue; 
      }
      
      if (isString){//同前有字符串，后边以直到出现字符串结束符前，中间是连续显示
        word += wordsarray[ii];
        continue;        
      }
      
      // Outside quotes, a space ends the current token and resets symbol mode; repeated spaces do
      // nothing.
      if (wordsarray[ii] ==' '){
        if (!UtilTools.isNull(word)){
          createNewWordFromStringAndList(words,word);
          word="";
          isKey = false;
        }
        continue;        
      }
      //下面来的都不是空格。
      if (!isKey  && isPartOfKeyword(""+wordsarray[ii])){
        if(UtilTools.isNull(word)){
        //前为空字符，后为符号
          word=""+wordsarray[ii];
          isKey = true;
          continue;
        }else{        
          if (getKeywordValue(word)== KEYWORD_UNKNOWN){
            //前为非关键字
            createNewWordFromStringAndList(words,word);
            word=""+wordsarray[ii];
            isKey = true;
            continue;
          }
        }
      }
      
      String tmpWord=word+wordsarray[ii];
      
      // Text keeps growing while outside symbol mode, while the longer text is still a symbol
      // prefix (">" then ">="), or when word is empty.
      if (!isKey || isPartOfKeyword(tmpWord) || UtilTools.isNull(word)){//前为字符串  或  前为关键字可加下一个字符也为关键字符
        word=tmpWord;
      }else{//前为关键字，但tmpWord 不可能是关键字，应该把目前的word当成关 键字，同时tmpWord 位于新的词语的第一个字符
        // The symbol cannot grow, so word is flushed as it stands and the current character starts
        // the next word. Symbol mode stays on only if that character can itself begin a symbol.
        if (!UtilTools.isNull(word)){
          createNewWordFromStringAndList(words,word);
          word="";
          if (!isPartOfKeyword(""+wordsarray[ii])){
            isKey=false;            
          }
          
          word=""+wordsarray[ii];          
        }
      }
            
    }

    
    // Flushes whatever remains after the last character, for example the final operand "2".
    if (!UtilTools.isNull(word)){
      createNewWordFromStringAndList(words,word);
    }
    
    // The raw token list goes through minus folding before split returns it.
    result = analystWords(words);
    
    
       
    return result;
    
  }
  
  /**
   * Returns a new list but changes the text of operand tokens in the input list. When a "-" is
   * folded in, only the text changes and the operand keeps the data type it was given in split.
   */
  public static List<ExpressWord> analystWords(List<ExpressWord> words) throws Exception{
    List<ExpressWord> result = new ArrayList<ExpressWord>();
    if (words==null){
      return result;      
    }
    
    int mSize = words.size();
    
    if (mSize == 0){
      return result;      
    }
    
    ExpressWord tmpExpress = null;
    boolean bdeal=false;
    // True at the start and after any operator other than ")", meaning that an operand is expected
    // and a "-" here is a sign.
    boolean hasOperation = true;
    for (int ii=0; ii<mSize; ii++){
      ExpressWord word = words.get(ii);
      //处理 -号与前面运算符相连，如3*-2 应该是3*（-2），而不是3 *-2
      if (hasOperation && word.getType() !=NO_KEYWORD_VALUE){
        // A sign "-" is held back unless it is the last token; a last "-" is added as an operator.
        // Any other token in this position is added, and the held minus is dropped.
        if (word.getType() == KEYWORD_MATH_DECREASE && ii < mSize-1 ){
          //暂存，此时就不处理，放到后一个操作数上去
          tmpExpress = word;
          bdeal= true;
        }else{
           result.add(word);  
           tmpExpress = null; 
           bdeal = false;
        }
      }else if  (word.getType() !=NO_KEYWORD_VALUE){
        result.add(word); 
        // After ")" a value has just ended, so a following "-" is subtraction; after any other
        // operator it is a sign.
        hasOperation = word.getType() != KEYWORD_BEHIND_KUO; 
        tmpExpress = null; 
        bdeal = false;  
      }
      
      
      if (word.getType() ==NO_KEYWORD_VALUE){
        
        // Example: for "-5+3" the held "-" is prefixed to "5", giving the tokens "-5", "+", "3".
        if (bdeal  &&  tmpExpress !=null ){
          //如果前面运算符是-号，此时应将前面的符号合并到数据上去
          word.setWord(tmpExpress.getWord()+word.getWord()); 
        } 
        result.add(word); 
        
        hasOperation = false;    
        
        tmpExpress = null; 
        bdeal = false;           
      }
    }
    
    return result;
  }  
  
  /**
   * Returns "" for null or empty input and throws when split yields no tokens. Operands go on
   * stackValues and operators on stackOperation. Each applied operator replaces its operands with
   * one result value, so a well-formed formula ends with exactly one value.
   */
  public static String calculate (String formula) throws Exception {
    String result="";
    if (UtilTools.isNull(formula)){
      return result;

        }

    List<ExpressWord> words = split(formula);
    
    if (words == null){
      throw  new Exception(" AdditionFormulaInterpretor: calcuate Formula:" + formula + "is Error syntax.");        
    }
    //(a +b /(b + c))*d
    //操作符压栈
    //左括号直接压栈，右括号弹出，直到左括号或为空，此时计算操作符栈，将得到的值压入操作数
    //将结果返回。
    
    if (words.size() == 0){
      throw new Exception(" AdditionFormulaInterpretor: calcuate Formula:" + formula + "is Error syntax.");  
    }
    
    Stack<ExpressWord> stackValues = new Stack<ExpressWord>();  
    Stack<ExpressWord> stackOperation = new Stack<ExpressWord>();
    int pos=0;
    // Example "2+3*4": "*" (1) arrives while "+" (2) is stacked. Because 2 > 1, "+" stays and "*"
    // is pushed. At the end "*" gives 12 and then "+" gives 14.
    while ( pos <words.size()){
      ExpressWord word = words.get(pos++);
      if (word.getType() == NO_KEYWORD_VALUE){
        //压值栈     
        stackValues.push(word);
        continue;      
      }
      
      if (word.getType() == KEYWORD_FORE_KUO){
        //压符号栈
        stackOperation.push(word);
        continue;     
      }
            
      // Applies stacked operators until the matching "(", which is removed without being applied.
      // If no "(" is found, the operator stack is simply emptied.
      if (word.getType() == KEYWORD_BEHIND_KUO){//右括号，应该弹出符号，直到左括号
        
        while (!stackOperation.isEmpty()){
          ExpressWord wordop = stackOperation.pop();
          if (wordop.getType() == KEYWORD_FORE_KUO){
            break;            
          }
          calculateFromValueStack(stackValues,wordop);          
        }
        
        continue;
      }
      
      // Before the new operator is pushed, stacked operators with a priority number less than or
      // equal to its own are applied. Equal numbers apply left to right, so "8-3-1" computes 8-3
      // first and gives 4.
      int priority0 = getPriority(word.getWord());
      
      
      
      //操作符号情况
      while(!stackOperation.isEmpty()){
        
        ExpressWord wordop=stackOperation.pop();
        if (wordop.getType() == KEYWORD_FORE_KUO){
          stackOperation.push(wordop);  
          break;            
        }
        
        int priority1 = getPriority(wordop.getWord());
        
        // A stacked operator with a larger number binds more loosely, so it is put back and waits.
        // A "(" is also put back, which stops the popping at a group boundary.
        if (priority1>priority0){
          stackOperation.push(wordop);  
          break;  
        }


      
      //出栈，计算值
      calculateFromValueStack(stackValues, wordop);     
    }
      
      // The new operator always waits on the stack, because its right operand has not been read
      // yet.
      stackOperation.push(word);  
    }
    
    

    //以下处理前面没有运算完的运算符号结果
    while(!stackOperation.isEmpty()){
      
      // Operators left at the end are applied from the top of the stack down.
      ExpressWord wordop=stackOperation.pop();
                
 
      //出栈，计算值
      calculateFromValueStack(stackValues, wordop);     
    }
    
    // Stack.pop throws EmptyStackException if no value was produced, and leftover values mean the
    // formula had too few operators.
    ExpressWord resultWord = getRealDataValue(stackValues.pop());
    
    if (!stackValues.isEmpty() ){
      throw new Exception("Express Calculate failure");      
    }
    
    result = UtilTools.getTrim(resultWord.getWord());
    
    return result;

  }
  
  private static void calculateValues(  Stack<ExpressWord> stackValues, Stack<ExpressWord> stackOperations)  throws Exception {
    
    if (stackValues ==null){
      return;      
    }
    
    if (stackOperations ==null){
      return;
    }    
    
    
  }

  
  /**
   * Pops the operator's operand count of values, converts each with getRealDataValue, and pushes
   * the interpreter's result back as the new top value. Too few values or a null result throws.
   */
  private static void calculateFromValueStack( Stack<ExpressWord> stackValues, ExpressWord operationWord) throws Exception {
    if(  stackValues==null ){
      return ;      
    }
    
    if(operationWord == null){
      return;      
    }

    // The interpreter is chosen by the operator's token type, for example 7 for "+". A null
    // interpreter throws.
    FormulaIngterpretorable formulaInterpretor =  FormulaInterpretorFactory.newInstance(operationWord.getType());
    if (formulaInterpretor ==null){
      throw new Exception("Intance Formula Interpretor Failure.");      
    }
    
    //需要与运算符匹配个数的数据值
    int paramCount = getParamCount(operationWord.getWord());
    
    // For a zero-count row such as a parenthesis, nothing is popped and both slots passed to the
    // interpreter stay null.
    ExpressWord[] pwords = new ExpressWord[paramCount];
    
    int nCount=0;
    // Values are popped in reverse order, so pwords[0] holds the right-hand operand.
    while (!stackValues.isEmpty() && paramCount >0 ){
      pwords[nCount++] =getRealDataValue(stackValues.pop());
      if (nCount >= paramCount){
        break;        
      }
    }
    
    if (nCount<paramCount){
      throw new Exception("Formual caluate Failure.");            
    }
    
    ExpressWord[] tmpWords =new ExpressWord[2];
    
    // Restores source order. For "8-3", 3 and then 8 are popped, and tmpWords becomes {8, 3}.
    if (pwords.length ==2){
       tmpWords[0]=pwords[1];
       tmpWords[1]=pwords[0];        
     }
     
     // For a unary operator such as "!" or "DAY", slot 0 gets a synthetic operand with text "True"
     // and the operand's data type, and slot 1 gets the real operand.
     if(pwords.length ==1){
       //此情形为：!true之情况。
       ExpressWord newWord = new ExpressWord();
       newWord.setDataType(pwords[0].getDataType());
       newWord.setType(NO_KEYWORD_VALUE);
       newWord.setWord("True");
       tmpWords[0]=newWord;
       tmpWords[1]=pwords[0];      
     }
     
    
    // A non-null result is pushed onto the value stack as the operand for later operators.
    ExpressWord newWord = formulaInterpretor.calcuate(tmpWords);
    if (newWord != null){
      stackValues.push(newWord);
      return ;      
    }    
    
    throw new Exception("Formual caluate Failure.");
    
  }

  /**
   * Null input gives null. Empty text and keyword tokens come back as the same object. An operand
   * comes back as a new token with trimmed text, and its data type is inferred with getDataType
   * only when it is DATA_TYPE_UNKNOWN.
   */
  public static ExpressWord getRealDataValue(ExpressWord word) throws Exception{
    ExpressWord result = null;
    if (word ==null){
      return result;     
    }
    String wordValue =UtilTools.getTrim(word.getWord());
    if (UtilTools.isNull(wordValue)){
      return word;        
    }
    
    if (word.getType() != NO_KEYWORD_VALUE){
      return word;      
    } 
    
    // Copying means the caller can change the returned operand without touching the popped token.
    result = new ExpressWord();
    result.setType(word.getType());
    result.setDataType(word.getDataType());
    if (word.getDataType() == Parameter.DATA_TYPE_UNKNOWN){
      result.setDataType(getDataType(wordValue));
    }
    result.setWord(UtilTools.getTrim(wordValue));
    
    return result;
      
  }
  
  //识别日期属性元素（如second、minute），返回以该属性为数据类型的单词，无法识别时返回null
  public static ExpressWord parserDatetimeElement(ExpressWord word) throws Exception{
    ExpressWord result = null;
    if (word ==null){
      return result;     
    }
    
    String wordValue =UtilTools.getTrim(word.getWord());
    
    // Parameter.getDataElementType classifies the trimmed text. A result of 0 means no date
    // element was recognized, and the method returns null; otherwise the copy keeps the token type
    // and takes that element as its data type.
    int elementType = Parameter.getDataElementType(wordValue);
    
    if (elementType ==0){
      return result;     
    }
    
    result = new ExpressWord();
    result.setType(word.getType());
    result.setDataType(elementType);
    result.setWord(UtilTools.getTrim(word.getWord()));
    
    return result;  
    
  }  
  
  
}
