/*
 * Wraps the order-creation response as one list of order items, each holding order, contact and
 * photo details as strings. The outer bean only stores and returns the list, and the getter hands
 * back the same list rather than a copy. Both the outer class and the nested Item implement
 * Serializable. Because Item is a non-static inner class, serializing an item also writes its
 * enclosing bean, which works only because that bean is Serializable as well.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请求生成订单是返回的数据封装
 */
public class TakeOrderBean implements Serializable {

    /**
     * hairCode : 1539746984284T4WFV
     * userCode : C10
     * hairWdate : 2018-10-17
     * hairWtime : 11:18
     * hairSort : 02
     * hairMoney : 0.02
     * hairMoneyShifu : 0.00
     * hairStatus : 10
     * orderNo : HAIR1539746983671
     */

    private List<Item> scPosHairList;

    /**
     * Returns null until a list is set, and a set list may be empty, so a caller reading the first
     * order must check both cases.
     */
    public List<Item> getScPosHairList() {
        return scPosHairList;
    }

    public void setScPosHairList(List<Item> scPosHairList) {
        this.scPosHairList = scPosHairList;
    }

    /**
     * Being a non-static inner class, an Item can only be created with an enclosing TakeOrderBean,
     * as in bean.new Item().
     */
    public class Item implements Serializable{
        private String hairCode;
        private String userCode;
        private String linkUserName;
        private String linkUserTel;
        private String hairWdate;
        private String hairWtime;
        private String hairSort;
        private String hairMoney;
        private String hairMoneyShifu;
        /**
         * Kept as a raw string code, and nothing here maps it to a meaning or checks its value.
         */
        private String hairStatus;
        private String orderNo;

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        /**
         * Declared between accessors rather than with the other fields, and absent from the sample
         * above; its placement has no effect on behavior.
         */
        private String userPhoto;


        public String getHairCode() {
            return hairCode;
        }

        public void setHairCode(String hairCode) {
            this.hairCode = hairCode;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getLinkUserName() {
            return linkUserName;
        }

        public void setLinkUserName(String linkUserName) {
            this.linkUserName = linkUserName;
        }

        public String getLinkUserTel() {
            return linkUserTel;
        }

        public void setLinkUserTel(String linkUserTel) {
            this.linkUserTel = linkUserTel;
        }

        public String getHairWdate() {
            return hairWdate;
        }

        public void setHairWdate(String hairWdate) {
            this.hairWdate = hairWdate;
        }

        public String getHairWtime() {
            return hairWtime;
        }

        public void setHairWtime(String hairWtime) {
            this.hairWtime = hairWtime;
        }

        public String getHairSort() {
            return hairSort;
        }

        public void setHairSort(String hairSort) {
            this.hairSort = hairSort;
        }

        public String getHairMoney() {
            return hairMoney;
        }

        public void setHairMoney(String hairMoney) {
            this.hairMoney = hairMoney;
        }

        public String getHairMoneyShifu() {
            return hairMoneyShifu;
        }

        public void setHairMoneyShifu(String hairMoneyShifu) {
            this.hairMoneyShifu = hairMoneyShifu;
        }

        public String getHairStatus() {
            return hairStatus;
        }

        public void setHairStatus(String hairStatus) {
            this.hairStatus = hairStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
