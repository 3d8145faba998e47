/*
 * Holds one tMsg string, null until settMsg is called; not Serializable.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 资讯详情Bean
 */
public class InfoBean  {

    private String tMsg;

    public String gettMsg() {
        return tMsg;
    }

    public void settMsg(String tMsg) {
        this.tMsg = tMsg;
    }
}
