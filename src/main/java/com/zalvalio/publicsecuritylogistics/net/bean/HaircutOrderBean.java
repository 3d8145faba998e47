/*
 * Holds one haircut order, with every field kept as a String and null until its setter is called.
 * Nothing here checks or converts a value. The order links to two nested objects, a Barber through
 * scPosHairUser and a Comment through scPosHairLog, and these start out null as well. Barber and
 * Comment are inner (non-static) classes, so each instance needs an enclosing HaircutOrderBean,
 * created as order.new Barber(). Serializing one of them therefore also writes out its enclosing
 * order.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

/**
 * 理发订单Bean
 */
public class HaircutOrderBean implements Serializable {
    private String hairSort;
    private String hairCode; //理发编码
    private String userCode; //用户编码
    private String linkUserName; //联系人
    private String linkUserTel; //联系电话
    private String hairPayTime;
    private String hairWdate; //预约日期
    private String hairWtime; //预约时间
    /**
     * Both amounts are strings, so callers must parse them before comparing or doing arithmetic.
     * For example, "12.5" and "12.50" are unequal as strings, but new
     * BigDecimal("12.5").compareTo(new BigDecimal("12.50")) returns 0.
     */
    private String hairMoney; //订单应付金额
    private String hairMoneyShifu; //订单实付金额
    /**
     * The status is a String, so compare it with equals; == tests object identity and can fail on
     * equal text.
     */
    private String hairStatus; //订单状态
    private String orderNo;
    private String userName;

    /**
     * logMsg and logReply here are separate from the fields of the same names in Comment. Setting
     * one pair never updates the other, so a reader must know which pair was filled.
     */
    private String logMsg;
    private String logReply;

    /**
     * Returns the stored Comment reference itself, so changes made through it show up in this
     * order. It returns null if setScPosHairLog was never called.
     */
    public Comment getScPosHairLog() {
        return scPosHairLog;
    }

    public void setScPosHairLog(Comment scPosHairLog) {
        this.scPosHairLog = scPosHairLog;
    }

    /**
     * Placing the field after its accessors has no effect; Java resolves fields anywhere in the
     * class body.
     */
    private Comment scPosHairLog;

    /**
     * Returns the stored Barber reference, or null if none was set. Its userCode and userName are
     * separate from this order's own fields with those names.
     */
    public Barber getScPosHairUser() {
        return scPosHairUser;
    }

    public void setScPosHairUser(Barber scPosHairUser) {
        this.scPosHairUser = scPosHairUser;
    }

    private Barber scPosHairUser;



    public String getHairSort() {
        return hairSort;
    }

    public void setHairSort(String hairSort) {
        this.hairSort = hairSort;
    }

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

    public String getHairPayTime() {
        return hairPayTime;
    }

    public void setHairPayTime(String hairPayTime) {
        this.hairPayTime = hairPayTime;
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

    public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public String getLogReply() {
        return logReply;
    }

    public void setLogReply(String logReply) {
        this.logReply = logReply;
    }

    /**
     * Inner class whose instances keep a hidden reference to the HaircutOrderBean that created
     * them. It is Serializable, and serializing it also serializes that enclosing order, which
     * works because the outer class is Serializable too.
     */
    public class Barber implements Serializable{
        private String hmCode; //理发师编码
        private String userCode; //用户编码
        private String userName; //用户昵称
        private String userName2; //用户姓名
        private String userPhoto; //用户头像

        public String getHmCode() {
            return hmCode;
        }

        public void setHmCode(String hmCode) {
            this.hmCode = hmCode;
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

        public String getUserName2() {
            return userName2;
        }

        public void setUserName2(String userName2) {
            this.userName2 = userName2;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }

    /**
     * Inner class holding the rating and text for an order. Like Barber, it needs an enclosing
     * order to be constructed.
     */
    public class Comment implements Serializable{
        private String logMsg;
        private String logReply;
        /**
         * A primitive float that defaults to 0.0f, so a Comment whose star value was never set
         * cannot be told apart from one rated zero.
         */
        private float logStar;

        public String getLogMsg() {
            return logMsg;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }

        public String getLogReply() {
            return logReply;
        }

        public void setLogReply(String logReply) {
            this.logReply = logReply;
        }

        public float getLogStar() {
            return logStar;
        }

        public void setLogStar(float logStar) {
            this.logStar = logStar;
        }
    }
}
