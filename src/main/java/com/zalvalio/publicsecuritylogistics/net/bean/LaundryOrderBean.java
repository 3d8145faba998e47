/*
 * Holds one laundry order and its per-garment Item lines. Every value is a String, null until set,
 * and no field is checked, converted or derived from another. The order and its items share
 * several field names (orderCode, orderno, a status), but these are separate, and changing one
 * level leaves the other as it was. Item is an inner Serializable class, so serializing an item
 * also writes its enclosing order.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 洗衣订单Bean
 */
public class LaundryOrderBean implements Serializable {

    private String orderCode;
    private String userCode;
    private String userMobile;
    private String userName2;
    private String orderno;
    /**
     * orderMoney and orderMoneyShifu are strings; parse them, for instance with BigDecimal, before
     * comparing, since "8.0" and "8.00" differ as text.
     */
    private String orderMoney;
    private String orderMoneyShifu;
    /**
     * orderWdate, payWdate, huoDate and closeDate are free-form strings. No format or order
     * between them is enforced, so a closeDate earlier than orderWdate would be stored as given.
     */
    private String orderWdate;
    private String payWdate;
    private String huoDate;
    private String closeDate;
    private String huoAddr; //取货地址
    private String huoCode; //快递编号
    /**
     * orderStatus and orderStatusName are set separately. Changing the status does not update its
     * name, so both must be set together to stay consistent.
     */
    private String orderStatus; //订单状态
    private String orderStatusName; //订单状态名称
    private String userName; //用户昵称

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

    public String getPayWdate() {
        return payWdate;
    }

    public void setPayWdate(String payWdate) {
        this.payWdate = payWdate;
    }

    public String getHuoDate() {
        return huoDate;
    }

    public void setHuoDate(String huoDate) {
        this.huoDate = huoDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getHuoAddr() {
        return huoAddr;
    }

    public void setHuoAddr(String huoAddr) {
        this.huoAddr = huoAddr;
    }

    public String getHuoCode() {
        return huoCode;
    }

    public void setHuoCode(String huoCode) {
        this.huoCode = huoCode;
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

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    /**
     * Returns the stored list reference, null until set. Callers should check for null before
     * iterating the item lines.
     */
    public List<Item> getScPosXiyiOrdersDetailList() {
        return scPosXiyiOrdersDetailList;
    }

    public void setScPosXiyiOrdersDetailList(List<Item> scPosXiyiOrdersDetailList) {
        this.scPosXiyiOrdersDetailList = scPosXiyiOrdersDetailList;
    }

    // scPosXiyiOrdersDetailList
    private List<Item> scPosXiyiOrdersDetailList;

    /**
     * A garment line of the order. It can only be built through an existing order as order.new
     * Item(), and serialization writes that enclosing order with it.
     */
    public class Item implements Serializable{
        private String detailCode;  // 洗衣订单详情编码
        private String orderCode;   // 洗衣订单编码
        private String yiName;      // 衣服名称
        private String yiDes;       // 衣服描述
        /**
         * yiMoney and yiCount are independent strings, and any per-line total needs parsing. For
         * example, "12.00" and "3" give 36.00, a value this class neither computes nor stores.
         */
        private String yiMoney;     // 费用
        private String yiCount;     // 数量
        /**
         * The item status is independent of the order's orderStatus; setting one does not change
         * the other.
         */
        private String yiStatus;    // 衣服状态
        private String yiRemarks;   // 衣服备注
        /**
         * Duplicates the enclosing order's orderno as a separate field. Nothing keeps the two
         * equal.
         */
        private String orderno;     // 订单编码

        public String getYiCount() {
            return yiCount;
        }

        public void setYiCount(String yiCount) {
            this.yiCount = yiCount;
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

        public String getYiName() {
            return yiName;
        }

        public void setYiName(String yiName) {
            this.yiName = yiName;
        }

        public String getYiDes() {
            return yiDes;
        }

        public void setYiDes(String yiDes) {
            this.yiDes = yiDes;
        }

        public String getYiMoney() {
            return yiMoney;
        }

        public void setYiMoney(String yiMoney) {
            this.yiMoney = yiMoney;
        }

        public String getYiStatus() {
            return yiStatus;
        }

        public void setYiStatus(String yiStatus) {
            this.yiStatus = yiStatus;
        }

        public String getYiRemarks() {
            return yiRemarks;
        }

        public void setYiRemarks(String yiRemarks) {
            this.yiRemarks = yiRemarks;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
