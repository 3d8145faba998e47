/*
 * Holds two String values, fwCode and fwWtime, through plain getters and setters with no checks.
 * Unlike DrinkOrderBean, it does not implement Serializable.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class FinishServiceBean {
    private String fwCode;
    private String fwWtime;
    public String getFwCode() {
        return this.fwCode;
    }

    public void setFwCode(final String fwCode) {
        this.fwCode = fwCode;
    }

    public String getFwWtime() {
        return this.fwWtime;
    }

    public void setFwWtime(final String fwWtime) {
        this.fwWtime = fwWtime;
    }
}
