/*
 * Holds seven String values for one record: two codes, two user names, a status, a hair style
 * entry and a photo value. The accessors only store and return them; none validates or combines
 * them, and each getter returns null until its setter runs.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class HaicutCenterBean {

    private String hmCode;
    private String userCode;
    private String userName;
    private String userName2;
    /**
     * The status is free text. No allowed values are defined or checked here, so callers compare
     * the raw String and must handle null.
     */
    private String hmStatus;
    private String hairCate;//理发发型

    public String getHmCode() {
        return hmCode;
    }

    public void setHmCode(String hmCode) {
        this.hmCode = hmCode;
    }

    public String getHairCate() {
        return hairCate;
    }

    public void setHairCate(String hairCate) {
        this.hairCate = hairCate;
    }

    /**
     * Declared below the accessors above it, which does not affect behaviour. It is stored as a
     * plain String with no format check.
     */
    private String userPhoto;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHmStatus() {
        return hmStatus;
    }

    public void setHmStatus(String hmStatus) {
        this.hmStatus = hmStatus;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }
}
