/*
 * Holds one order header and a separate list of its line items as plain serializable data, with
 * getters and setters and no logic. Order and Good are non-static inner classes, so each needs an
 * enclosing TakeOutResultBean to be created, and serializing either one writes out that bean too.
 * The header has no list of its own; the items sit beside it on the outer bean, and nothing here
 * checks that they belong to it.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the default one and breaks reading
 * older serialized instances.
 */
public class TakeOutResultBean implements Serializable {
    private List<Good> posOrdersDetailList;
    private Order newOrder;

    /**
     * Returns the stored list itself, null until set; edits made through it change this bean.
     */
    public List<Good> getPosOrdersDetailList() {
        return posOrdersDetailList;
    }

    public void setPosOrdersDetailList(List<Good> posOrdersDetailList) {
        this.posOrdersDetailList = posOrdersDetailList;
    }

    /**
     * Returns null if never set, and calling a getter on that result throws NullPointerException.
     */
    public Order getNewOrder() {
        return newOrder;
    }

    public void setNewOrder(Order newOrder) {
        this.newOrder = newOrder;
    }

    /**
     * This Order is distinct from the one in TakeOutOrderbean despite the same simple name; it has
     * fewer fields and no item or log lists.
     */
    public class Order implements Serializable {
        private String orderCode;
        private String orderno;
        private String oOrderMoney;
        private String oOrderMoneyShifu;
        private String oOrderWdate;
        private String oHuoDate;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getoOrderMoney() {
            return oOrderMoney;
        }

        public void setoOrderMoney(String oOrderMoney) {
            this.oOrderMoney = oOrderMoney;
        }

        public String getoOrderMoneyShifu() {
            return oOrderMoneyShifu;
        }

        public void setoOrderMoneyShifu(String oOrderMoneyShifu) {
            this.oOrderMoneyShifu = oOrderMoneyShifu;
        }

        public String getoOrderWdate() {
            return oOrderWdate;
        }

        public void setoOrderWdate(String oOrderWdate) {
            this.oOrderWdate = oOrderWdate;
        }

        public String getoHuoDate() {
            return oHuoDate;
        }

        public void setoHuoDate(String oHuoDate) {
            this.oHuoDate = oHuoDate;
        }
    }

    /**
     * Every field is a String, and oHuoDate and orderno repeat values that also exist on Order;
     * nothing keeps the copies equal.
     */
    public class Good implements Serializable {
        private String gOrderMoneyShifu;
        private String gOrderCount;
        private String gOrderMoney;
        /**
         * gOrderPrice, gOrderCount and gOrderMoney are stored independently; no total is computed
         * here.
         */
        private String gOrderPrice;
        private String gCode;
        private String gname;
        private String orderno;
        private String gImg;
        private String oHuoDate;

        public String getoHuoDate() {
            return oHuoDate;
        }

        public void setoHuoDate(String oHuoDate) {
            this.oHuoDate = oHuoDate;
        }

        public String getgCode() {
            return gCode;
        }

        public void setgCode(String gCode) {
            this.gCode = gCode;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getgOrderPrice() {
            return gOrderPrice;
        }

        public void setgOrderPrice(String gOrderPrice) {
            this.gOrderPrice = gOrderPrice;
        }

        public String getgOrderCount() {
            return gOrderCount;
        }

        public void setgOrderCount(String gOrderCount) {
            this.gOrderCount = gOrderCount;
        }

        public String getgOrderMoney() {
            return gOrderMoney;
        }

        public void setgOrderMoney(String gOrderMoney) {
            this.gOrderMoney = gOrderMoney;
        }

        public String getgOrderMoneyShifu() {
            return gOrderMoneyShifu;
        }

        public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
            this.gOrderMoneyShifu = gOrderMoneyShifu;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getgImg() {
            return gImg;
        }

        public void setgImg(String gImg) {
            this.gImg = gImg;
        }
    }
}
