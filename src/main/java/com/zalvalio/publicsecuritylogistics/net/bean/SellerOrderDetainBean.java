/*
 * Models an order-detail response in four parts: a count and waiting-time pair, one order record,
 * a list of users with name and photo, and a list of log entries with star rating and message.
 * Each part is its own nested class, and every value in them is a string, including money and star
 * fields, so callers must parse before doing arithmetic. The getters hand back the stored objects
 * and lists themselves, not copies, so changes made through them affect this bean.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

/**
 * 理发订单详情的javaBean
 */

public class SellerOrderDetainBean {

    /**
     * scPosHairCountVo : {"count":"1","waitingTime":"57分3秒"}
     */

    private Count scPosHairCountVo;
    /**
     * hairCode : 1540603270877M89RJ
     * hairWdate : 2018-10-27
     * hairWtime : 10:45
     * hairSort : 2
     * hairMoney : 0.02
     * hairMoneyShifu : 0.00
     */

    private PostHair scPosHair;

    /**
     * Stays null when never set, so a caller iterating the users must check for null first.
     */
    private List<User> scPosHairUserList;
    /**
     * logStar :
     * logMsg : 303外卖订单待支付取消
     */

    private List<Log> scPosHairLogList;

    public List<Log> getScPosHairLogList() {
        return scPosHairLogList;
    }

    public void setScPosHairLogList(List<Log> scPosHairLogList) {
        this.scPosHairLogList = scPosHairLogList;
    }

    public PostHair getScPosHair() {
        return scPosHair;
    }

    public void setScPosHair(PostHair scPosHair) {
        this.scPosHair = scPosHair;
    }

    public List<User> getScPosHairUserList() {
        return scPosHairUserList;
    }

    public void setScPosHairUserList(List<User> scPosHairUserList) {
        this.scPosHairUserList = scPosHairUserList;
    }

    public Count getScPosHairCountVo() {
        return scPosHairCountVo;
    }

    public void setScPosHairCountVo(Count scPosHairCountVo) {
        this.scPosHairCountVo = scPosHairCountVo;
    }

    /**
     * A non-static inner class, so creating one outside this bean needs an enclosing instance, as
     * in outer.new Count(), and each instance keeps a hidden reference to that outer bean. The
     * same holds for User, PostHair and Log below.
     */
    public class Count {
        /**
         * count : 1
         * waitingTime : 57分3秒
         */

        private String count;
        /**
         * Kept as preformatted text, as in the sample above, so it can be shown directly but
         * cannot be compared or summed without parsing.
         */
        private String waitingTime;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getWaitingTime() {
            return waitingTime;
        }

        public void setWaitingTime(String waitingTime) {
            this.waitingTime = waitingTime;
        }
    }

    public class User {
        private String userName;
        private String userPhoto;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }

    /**
     * The core order record. Besides the sampled fields it also carries the contact name and
     * phone, order number, user name and payment time, all as strings.
     */
    public class PostHair {
        private String hairCode;
        private String linkUserName;
        private String linkUserTel;
        private String hairWdate;
        private String hairWtime;
        private String hairSort;
        /**
         * hairMoney and hairMoneyShifu are separate decimal strings that differ in the sample
         * above, and nothing here derives one from the other.
         */
        private String hairMoney;
        private String hairMoneyShifu;
        private String orderNo;
        private String userName;
        private String hairPayTime;

        public String getHairPayTime() {
            return hairPayTime;
        }

        public void setHairPayTime(String hairPayTime) {
            this.hairPayTime = hairPayTime;
        }

        public String getHairCode() {
            return hairCode;
        }

        public void setHairCode(String hairCode) {
            this.hairCode = hairCode;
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
    }

    /**
     * A separate type from the Log nested in ServicePersonBean, and unlike that one it also has
     * logStar, so code that uses both beans must qualify which Log it means.
     */
    public class Log {
        private String logStar;
        private String logMsg;

        public String getLogStar() {
            return logStar;
        }

        public void setLogStar(String logStar) {
            this.logStar = logStar;
        }

        public String getLogMsg() {
            return logMsg;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }
    }
}
