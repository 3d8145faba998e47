/*
 * Version check result; the underscore field names let Gson's default field-name mapping match the
 * JSON keys directly.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class VersionBean {
    private String android_version;
    private String download_url;

    public String getAndroid_version() {
        return android_version;
    }

    public String getDownload_url() {
        return download_url;
    }
}
