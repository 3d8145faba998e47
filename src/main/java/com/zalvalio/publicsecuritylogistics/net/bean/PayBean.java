/*
 * Payment request values (amount, order number, order type) set through setters; with no getters,
 * the private fields are read only reflectively, as Gson does.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class PayBean {
    private String acMoney;
    private String orderno;
    private String orderType;

    public void setAcMoney(String acMoney) {
        this.acMoney = acMoney;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
