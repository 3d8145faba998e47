/*
 * Describes a service person (image, code, name, mobile, begin, end and working time, display
 * name) together with order context taken from an order detail, a user name and photo, and an
 * optional nested log message. All values are strings set and read through plain accessors. The
 * outer class and its nested Log both implement Serializable, so the whole object, log included,
 * can go through Java serialization. Adding a field of a non-Serializable type would make that
 * serialization fail at runtime.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

/**
 * 服务人员li的实体类
 */
public class ServicePersonBean implements Serializable{
    private String viewName;
    private String fwImg;
    private String fwUserCode;
    private String fwUserName;
    private String fwUserMobile;
    private String fwBeginTime;
    private String fwEndTime;
    private String fwWtime;

    //从订单详情传来的参数
    private String detailCode;
    private String gcode;
    /**
     * Held as a raw string, and this class neither checks nor interprets the status.
     */
    private String fwStatus;
    private String orderno;
    private String userName;
    private String fwCode;

    public String getFwCode() {
        return fwCode;
    }

    public void setFwCode(String fwCode) {
        this.fwCode = fwCode;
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

    public String getFwStatus() {
        return fwStatus;
    }

    public void setFwStatus(String fwStatus) {
        this.fwStatus = fwStatus;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFwImg() {
        return fwImg;
    }

    public void setFwImg(String fwImg) {
        this.fwImg = fwImg;
    }

    public String getFwUserCode() {
        return fwUserCode;
    }

    public void setFwUserCode(String fwUserCode) {
        this.fwUserCode = fwUserCode;
    }

    public String getFwUserName() {
        return fwUserName;
    }

    public void setFwUserName(String fwUserName) {
        this.fwUserName = fwUserName;
    }

    public String getFwUserMobile() {
        return fwUserMobile;
    }

    public void setFwUserMobile(String fwUserMobile) {
        this.fwUserMobile = fwUserMobile;
    }

    public String getFwBeginTime() {
        return fwBeginTime;
    }

    public void setFwBeginTime(String fwBeginTime) {
        this.fwBeginTime = fwBeginTime;
    }

    public String getFwEndTime() {
        return fwEndTime;
    }

    public void setFwEndTime(String fwEndTime) {
        this.fwEndTime = fwEndTime;
    }

    public String getFwWtime() {
        return fwWtime;
    }

    public void setFwWtime(String fwWtime) {
        this.fwWtime = fwWtime;
    }

    /**
     * Optional log entry that stays null until setScPosJiazhOrdersLog runs, so callers must check
     * it before reading the message.
     */
    private Log scPosJiazhOrdersLog;
    /**
     * A non-static inner class, so each Log holds a hidden reference to its enclosing
     * ServicePersonBean. Serializing a Log therefore also writes that outer bean, which works only
     * because the outer class is Serializable too.
     */
    public class Log implements Serializable{
        private String logMsg;

        public String getLogMsg() {
            return logMsg;
        }

        public void setLogMsg(String logMsg) {
            this.logMsg = logMsg;
        }
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * Declared below its accessors, but like every field it is null before any method runs, so its
     * placement changes nothing.
     */
    private String userPhoto;

    public Log getScPosJiazhOrdersLog() {
        return scPosJiazhOrdersLog;
    }

    public void setScPosJiazhOrdersLog(Log scPosJiazhOrdersLog) {
        this.scPosJiazhOrdersLog = scPosJiazhOrdersLog;
    }
}
