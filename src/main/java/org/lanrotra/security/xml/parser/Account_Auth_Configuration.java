package org.lanrotra.security.xml.parser;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
 * 用户授权信息表
 */
public class Account_Auth_Configuration extends CTXMLElement
{
    
    /**
     * Tag names must match the field names here, because the parser reads each field by that exact
     * name. Renaming a field, including scurityValidateCode, needs the parser and the XML to
     * change with it.
     */
    private String validateMD5;
    
    private Roles roles;
    
    /**
     * getUserRealName and isCanLoginSystemForTime throw when this is null.
     */
    private Account account;
    
    /**
     * SakeSecurityGetAuthor requires this to be non-null and to hold a non-empty list.
     */
    private Functions functions;
    
    private String scurityValidateCode;
    

    /**
     * @param infunctions the functions to set
     */
    public void setFunctions(Functions infunctions) {
        this.functions = infunctions;
    }

    /**
     * @return the functions
     */
    public Functions getFunctions() {
        return functions;
    }

    /**
     * @param inscurityValidateCode the scurityValidateCode to set
     */
    public void setScurityValidateCode(String inscurityValidateCode) {
        this.scurityValidateCode = inscurityValidateCode;
    }

    /**
     * @return the scurityValidateCode
     */
    public String getScurityValidateCode() {
        return scurityValidateCode;
    }

    /**
     * @param inroles the roles to set
     */
    public void setRoles(Roles inroles) {
        this.roles = inroles;
    }

    /**
     * @return the roles
     */
    public Roles getRoles() {
        return roles;
    }

    /**
     * @param inaccount the account to set
     */
    public void setAccount(Account inaccount) {
        this.account = inaccount;
    }

    /**
     * @return the account
     */
    public Account getAccount() {
        return account;
    }

    /**
     * @param invalidateMD5 the validateMD5 to set
     */
    public void setValidateMD5(String invalidateMD5) {
        this.validateMD5 = invalidateMD5;
    }

    /**
     * @return the validateMD5
     */
    public String getValidateMD5() {
        return validateMD5;
    }
}
