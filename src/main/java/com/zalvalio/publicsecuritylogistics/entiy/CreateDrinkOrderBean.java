/*
 * Plain holder for a drink order request: cart ids, the orderType2 and huoType strings, an address
 * code and remarks. Every field is a String with a matching getter and setter, and no value is
 * checked.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class CreateDrinkOrderBean {

    private String cartIds;
    private String orderType2;
    private String huoType;
    private String addrCode;
    private String remarks;

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getOrderType2() {
        return orderType2;
    }

    public void setOrderType2(String orderType2) {
        this.orderType2 = orderType2;
    }

    public String getHuoType() {
        return huoType;
    }

    public void setHuoType(String huoType) {
        this.huoType = huoType;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
