/*
 * Request body for adding an address. It has the same fields as AddressBean except addrCode, each
 * set by the caller, and no getters, so nothing here reads them back.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class AddAddressBean {
    private String userName;
    private String userMobile;
    private String areaCode;
    private String addrAddr;
    private String isDefault;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
