package com.chinaums.pppay.unify;

/**
 * Stand-in for ChinaUMS's UnifyPayRequest: the channel ("01" WeChat, "04" Alipay) and the order
 * data of a payment handed to UnifyPayPlugin.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
