/*
 * Holds a list of Item lines plus meal_taking_time, discount and discountMoney, all as strings
 * behind plain getters and setters. The outer class and Item both implement Serializable. Because
 * Item is a non-static inner class, each Item keeps a hidden reference to the CartBean that
 * created it, so serializing one Item carries its enclosing CartBean along. No value is derived or
 * validated here.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

public class CartBean implements Serializable {

    /**
     * Null until set. The getter hands back this same list, so adding, removing or reordering
     * items through it changes the bean directly.
     */
    private List<Item> scPosOrdersDetailList;

    private String meal_taking_time;

    /**
     * discount and discountMoney are independent strings. Nothing here computes one from the other
     * or from the item amounts, so the caller has to keep them consistent.
     */
    private String discount;

    private String discountMoney;

    public List<Item> getScPosOrdersDetailList() {
        return scPosOrdersDetailList;
    }

    public void setScPosOrdersDetailList(List<Item> scPosOrdersDetailList) {
        this.scPosOrdersDetailList = scPosOrdersDetailList;
    }

    public String getMeal_taking_time() {
        return meal_taking_time;
    }

    public void setMeal_taking_time(String meal_taking_time) {
        this.meal_taking_time = meal_taking_time;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Creating an Item outside this class needs an enclosing CartBean, as in cart.new Item().
     */
    public class Item implements Serializable {
        /**
         * A plain boolean, false on a new Item, that only setChecked changes; it is kept apart
         * from the string fields.
         */
        private boolean checked;

        private String detailCode;

        private String oHuoDate;

        private String gCode;

        private String gname;

        /**
         * gOrderPrice, gOrderCount, gOrderMoney and gOrderMoneyShifu are separate strings. No code
         * here multiplies price by count or ties the money fields together, so the caller must
         * parse them and work out any totals.
         */
        private String gOrderPrice;

        private String gOrderCount;

        private String gOrderMoney;

        private String gOrderMoneyShifu;

        private String orderno;

        private String gImg;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDetailCode() {
            return detailCode;
        }

        public void setDetailCode(String detailCode) {
            this.detailCode = detailCode;
        }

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
