/*
 * Request body for a service order: contact fields and remarks, plus a list of Item lines that
 * each carry a goods code, a count and their own remarks. Every field is set by the caller and has
 * no getter, so nothing in the class reads them back.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

public class AddHousekeepingBean {
    private String userAddr;
    private String userName2;
    private String userMobile;
    private String remarks;
    private List<Item> scPosJiazhOrdersDetailList;

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScPosJiazhOrdersDetailList(List<Item> scPosJiazhOrdersDetailList) {
        this.scPosJiazhOrdersDetailList = scPosJiazhOrdersDetailList;
    }

    /**
     * Item is a non-static inner class, so every instance needs an enclosing AddHousekeepingBean
     * and is created as outer.new Item().
     */
    public class Item {
        private String gcode;
        private String orderCount;
        private String remarks;

        public void setGcode(String gcode) {
            this.gcode = gcode;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
