/*
 * Ignores network faults, so subclasses only handle data success and data faults.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

public abstract class DataResponseListener<T> implements ResponseListener<T> {
    @Override
    public void onNetFault(String message, int code) {
    }
}
