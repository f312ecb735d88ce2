/*
 * Plain mutable holder for the role details the game reports through RoleInfoWrapper. All fields
 * are text and start null, and this class checks none of them.
 */
package com.dranolix.gamesdk.model.params;

/**
 * The game role that the game reports; otherJsonData must be a JSON object to be forwarded.
 */
public class OUniRoleInfo {

    private String submitType;
    private String roleId;
    private String rolename;
    private String roleLevel;
    private String serviceId;
    private String serviceName;
    private String roleCreateTime;
    /**
     * The facade tests show that "{\"vip\":3}" reaches the channel plugin unchanged. "not json"
     * arrives there as null, while the rest of the role still goes through.
     */
    private String otherJsonData;

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getOtherJsonData() {
        return otherJsonData;
    }

    public void setOtherJsonData(String otherJsonData) {
        this.otherJsonData = otherJsonData;
    }
}
