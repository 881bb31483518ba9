package org.lanrotra.kpi.tools.formula.interpreter;

import org.lanrotra.util.Parameter;

/**
 * 公式中的一个单词：关键字（运算符、括号）或数据值
 * 
 *
 */
public class ExpressWord {
	/*
	 * 单词类型：FormulaTools中的关键字值，数据值为NO_KEYWORD_VALUE
	 */
	private int type = FormulaTools.KEYWORD_UNKNOWN;
	/**
	 * Starts as an empty string rather than null, so the word can be read before it is set.
	 */
	private String word = "";
	/*
	 * 数据类型：Parameter中的DATA_TYPE_*
	 */
	private int dataType = Parameter.DATA_TYPE_UNKNOWN;

	public ExpressWord() {
	}

	/**
	 * Leaves dataType at DATA_TYPE_UNKNOWN; callers that build a data value must set it on their
	 * own.
	 */
	public ExpressWord(int type, String word) {
		this.type = type;
		this.word = word;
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
	 * @return the word
	 */
	public String getWord() {
		return word;
	}
	/**
	 * @param word the word to set
	 */
	public void setWord(String word) {
		this.word = word;
	}
	/**
	 * @return the dataType
	 */
	public int getDataType() {
		return dataType;
	}
	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
}
