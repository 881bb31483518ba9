/*
 * Holds one pairing of an element name with its substitute name. isBind tests whether a given pair
 * matches it. getSubstitute returns the stored substitute for a matching element. Both treat any
 * null or blank name, stored or given, as no match.
 */
package org.lanrotra.tools.xml.parser;

class BindMapClass {
	private String element = "";
	private String substitute = "";
	public BindMapClass(String CElement, String CSubstitute) {
		element = CElement;
		substitute = CSubstitute;
	}
	public boolean isBind(String CElement, String CSubstitute) {
		if (UTools.isNullOrEmpty(element)) {
			return false;
		}
		if (UTools.isNullOrEmpty(substitute)) {
			return false;
		}
		if (UTools.isNullOrEmpty(CElement)) {
			return false;
		}
		if (UTools.isNullOrEmpty(CSubstitute)) {
			return false;
		}
		String tmpElement = UTools.getTrim(element);
		String tmpSubstitute = UTools.getTrim(substitute);
		// Every name is trimmed before comparing, so " a " and "a" are equal, but the comparison
		// stays case-sensitive.
		if (tmpElement.equals(UTools.getTrim(CElement)) && tmpSubstitute.equals(UTools.getTrim(CSubstitute))) {
			return true;
		}
		return false;
	}
	public String getSubstitute(String CElement) {
		String Result = "";
		if (UTools.isNullOrEmpty(element)) {
			return Result;
		}
		if (UTools.isNullOrEmpty(CElement)) {
			return Result;
		}
		if (UTools.isNullOrEmpty(substitute)) {
			return Result;
		}
		String tmpElement = UTools.getTrim(element);
		// Only an exact trimmed match of the element gives the trimmed substitute; anything else
		// leaves the empty result.
		if (tmpElement.equals(UTools.getTrim(CElement))) {
			Result = UTools.getTrim(substitute);
		}
		return Result;
	}
	public String getElement() {
		return element;
	}
	public void setElement(String element) {
		this.element = element;
	}
	public String getSubstitute() {
		return substitute;
	}
	public void setSubstitute(String substitute) {
		this.substitute = substitute;
	}
}
