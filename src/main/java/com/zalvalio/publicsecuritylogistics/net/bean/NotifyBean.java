/*
 * Holds one message's image, code, title, category name and body as strings with plain accessors.
 * Implementing Serializable lets instances go through Java serialization. With no serialVersionUID
 * declared, the default computed one changes whenever the fields change, and copies serialized
 * earlier then no longer read back.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

/**
 * 消息集合Bean
 */
public class NotifyBean implements Serializable {
    private String tImg;//图片
    private String tCode;//消息编号
    private String tTitle;//消息标题
    private String cateName;//消息栏目名称
    private String tMsg;//消息内容

    /**
     * The accessors keep the field's lowercase t, as in gettImg and settImg.
     */
    public String gettImg() {
        return tImg;
    }

    public void settImg(String tImg) {
        this.tImg = tImg;
    }

    public String gettCode() {
        return tCode;
    }

    public void settCode(String tCode) {
        this.tCode = tCode;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String gettMsg() {
        return tMsg;
    }

    public void settMsg(String tMsg) {
        this.tMsg = tMsg;
    }
}
