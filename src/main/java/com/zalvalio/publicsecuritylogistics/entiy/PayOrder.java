/*
 * Request body set by the caller: orderCode, orderMoney and payType have setters but no getters,
 * so nothing in this class reads them back.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class PayOrder {
    private String orderCode;
    private String orderMoney;
    private String payType;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
