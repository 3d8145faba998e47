/*
 * Request body for a cancellation: an order code, a hairCode and a reason text, all strings set by
 * the caller.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class CancelBean {
    private String orderCode;
    private String hairCode;
    private String cancelReason;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setHairCode(String hairCode) {
        this.hairCode = hairCode;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
