package com.zalvalio.publicsecuritylogistics.net.base;

/**
 * Callbacks for a request. onNetFault covers connection errors, and onDataFault covers failures
 * reported by the server.
 */
public interface ResponseListener<T> {

    /**
     * 网络连接错误
     * @param message
     * @param code
     */
    void onNetFault(String message, int code);

    /**
     * @param t
     * @param message
     */
    void onDataSuccess(T t, String message);

    /**
     * message 返回错误提示
     * @param message
     * @param code
     */
    void onDataFault(String message, int code);

}
