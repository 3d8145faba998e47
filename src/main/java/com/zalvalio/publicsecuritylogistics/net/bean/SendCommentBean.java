/*
 * Holds the four string values sent when a rating is submitted: order code, detail code, goods
 * code and star value. Nothing here keeps logStar within the scale listed beside the fields or
 * rejects empty codes, and any field never set stays null.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 提交评论需要传递的bean
 */
public class SendCommentBean {
//    orderCode	订单编号
//    detailCode	订单详细编号
//    gcode	商品编号
//    logStar	日志评分（5非常好，4很好，3好，2一般，1差）
    private String orderCode;
    private String gcode;
    private String detailCode;
    private String logStar;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getLogStar() {
        return logStar;
    }

    public void setLogStar(String logStar) {
        this.logStar = logStar;
    }
}
