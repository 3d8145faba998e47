/*
 * Carries a nested tree of order data as plain fields with getters and setters, and no method
 * computes or checks anything. A DrinkOrderBean holds two discount Strings and a list of Item.
 * Each Item holds its own Strings, a list of Order, a list of Comment and one Address, and each
 * Order holds one Good. All nested classes are non-static, so each needs an enclosing instance:
 * bean.new Item(), item.new Order(), detail.new Good(), item.new Comment(), item.new Address().
 * Serializing any nested object with ObjectOutputStream also writes its enclosing objects through
 * the hidden outer reference. Every enclosing type here implements Serializable, so the chain can
 * be written.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Its getters return the last value set, or null if the setter was never called.
 */
public class DrinkOrderBean implements Serializable {

    /**
     * Both discount values are kept as text, and nothing here parses or relates them. A caller
     * that needs numbers must convert them itself and handle null or non-numeric text.
     */
    private String discount;
    private String discountMoney;


    /**
     * Returns the very list passed to the setter, not a copy, so changes made through either
     * reference show in this bean. Returns null until the setter has run.
     */
    public List<Item> getScPosGoodsOrderList() {
        return scPosGoodsOrderList;
    }

    public void setScPosGoodsOrderList(List<Item> scPosGoodsOrderList) {
        this.scPosGoodsOrderList = scPosGoodsOrderList;
    }

    private List<Item> scPosGoodsOrderList;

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
     * One entry of the outer list. Its position in the source has no effect: fields, accessors and
     * nested types can be declared in any order in Java.
     */
    public class Item implements Serializable {
        private String remarks;
        private String updateTime;
        /**
         * Amounts, prices and counts are all Strings, and no method links them. For example,
         * gOrderPrice "2.50" and gOrderCount "4" only give 10.00 after the caller parses and
         * multiplies them, and gOrderMoney is not updated to match.
         */
        private String oOrderMoney;
        private String oOrderMoneyShifu;
        private String orderno;
        private String gImg;
        private String detailGuige;
        private String oHuoDate;
        private String gOrderPrice;
        private String gOrderCount;
        private String gOrderMoney;
        private String gOrderMoneyShifu;
        private String oOrderWdate;
        private String orderCode;
        private String detailCode;
        private String roomname;
        private String orderType2;
        private String oPayWdate;
        private String orderType3;
        private String huoType;
        private String huoTypeName;
        private String orderno2;
        private String orderStatus;
        private String userName2;
        private String orderStatusName;
        private String syCode;
        private String orderType;
        private String userMobile;
        private String userName;
        /**
         * Each element must be an Order created from some Item instance. Java does not require
         * that instance to be the Item holding this list, so the hidden outer reference of an
         * element can point elsewhere.
         */
        private List<Order> scPosOrdersDetailList;
        private String userCode;
        /**
         * Holds Comment objects, which are created from an Item just as Order objects are. The
         * list is stored and returned as given, with no copy and no null check.
         */
        private List<Comment> scPosOrdersLogList;
        private String unitCode;

        public List<Comment> getScPosOrdersLogList() {
            return scPosOrdersLogList;
        }

        public void setScPosOrdersLogList(List<Comment> scPosOrdersLogList) {
            this.scPosOrdersLogList = scPosOrdersLogList;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The lowercase o after get is deliberate for bean introspection. getoPayWdate yields
         * property oPayWdate, matching the field, whereas getOPayWdate would yield OPayWdate
         * because the first two letters would be uppercase. The same holds for the other o- and
         * g-prefixed accessors.
         */
        public String getoPayWdate() {
            return oPayWdate;
        }

        public void setoPayWdate(String oPayWdate) {
            this.oPayWdate = oPayWdate;
        }

        public String getOrderType2() {
            return orderType2;
        }

        public void setOrderType2(String orderType2) {
            this.orderType2 = orderType2;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getOrderType3() {
            return orderType3;
        }

        public void setOrderType3(String orderType3) {
            this.orderType3 = orderType3;
        }

        public String getHuoType() {
            return huoType;
        }

        public void setHuoType(String huoType) {
            this.huoType = huoType;
        }

        public String getHuoTypeName() {
            return huoTypeName;
        }

        public void setHuoTypeName(String huoTypeName) {
            this.huoTypeName = huoTypeName;
        }

        public String getOrderno2() {
            return orderno2;
        }

        public void setOrderno2(String orderno2) {
            this.orderno2 = orderno2;
        }

        /**
         * Returns the single Address stored by the setter, or null. The field itself is declared
         * further down, which makes no difference to behaviour.
         */
        public Address getScFrameUserAddr() {
            return scFrameUserAddr;
        }

        public void setScFrameUserAddr(Address scFrameUserAddr) {
            this.scFrameUserAddr = scFrameUserAddr;
        }

        private Address scFrameUserAddr;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserName2() {
            return userName2;
        }

        public void setUserName2(String userName2) {
            this.userName2 = userName2;
        }

        /**
         * Order-level money fields are separate from the g-prefixed per-goods fields. Nothing here
         * keeps oOrderMoney equal to the sum of the detail amounts.
         */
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

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public List<Order> getScPosOrdersDetailList() {
            return scPosOrdersDetailList;
        }

        public void setScPosOrdersDetailList(List<Order> scPosOrdersDetailList) {
            this.scPosOrdersDetailList = scPosOrdersDetailList;
        }

        /**
         * The only primitive field in Item. A new Item therefore reports false rather than null,
         * and no method sets it except setChecked.
         */
        private boolean checked;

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

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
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

        /**
         * Declared late but behaves like the other fields. The same names also exist in Order, so
         * an Item and each of its detail Orders carry independent copies that nothing keeps in
         * sync.
         */
        private String gCode;
        private String gname;

        public String getoHuoDate() {
            return oHuoDate;
        }

        public void setoHuoDate(String oHuoDate) {
            this.oHuoDate = oHuoDate;
        }

        /**
         * Introspection gives property gCode here, while Comment.getGcode gives gcode. The two
         * classes therefore expose the same kind of code under different property names.
         */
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

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getSyCode() {
            return syCode;
        }

        public void setSyCode(String syCode) {
            this.syCode = syCode;
        }

        /**
         * Like the order totals, this price is text. Parsing, rounding and currency handling are
         * left to whoever reads it.
         */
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getDetailGuige() {
            return detailGuige;
        }

        public void setDetailGuige(String detailGuige) {
            this.detailGuige = detailGuige;
        }

        /**
         * A detail line inside an Item's scPosOrdersDetailList. It repeats several Item field
         * names (detailCode, orderCode, gCode, orderno and others) as its own independent fields.
         */
        public class Order implements Serializable {
            private String detailCode;
            private String orderCode;
            private String gCode;
            private String gname;
            private String gOrderPrice;
            private String gOrderCount;
            private String gOrderMoney;
            private String gOrderMoneyShifu;
            private String orderno;
            private String gImg;
            private String detailGuige;
            /**
             * The score is a String here. Comment.logStar is a float, so moving a value between
             * them needs an explicit parse or format.
             */
            private String score;
            /**
             * One Good per detail line, which must be created with detail.new Good(). It is null
             * until set.
             */
            private Good scPosGoods;
            /**
             * Order and its Good each have their own gDiscount field. Setting one leaves the other
             * unchanged.
             */
            private String gDiscount;

            public String getgDiscount() {
                return gDiscount;
            }

            public void setgDiscount(String gDiscount) {
                this.gDiscount = gDiscount;
            }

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

            public String getDetailGuige() {
                return detailGuige;
            }

            public void setDetailGuige(String detailGuige) {
                this.detailGuige = detailGuige;
            }

            public Good getScPosGoods() {
                return scPosGoods;
            }

            public void setScPosGoods(Good scPosGoods) {
                this.scPosGoods = scPosGoods;
            }

            /**
             * Innermost level of the tree. Its enclosing chain is Order, then Item, then
             * DrinkOrderBean, and serializing a Good writes all three.
             */
            public class Good implements Serializable {
                /**
                 * Price and star values are Strings. Good.logStar is text, unlike the float
                 * Comment.logStar.
                 */
                private String goutPrice;
                private String logStar;
                private String cateCode;
                private String gDiscount;

                public String getgDiscount() {
                    return gDiscount;
                }

                public void setgDiscount(String gDiscount) {
                    this.gDiscount = gDiscount;
                }

                public String getGoutPrice() {
                    return goutPrice;
                }

                public void setGoutPrice(String goutPrice) {
                    this.goutPrice = goutPrice;
                }

                public String getLogStar() {
                    return logStar;
                }

                public void setLogStar(String logStar) {
                    this.logStar = logStar;
                }

                public String getCateCode() {
                    return cateCode;
                }

                public void setCateCode(String cateCode) {
                    this.cateCode = cateCode;
                }

            }

        }


        /**
         * An entry in Item's scPosOrdersLogList. Being an inner class of Item, it is created with
         * item.new Comment().
         */
        public class Comment implements Serializable {
            private String logCode;
            private String orderCode;
            private String detailCode;
            /**
             * Spelled gcode, while Item and Order use gCode. The accessors getGcode and getgCode
             * map to different property names.
             */
            private String gcode;
            /**
             * A primitive float, so an unset Comment reports 0.0 rather than null. A real zero
             * rating cannot be told apart from a missing one.
             */
            private float logStar;
            private String gname;
            private String userCode;
            private String userName;
            private String oOrderWdate;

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

            public float getLogStar() {
                return logStar;
            }

            public void setLogStar(float logStar) {
                this.logStar = logStar;
            }

            /**
             * Camel-cased orderNo, unlike orderno in Item and Order. getOrderNo yields property
             * orderNo, so the two spellings are distinct keys.
             */
            private String orderNo;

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

        /**
         * One Address per Item, reached through scFrameUserAddr and created with item.new
         * Address(). It repeats user fields that also exist on Item, with nothing keeping them in
         * sync.
         */
        public class Address implements Serializable {
            private String userCode;
            private String userName;
            private String userMobile;
            private String areaCode;
            private String addrAddr;
            /**
             * Kept as a String rather than a boolean. A caller must compare the text itself, and
             * null is possible when no value was set.
             */
            private String isDefault;
            private String addrCode;

            public String getAddrCode() {
                return addrCode;
            }

            public void setAddrCode(String addrCode) {
                this.addrCode = addrCode;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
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

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAddrAddr() {
                return addrAddr;
            }

            public void setAddrAddr(String addrAddr) {
                this.addrAddr = addrAddr;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }


        }

    }

}
