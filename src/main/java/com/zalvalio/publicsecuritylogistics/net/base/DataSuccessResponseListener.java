/*
 * Also ignores data faults, so onDataSuccess is the only callback subclasses must implement.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

public abstract class DataSuccessResponseListener<T> extends DataResponseListener<T> {
    @Override
    public void onDataFault(String message, int code) {
    }
}
