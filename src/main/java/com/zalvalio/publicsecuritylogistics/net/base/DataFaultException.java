/*
 * Checked exception carrying the server's code next to its message; BaseObserver sends both to
 * onDataFault.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

/**
 * 服务器返回的错误（code 不是成功）
 */
public class DataFaultException extends Exception {

    private int code;

    public DataFaultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
