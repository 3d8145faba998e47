/*
 * Overrides only the notice text; it leaves out the sentence about cancelling unpaid orders.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

/**
 * Ordering notice of 凯莱配送.
 */
public class Notify2Dialog extends NotifyDialog {

    @Override
    protected String getNotice() {
        return "凯莱配送商品为预约订购，请在预约日期凭取餐号或取餐二维码领取。";
    }
}
