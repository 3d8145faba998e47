/*
 * Holds one housekeeping order in three levels. Order-level strings sit at the top,
 * scPosJiazhOrdersDetailList holds its Item entries, and each Item holds a list of
 * ServicePersonBean. Every value is a String or a List, null until set, with no validation or
 * conversion. Several names repeat between the order and its items (detailCode, orderCode,
 * orderno, orderMoney), but these are separate fields, and setting one level never changes the
 * other. Item is an inner class, so serializing an Item also writes its enclosing order.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 家政订单详情Bean
 */
public class HousekeepingOrderBean implements Serializable {

    /**
     * A detailCode exists both here and on each Item, and the two are not linked.
     */
    private String detailCode;
    private String orderCode;
    private String userCode;
    private String userMobile;
    private String userName2;
    private String payWdate;
    /**
     * The accessors keep the lowercase g of the field name, giving getgExpiryDate and
     * setgExpiryDate rather than getGExpiryDate.
     */
    private String gExpiryDate;
    private String remarks;

    public String getPayWdate() {
        return payWdate;
    }

    public void setPayWdate(String payWdate) {
        this.payWdate = payWdate;
    }

    public String getgExpiryDate() {
        return gExpiryDate;
    }

    public void setgExpiryDate(String gExpiryDate) {
        this.gExpiryDate = gExpiryDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }



    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    /**
     * Declared after its accessors, which is legal in Java; it defaults to null.
     */
    private String userAddr;

    // Order
    private String orderno;      // 订单号
    /**
     * orderMoney and orderMoneyShifu are both strings, so any difference between the amount due
     * and the amount paid must be computed by parsing them. For example, "30.00" and "25.00" give
     * a difference of 5.00 once converted with BigDecimal.
     */
    private String orderMoney;   // 订单所需支付金额
    private String orderMoneyShifu; // 订单实付金额
    private String orderWdate;   // 订单创建时间
    /**
     * A String status, so compare it with equals and not ==.
     */
    private String orderStatus;  // 订单状态
    private String userName;     // 用户姓名

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderMoneyShifu() {
        return orderMoneyShifu;
    }

    public void setOrderMoneyShifu(String orderMoneyShifu) {
        this.orderMoneyShifu = orderMoneyShifu;
    }

    public String getOrderWdate() {
        return orderWdate;
    }

    public void setOrderWdate(String orderWdate) {
        this.orderWdate = orderWdate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    // scPosJiazhOrdersDetailList   JSONArray
    private List<Item> scPosJiazhOrdersDetailList;

    /**
     * Returns the stored list itself, not a copy, so edits to it change this order. It is null
     * until set, and iterating it without a null check throws NullPointerException.
     */
    public List<Item> getScPosJiazhOrdersDetailList() {
        return scPosJiazhOrdersDetailList;
    }

    public void setScPosJiazhOrdersDetailList(List<Item> scPosJiazhOrdersDetailList) {
        this.scPosJiazhOrdersDetailList = scPosJiazhOrdersDetailList;
    }

    /**
     * A line of the order. As an inner class, it can only be created through an existing
     * HousekeepingOrderBean, as order.new Item().
     */
    public class Item implements Serializable{
        private String detailCode;   // 订单详细编码
        private String orderCode;    // 订单编码
        private String gcode;        // 商品编码
        /**
         * orderFwCount, orderFwLastCount and orderFwLastDate are plain independent Strings.
         * Setting one never updates the others, so a value of "4" here alongside "1" in
         * orderFwLastCount is stored exactly as given.
         */
        private String orderFwCount; // 服务次数
        private String orderFwLastDate;
        /**
         * orderCount, orderMoney and orderPrice are not tied together. For example, a price of
         * "25.00" with a count of "2" does not force orderMoney to "50.00"; any such check needs
         * parsing outside this class.
         */
        private String orderCount;   // 订单数量
        private String orderMoney;   // 订单金额
        private String orderPrice;
        private String orderno;      // 订单号
        private String gimg;         // 商品小图
        private String viewName;     // 商品标题

        /**
         * Nested list at the third level; null until setScPosJiazhOrdersDetailFwList is called.
         */
        private List<ServicePersonBean> scPosJiazhOrdersDetailFwList;

        public String getOrderFwLastDate() {
            return orderFwLastDate;
        }

        public void setOrderFwLastDate(String orderFwLastDate) {
            this.orderFwLastDate = orderFwLastDate;
        }

        public List<ServicePersonBean> getScPosJiazhOrdersDetailFwList() {
            return scPosJiazhOrdersDetailFwList;
        }

        public void setScPosJiazhOrdersDetailFwList(List<ServicePersonBean> scPosJiazhOrdersDetailFwList) {
            this.scPosJiazhOrdersDetailFwList = scPosJiazhOrdersDetailFwList;
        }

        public String getGimg() {
            return gimg;
        }

        public void setGimg(String gimg) {
            this.gimg = gimg;
        }

        public String getDetailCode() {
            return detailCode;
        }

        public void setDetailCode(String detailCode) {
            this.detailCode = detailCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getGcode() {
            return gcode;
        }

        public void setGcode(String gcode) {
            this.gcode = gcode;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderFwCount() {
            return orderFwCount;
        }

        public void setOrderFwCount(String orderFwCount) {
            this.orderFwCount = orderFwCount;
        }

        public String getOrderFwLastCount() {
            return orderFwLastCount;
        }

        public void setOrderFwLastCount(String orderFwLastCount) {
            this.orderFwLastCount = orderFwLastCount;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getViewName() {
            return viewName;
        }

        public void setViewName(String viewName) {
            this.viewName = viewName;
        }

        /**
         * Declared at the end of Item, which is legal; Java fields can appear after the methods
         * that use them.
         */
        private String orderFwLastCount;
    }
}
