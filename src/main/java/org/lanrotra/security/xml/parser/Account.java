package org.lanrotra.security.xml.parser;

import org.lanrotra.tools.xml.parser.CTXMLElement;

// 实现用户信息
public class Account extends CTXMLElement
{
    
    // 用户编号
    private String id;
    
    // 用户名称
    private String loginName;
    
    // 用户是否有效
    private Boolean isAvailability;
    
    // 用户路径
    private String path;
    
    // 控制中心编号
    private String controlCenterCode;
    
    // 用户修密码
    private Boolean isModifyPwd;
    
    // 控制中心名称
    private String controlCenterName;
    
    /**
     * Each field mirrors a same-named child element read by AccountParser. A field is null
     * whenever its element is missing from the reply.
     */
    private String territoryCode;
    
    /**
     * Compared by SakeSecurityGetAuthor against UtilTools.getCurrentTime, so it must use the
     * format compareTime expects. Blank means no lower bound.
     */
    private String workStartTime;
    
    private String cityCode;
    
    private String cityName;
    
    /**
     * Same format as workStartTime. Blank means no upper bound on the login window.
     */
    private String workEndTime;
    
    private String provinceCode;
    
    private String provinceName;
    
    private String areaCode;
    
    private String areaName;
    
    /**
     * Boolean fields are the wrapper type so that a missing element stays null instead of turning
     * into false.
     */
    private Boolean isAreaManager;
    

    /**
     * 用户编号
     * @param inid the id to set
     */
    public void setId(String inid) {
        this.id = inid;
    }

    /**
     * 用户编号
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * 用户名称
     * @param inloginName the loginName to set
     */
    public void setLoginName(String inloginName) {
        // loginName is what SakeSecurityGetAuthor.getUserRealName returns, after trimming.
        this.loginName = inloginName;
    }

    /**
     * 用户名称
     * @return the loginName
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * 用户是否有效
     * @param inisAvailability the isAvailability to set
     */
    public void setIsAvailability(Boolean inisAvailability) {
        this.isAvailability = inisAvailability;
    }

    /**
     * 用户是否有效
     * @return the isAvailability
     */
    public Boolean getIsAvailability() {
        return isAvailability;
    }

    /**
     * 用户路径
     * @param inpath the path to set
     */
    public void setPath(String inpath) {
        this.path = inpath;
    }

    /**
     * 用户路径
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * 控制中心编号
     * @param incontrolCenterCode the controlCenterCode to set
     */
    public void setControlCenterCode(String incontrolCenterCode) {
        this.controlCenterCode = incontrolCenterCode;
    }

    /**
     * 控制中心编号
     * @return the controlCenterCode
     */
    public String getControlCenterCode() {
        return controlCenterCode;
    }

    /**
     * 用户修密码
     * @param inisModifyPwd the isModifyPwd to set
     */
    public void setIsModifyPwd(Boolean inisModifyPwd) {
        this.isModifyPwd = inisModifyPwd;
    }

    /**
     * 用户修密码
     * @return the isModifyPwd
     */
    public Boolean getIsModifyPwd() {
        return isModifyPwd;
    }

    /**
     * 控制中心名称
     * @param incontrolCenterName the controlCenterName to set
     */
    public void setControlCenterName(String incontrolCenterName) {
        this.controlCenterName = incontrolCenterName;
    }

    /**
     * 控制中心名称
     * @return the controlCenterName
     */
    public String getControlCenterName() {
        return controlCenterName;
    }

    /**
     * @param interritoryCode the territoryCode to set
     */
    public void setTerritoryCode(String interritoryCode) {
        this.territoryCode = interritoryCode;
    }

    /**
     * @return the territoryCode
     */
    public String getTerritoryCode() {
        return territoryCode;
    }

    /**
     * @param inworkStartTime the workStartTime to set
     */
    public void setWorkStartTime(String inworkStartTime) {
        this.workStartTime = inworkStartTime;
    }

    /**
     * @return the workStartTime
     */
    public String getWorkStartTime() {
        return workStartTime;
    }

    /**
     * @param incityCode the cityCode to set
     */
    public void setCityCode(String incityCode) {
        this.cityCode = incityCode;
    }

    /**
     * @return the cityCode
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * @param incityName the cityName to set
     */
    public void setCityName(String incityName) {
        this.cityName = incityName;
    }

    /**
     * @return the cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @param inworkEndTime the workEndTime to set
     */
    public void setWorkEndTime(String inworkEndTime) {
        this.workEndTime = inworkEndTime;
    }

    /**
     * @return the workEndTime
     */
    public String getWorkEndTime() {
        return workEndTime;
    }

    /**
     * @param inprovinceCode the provinceCode to set
     */
    public void setProvinceCode(String inprovinceCode) {
        this.provinceCode = inprovinceCode;
    }

    /**
     * @return the provinceCode
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * @param inprovinceName the provinceName to set
     */
    public void setProvinceName(String inprovinceName) {
        this.provinceName = inprovinceName;
    }

    /**
     * @return the provinceName
     */
    public String getProvinceName() {
        return provinceName;
    }

    /**
     * @param inareaCode the areaCode to set
     */
    public void setAreaCode(String inareaCode) {
        this.areaCode = inareaCode;
    }

    /**
     * @return the areaCode
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * @param inareaName the areaName to set
     */
    public void setAreaName(String inareaName) {
        this.areaName = inareaName;
    }

    /**
     * @return the areaName
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * @param inisAreaManager the isAreaManager to set
     */
    public void setIsAreaManager(Boolean inisAreaManager) {
        this.isAreaManager = inisAreaManager;
    }

    /**
     * @return the isAreaManager
     */
    public Boolean getIsAreaManager() {
        return isAreaManager;
    }
}
