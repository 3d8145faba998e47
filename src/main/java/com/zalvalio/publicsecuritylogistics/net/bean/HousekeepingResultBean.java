/*
 * Read-only record of a placed service order: code, number, two money amounts, contact details,
 * remarks and orderWdate. Being Serializable, it can go into a Bundle or an Intent. All amounts
 * are Strings, so callers must parse them before any arithmetic, for example with BigDecimal as
 * SelectGuigeDialog does.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

public class HousekeepingResultBean implements Serializable {
    private String orderCode;
    private String orderno;
    private String orderMoney;
    private String orderMoneyShifu;
    private String userAddr;
    private String userName2;
    private String userMobile;
    private String remarks;
    private String orderWdate;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderMoneyShifu() {
        return orderMoneyShifu;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public String getUserName2() {
        return userName2;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOrderWdate() {
        return orderWdate;
    }
}
