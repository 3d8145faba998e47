/*
 * Holds the file name and URL of an uploaded file; with getters only, the fields are filled by
 * reflective parsing.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class UploadFileBean {
    private String filename;
    private String url;

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }
}
