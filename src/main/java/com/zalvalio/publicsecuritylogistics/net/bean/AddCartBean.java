/*
 * Request body pairing a goods_id with a count, both strings set by the caller and never read back
 * here.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class AddCartBean {
    private String goods_id;
    private String count;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
