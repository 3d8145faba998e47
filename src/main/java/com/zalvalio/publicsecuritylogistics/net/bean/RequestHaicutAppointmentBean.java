/*
 * Carries only a link user's name and phone number as two strings with plain accessors. No field
 * is checked or filled by default.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 请求理发师list接口封装类
 */
public class RequestHaicutAppointmentBean {

    private String linkUserName;
    private String linkUserTel;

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
}
