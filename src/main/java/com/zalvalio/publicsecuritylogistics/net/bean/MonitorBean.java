/*
 * Carries a total money figure and seven order counts: unpaid, cancelled, successful, and four
 * rating tiers from very good to bad. All of them are stored as strings, so any sum or comparison
 * needs the caller to parse them first. Values pass through plain accessors with no validation or
 * defaults, and a value never set stays null.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 获取监督费、订单数量、评价总数的Bean
 */
public class MonitorBean {
    private String totalMoney;
    private String unPayOrders;
    private String cancelOrders;
    private String successOrders;
    /**
     * The four rating-tier counts are kept apart from the status counts, and nothing here ties
     * their total to successOrders or to any other field.
     */
    private String veryGoodOrders;
    private String goodOrders;
    private String okayOrders;
    private String badOrders;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUnPayOrders() {
        return unPayOrders;
    }

    public void setUnPayOrders(String unPayOrders) {
        this.unPayOrders = unPayOrders;
    }

    public String getCancelOrders() {
        return cancelOrders;
    }

    public void setCancelOrders(String cancelOrders) {
        this.cancelOrders = cancelOrders;
    }

    public String getSuccessOrders() {
        return successOrders;
    }

    public void setSuccessOrders(String successOrders) {
        this.successOrders = successOrders;
    }

    public String getVeryGoodOrders() {
        return veryGoodOrders;
    }

    public void setVeryGoodOrders(String veryGoodOrders) {
        this.veryGoodOrders = veryGoodOrders;
    }

    public String getGoodOrders() {
        return goodOrders;
    }

    public void setGoodOrders(String goodOrders) {
        this.goodOrders = goodOrders;
    }

    public String getOkayOrders() {
        return okayOrders;
    }

    public void setOkayOrders(String okayOrders) {
        this.okayOrders = okayOrders;
    }

    public String getBadOrders() {
        return badOrders;
    }

    public void setBadOrders(String badOrders) {
        this.badOrders = badOrders;
    }
}
