/*
 * A DisposableObserver that unwraps each DataAndMessage into onDataSuccess. In onError it picks a
 * code by exception type, so the listener gets one of its two fault callbacks.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 把请求结果交给 ResponseListener：数据、服务器错误、网络错误
 */
public class BaseObserver<T> extends DisposableObserver<DataAndMessage<T>> {

    private ResponseListener<T> listener;

    public BaseObserver(ResponseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(DataAndMessage<T> dataAndMessage) {
        listener.onDataSuccess(dataAndMessage.getData(), dataAndMessage.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        // A DataFaultException passes its server code and an HttpException its HTTP status, such
        // as 404 or 500. Any other failure, such as a lost connection, reports -1.
        if (e instanceof DataFaultException) {
            listener.onDataFault(e.getMessage(), ((DataFaultException) e).getCode());
        } else if (e instanceof HttpException) {
            listener.onNetFault(e.getMessage(), ((HttpException) e).code());
        } else {
            listener.onNetFault(e.getMessage(), -1);
        }
    }

    @Override
    public void onComplete() {
        // 结果已在 onNext 交出
    }
}
