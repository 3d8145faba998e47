/*
 * One zone as listed by SelectCityDialog: a display name plus three base URL strings, all exposed
 * through getters only.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class AreaListBean {
    private String zoneName;
    private String baseApiUrl;
    private String baseTextUrl;
    private String baseImgUrl;

    public String getZoneName() {
        return zoneName;
    }

    public String getBaseApiUrl() {
        return baseApiUrl;
    }

    public String getBaseTextUrl() {
        return baseTextUrl;
    }

    public String getBaseImgUrl() {
        return baseImgUrl;
    }
}
