/*
 * Pairs an order count, kept as a string, with a single UserInfomation object. Both can be given
 * at construction or through setters and are returned as stored.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 个人中心数据封装
 */
public class Myself {
    private String goodsOrderListNum;//订单数
    private UserInfomation scPosUserList;//个人信息

    public Myself() {
        super();
    }

    public Myself(String goodsOrderListNum, UserInfomation scPosUserList) {
        this.goodsOrderListNum = goodsOrderListNum;
        this.scPosUserList = scPosUserList;
    }

    public String getGoodsOrderListNum() {
        return goodsOrderListNum;
    }

    public void setGoodsOrderListNum(String goodsOrderListNum) {
        this.goodsOrderListNum = goodsOrderListNum;
    }

    public UserInfomation getScPosUserList() {
        return scPosUserList;
    }

    public void setScPosUserList(UserInfomation scPosUserList) {
        this.scPosUserList = scPosUserList;
    }

    /**
     * Embeds scPosUserList through its own toString, so the output depends on how UserInfomation
     * prints itself; a null user prints as null.
     */
    @Override
    public String toString() {
        return "Myself{" +
                "goodsOrderListNum='" + goodsOrderListNum + '\'' +
                ", scPosUserList=" + scPosUserList +
                '}';
    }
}
