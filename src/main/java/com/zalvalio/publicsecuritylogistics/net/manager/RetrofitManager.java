/*
 * Keeps one process-wide Retrofit instance built on an OkHttp client with two interceptors, 5 s
 * connect and 10 s read and write timeouts, an RxJava2 call adapter and a Gson converter. Callers
 * take it from getInstance, then pass a service interface to create to get a proxy whose methods
 * return Observables.
 */
package com.zalvalio.publicsecuritylogistics.net.manager;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static final int DEFAULT_TIME_OUT = 5; //超时时间 5s
    private static final int DEFAULT_READ_TIME_OUT = 10;

    private Retrofit mRetrofit;

    private Context context;

    private RetrofitManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the logging interceptor writes nothing; raising the level, for example to BODY,
        // is the switch for seeing request and response traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(requestInterceptor);
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseUrlConfig.BASE_URL_API)
                .build();

    }

    /**
     * Initialized on the first getInstance call, so the JVM builds the client lazily and once,
     * with no explicit locking.
     */
    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T create(Context context, final Class<T> service) {
        this.context = context;
        return mRetrofit.create(service);
    }

    /**
     * 请求访问request和response拦截器
     */
    private class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            return response;
        }
    }

}
