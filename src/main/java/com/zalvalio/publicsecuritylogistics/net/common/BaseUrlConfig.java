package com.zalvalio.publicsecuritylogistics.net.common;

public class BaseUrlConfig {
    public static String BASE_IMG_URL = "http://203.0.113.10:8087";
    public static String BASE_IMG_URL2 = "http://203.0.113.10:8568";
    public static String BASE_IMG_URLWX = "http://203.0.113.10:8587/web";
    public static String BASE_IMG_URLYX= "http://203.0.113.10:8568";

    public static String BASE_URL_API = "http://203.0.113.10:8587/web/";
    public static String BASE_URL_API2 = "http://203.0.113.10:8568/yixing-api/";

    // 评论地址
    public static String BASE_URL_COMMENT = "http://203.0.113.10:8587/web/";
    public static String BASE_URL_TEXT2 = "http://203.0.113.10:8568/yixing-text/";
}
