/*
 * Outer envelope of a reply. isSuccess compares code with 200 and getCode exposes the raw value.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

/**
 * 接口返回的外层 {"code":200,"msg":"","data":{}}
 */
public class BaseResponse<T> {

    private static final int SUCCESS_CODE = 200;

    int code;
    String msg;
    T data;

    /**
     * Any other code counts as failure, including 0 when code was never filled.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }
}
