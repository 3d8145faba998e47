/*
 * Serializable holder for a single gMsg string, which stays null until setgMsg is called.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

/**
 * 家政服务详情页Bean
 */
public class HousekeepingDetailBean implements Serializable {

    private String gMsg;  //详情

    public String getgMsg() {
        return gMsg;
    }

    public void setgMsg(String gMsg) {
        this.gMsg = gMsg;
    }
}
