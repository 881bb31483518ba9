package org.lanrotra.security.xml.parser;

import org.lanrotra.tools.xml.parser.CTXMLElement;

// 实现功能实体
public class Function extends CTXMLElement
{
    
    /**
     * The only field SakeSecurityGetAuthor uses. It is trimmed, and a blank value drops the
     * function from the returned list.
     */
    private String functionURL;
    
    private String functionAccess;
    
    /**
     * Boolean wrappers stay null when the element is missing, rather than defaulting to false.
     */
    private Boolean isTree;
    
    private String functionName;
    
    private String remark;
    
    /**
     * Not consulted by SakeSecurityGetAuthor; the isGisControl flag there is only sent to the
     * remote service.
     */
    private Boolean isGisControl;
    
    private String functionID;
    

    /**
     * @param infunctionURL the functionURL to set
     */
    public void setFunctionURL(String infunctionURL) {
        this.functionURL = infunctionURL;
    }

    /**
     * @return the functionURL
     */
    public String getFunctionURL() {
        return functionURL;
    }

    /**
     * @param infunctionAccess the functionAccess to set
     */
    public void setFunctionAccess(String infunctionAccess) {
        this.functionAccess = infunctionAccess;
    }

    /**
     * @return the functionAccess
     */
    public String getFunctionAccess() {
        return functionAccess;
    }

    /**
     * @param inisTree the isTree to set
     */
    public void setIsTree(Boolean inisTree) {
        this.isTree = inisTree;
    }

    /**
     * @return the isTree
     */
    public Boolean getIsTree() {
        return isTree;
    }

    /**
     * @param infunctionName the functionName to set
     */
    public void setFunctionName(String infunctionName) {
        this.functionName = infunctionName;
    }

    /**
     * @return the functionName
     */
    public String getFunctionName() {
        return functionName;
    }

    /**
     * @param inremark the remark to set
     */
    public void setRemark(String inremark) {
        this.remark = inremark;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param inisGisControl the isGisControl to set
     */
    public void setIsGisControl(Boolean inisGisControl) {
        this.isGisControl = inisGisControl;
    }

    /**
     * @return the isGisControl
     */
    public Boolean getIsGisControl() {
        return isGisControl;
    }

    /**
     * @param infunctionID the functionID to set
     */
    public void setFunctionID(String infunctionID) {
        this.functionID = infunctionID;
    }

    /**
     * @return the functionID
     */
    public String getFunctionID() {
        return functionID;
    }
}
