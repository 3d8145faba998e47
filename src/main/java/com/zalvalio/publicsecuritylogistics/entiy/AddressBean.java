/*
 * Holds one saved address: contact name, mobile, area code, street text and a default flag.
 * Because it is Serializable, it can be put into a Bundle or an Intent extra. Every field except
 * addrCode can be changed after creation.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * addrCode has a getter but no setter, so only code that writes fields directly, such as a
     * reflection-based parser, fills it.
     */
    private String addrCode;
    private String userName;
    private String userMobile;
    private String areaCode;
    private String addrAddr;
    /**
     * Kept as a String rather than a boolean; nothing in this class limits which values it holds.
     */
    private String isDefault;

    public String getAddrCode() {
        return addrCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddrAddr() {
        return addrAddr;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
