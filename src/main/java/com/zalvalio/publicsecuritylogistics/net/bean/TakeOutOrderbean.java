/*
 * Holds a list of orders, each carrying its line items and its log entries, as plain serializable
 * data with getters and setters and no logic. The nesting goes three levels: TakeOutOrderbean owns
 * Order, and Order owns Good and Comment. All are non-static inner classes, so a Good needs an
 * Order instance, which in turn needs a TakeOutOrderbean. Money, count and date values are kept as
 * Strings, and only Comment.logStar is numeric. Nothing here checks the codes that appear at
 * several levels or keeps them in step.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one follows the class shape, and changing a
 * field breaks reading instances serialized before the change.
 */
public class TakeOutOrderbean implements Serializable{
    private List<Order> scPosGoodsOrderList;

    /**
     * Returns the stored list itself, so callers that add or remove orders change this bean; it is
     * null until set.
     */
    public List<Order> getScPosGoodsOrderList() {
        return scPosGoodsOrderList;
    }

    public void setScPosGoodsOrderList(List<Order> scPosGoodsOrderList) {
        this.scPosGoodsOrderList = scPosGoodsOrderList;
    }

    /**
     * Serializing one Order also writes its enclosing TakeOutOrderbean through the hidden outer
     * reference, and with it every other order in that list.
     */
    public class Order implements Serializable {
        private String userMobile;
        private String orderType;
        private String oHuoDate;
        private String orderStatus;
        private String orderStatusName;
        private String orderno2;
        private String orderno;
        private String userCode;
        private String orderCode;
        private String oOrderMoney;
        /**
         * oOrderMoney and oOrderMoneyShifu are separate Strings; nothing here computes one from
         * the other or from the line items.
         */
        private String oOrderMoneyShifu;
        private String oOrderWdate;
        private String userName2;
        /**
         * Holds TakeOutOrderbean.Order.Good, a different type from the Good classes in TakeOutBean
         * and TakeOutResultBean even though all share the simple name and package; putting one of
         * those in this list does not compile.
         */
        private List<Good> scPosOrdersDetailList;
        /**
         * Each entry is a Comment, the only type in this file with a numeric field, logStar.
         */
        private List<Comment> scPosOrdersLogList;

        public List<Comment> getScPosOrdersLogList() {
            return scPosOrdersLogList;
        }

        public void setScPosOrdersLogList(List<Comment> scPosOrdersLogList) {
            this.scPosOrdersLogList = scPosOrdersLogList;
        }

        public String getOrderno2() {
            return orderno2;
        }

        public void setOrderno2(String orderno2) {
            this.orderno2 = orderno2;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        /**
         * orderStatus and orderStatusName are set independently; nothing here derives the name
         * from the status.
         */
        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public List<Good> getScPosOrdersDetailList() {
            return scPosOrdersDetailList;
        }

        public void setScPosOrdersDetailList(List<Good> scPosOrdersDetailList) {
            this.scPosOrdersDetailList = scPosOrdersDetailList;
        }

        /**
         * Each line item repeats orderCode, orderno, userMobile and oHuoDate from its order; the
         * values are stored separately and can differ if only one side is set.
         */
        public class Good implements Serializable{
            private String gOrderMoneyShifu;
            /**
             * gOrderCount, gOrderPrice and gOrderMoney are independent Strings; nothing here
             * checks the product of count and price against gOrderMoney.
             */
            private String gOrderCount;
            private String gOrderMoney;
            private String orderCode;
            private String gOrderPrice;
            private String gCode;
            private String gname;
            private String userMobile;
            private String userName;
            private String oHuoDate;
            private String orderno;
            private String gImg;
            /**
             * Comment also has a detailCode field, and orderCode, userName and gname appear in
             * both classes; nothing here matches a Comment to its Good.
             */
            private String detailCode;

            /**
             * score is a String, unlike Comment.logStar, which is a float; converting between them
             * needs parsing, which throws NumberFormatException on non-numeric text.
             */
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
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

        /**
         * Comment is also an inner class of Order, so it needs an Order instance to be created,
         * and serializing one writes out that Order and the whole enclosing TakeOutOrderbean.
         */
        public class Comment implements Serializable {
            private String logCode;
            private String orderCode;
            private String detailCode;
            private String gcode;
            private String userCode;
            private String userName;
            /**
             * Spelled orderNo here but orderno in Order and Good, so code that copies between them
             * must use the matching accessors getOrderNo and getOrderno.
             */
            private String orderNo;
            private String gname;
            private String oOrderWdate;

            /**
             * Defaults to 0.0f when never set, so a zero here cannot be told apart from a missing
             * rating.
             */
            private float logStar;
            public String getLogCode() {
                return logCode;
            }

            public void setLogCode(String logCode) {
                this.logCode = logCode;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getDetailCode() {
                return detailCode;
            }

            public void setDetailCode(String detailCode) {
                this.detailCode = detailCode;
            }

            public String getGcode() {
                return gcode;
            }

            public void setGcode(String gcode) {
                this.gcode = gcode;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            /**
             * Returns the primitive value, never null.
             */
            public float getLogStar() {
                return logStar;
            }

            public void setLogStar(float logStar) {
                this.logStar = logStar;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Comment and Order both have oOrderWdate; the Comment copy is stored on its own and
             * is not read from the enclosing Order.
             */
            public String getoOrderWdate() {
                return oOrderWdate;
            }

            public void setoOrderWdate(String oOrderWdate) {
                this.oOrderWdate = oOrderWdate;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }
        }
    }
}
