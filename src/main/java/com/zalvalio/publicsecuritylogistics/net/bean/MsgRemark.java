/*
 * Read-only wrapper around a single remarks string.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class MsgRemark {
    private String remarks;

    public String getRemarks() {
        return remarks;
    }
}
