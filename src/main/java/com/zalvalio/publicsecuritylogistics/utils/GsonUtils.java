/*
 * Singleton wrapper that serializes objects to JSON with one shared Gson.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final GsonUtils instance = new GsonUtils();

    private Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String gsonToString(Object object) {
        return gson.toJson(object);
    }
}
