/*
 * Carries three String values, hairCode, logStar and logMsg, through plain accessors with no
 * validation.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class HaircutCommentBean {

    private String hairCode;
    /**
     * The rating is a String here but a float in DrinkOrderBean.Item.Comment, so copying between
     * them needs a parse or format.
     */
    private String logStar;
    private String logMsg;

    public String getHairCode() {
        return hairCode;
    }

    public void setHairCode(String hairCode) {
        this.hairCode = hairCode;
    }

    public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public String getLogStar() {
        return logStar;
    }

    public void setLogStar(String logStar) {
        this.logStar = logStar;
    }
}
