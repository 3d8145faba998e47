/*
 * Immutable pair of a reply's msg and data, built once and read by BaseObserver. BaseObserver
 * passes data first and msg second to onDataSuccess.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

/**
 * 成功返回的数据和提示
 */
public class DataAndMessage<T> {

    private String msg;
    private T data;

    public DataAndMessage(String msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
