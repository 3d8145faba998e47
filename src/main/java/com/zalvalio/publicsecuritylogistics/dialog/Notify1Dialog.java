/*
 * Swaps in its own notice text; everything else comes from NotifyDialog.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

/**
 * Ordering notice of 翠山配送.
 */
public class Notify1Dialog extends NotifyDialog {

    @Override
    protected String getNotice() {
        return "翠山配送商品为预约订购，请在预约日期凭取餐号或取餐二维码领取。未支付的订单可在订单详情中取消。";
    }
}
