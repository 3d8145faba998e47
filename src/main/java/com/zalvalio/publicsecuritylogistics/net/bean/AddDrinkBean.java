/*
 * Request body for a drink line: goods_id and count, plus gPrice and detailGuige. These last two
 * are Strings, the same type as the price and detail that SelectGuigeDialog hands its listener.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class AddDrinkBean {
    private String goods_id;
    private String count;
    private String gPrice;
    private String detailGuige;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setgPrice(String gPrice) {
        this.gPrice = gPrice;
    }

    public void setDetailGuige(String detailGuige) {
        this.detailGuige = detailGuige;
    }
}
