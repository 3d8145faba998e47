/*
 * Login request body. account_number and code can be set and read back, while deviceNo can only be
 * set, because it has no getter.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class LoginUser {
    private String account_number;
    private String code;
    private String deviceNo;

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
