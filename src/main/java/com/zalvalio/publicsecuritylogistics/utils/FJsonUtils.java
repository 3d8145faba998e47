/*
 * Static JSON helpers over one shared Gson instance.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import com.google.gson.Gson;

public class FJsonUtils {

    /**
     * One Gson is shared by all calls; Gson instances are thread safe once built.
     */
    private static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 空字符串返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Parse failures surface as Gson's JsonSyntaxException; a null or empty input string
        // yields null.
        return gson.fromJson(json, cls);
    }
}
