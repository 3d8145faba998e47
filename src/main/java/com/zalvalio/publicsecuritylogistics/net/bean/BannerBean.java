/*
 * Read-only banner entry with an image, a name, and a type with its value. The getters keep the
 * lowercase b, as in getbType.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class BannerBean {
    private String bimg;
    private String bname;
    private String bType;
    private String bValue;

    public String getBimg() {
        return bimg;
    }

    public String getBname() {
        return bname;
    }

    public String getbType() {
        return bType;
    }

    public String getbValue() {
        return bValue;
    }
}
