/*
 * Builds every server base address from one host name, taken from the backend.host system property
 * or a fixed fallback, joined to a port and path. Each field is computed once when the class
 * initializes, so reassigning HOST afterwards leaves the derived addresses unchanged.
 */
package com.zalvalio.publicsecuritylogistics.net.common;

public class BaseUrlConfig {
    public static String HOST = System.getProperty("backend.host", "203.0.113.10");
    public static String BASE_IMG_URL = "http://" + HOST + ":8087";
    public static String BASE_IMG_URL2 = "http://" + HOST + ":8568";
    public static String BASE_IMG_URLWX = "http://" + HOST + ":8587/web";
    public static String BASE_IMG_URLYX= "http://" + HOST + ":8568";

    public static String BASE_URL_API = "http://" + HOST + ":8587/web/";
    public static String BASE_URL_API2 = "http://" + HOST + ":8568/yixing-api/";

    // 评论地址
    public static String BASE_URL_COMMENT = "http://" + HOST + ":8587/web/";
    public static String BASE_URL_TEXT2 = "http://" + HOST + ":8568/yixing-text/";
}
