/*
 * Carries an ecode and its logStar rating, both as strings kept exactly as set, with plain
 * accessors and no other logic.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 查询显示评论星级的Bean
 */
public class MenuCommentBean {
    private String ecode;
    private String logStar;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getLogStar() {
        return logStar;
    }

    public void setLogStar(String logStar) {
        this.logStar = logStar;
    }
}
