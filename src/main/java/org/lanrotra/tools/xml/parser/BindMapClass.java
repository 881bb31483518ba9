package org.lanrotra.tools.xml.parser;

class BindMapClass {
	private String element = "";
	private String subtite = "";
	public BindMapClass(String CElement, String CSubtite) {
		element = CElement;
		subtite = CSubtite;
	}
	public boolean isBind(String CElement, String CSubtite) {
		if (UTools.isNullOrEmpty(element)) {
			return false;
		}
		if (UTools.isNullOrEmpty(subtite)) {
			return false;
		}
		if (UTools.isNullOrEmpty(CElement)) {
			return false;
		}
		if (UTools.isNullOrEmpty(CSubtite)) {
			return false;
		}
		String tmpElement = UTools.getTrim(element);
		String tmpSubtite = UTools.getTrim(subtite);
		if (tmpElement.equals(UTools.getTrim(CElement)) && tmpSubtite.equals(UTools.getTrim(CSubtite))) {
			return true;
		}
		return false;
	}
	public String getSubtite(String CElement) {
		String Result = "";
		if (UTools.isNullOrEmpty(element)) {
			return Result;
		}
		if (UTools.isNullOrEmpty(CElement)) {
			return Result;
		}
		if (UTools.isNullOrEmpty(subtite)) {
			return Result;
		}
		String tmpElement = UTools.getTrim(element);
		if (tmpElement.equals(UTools.getTrim(CElement))) {
			Result = UTools.getTrim(subtite);
		}
		return Result;
	}
	public String getElement() {
		return element;
	}
	public void setElement(String element) {
		this.element = element;
	}
	public String getSubtite() {
		return subtite;
	}
	public void setSubtite(String subtite) {
		this.subtite = subtite;
	}
}
