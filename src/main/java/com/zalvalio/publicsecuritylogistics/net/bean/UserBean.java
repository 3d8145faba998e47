/*
 * Logged-in user data: token, name, mobile, type, photo and department. It is filled by reflective
 * parsing, since only the photo has a setter.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class UserBean {
    private String token;
    private String userName;
    private String userMobile;
    private String userType;
    private String userPhoto;
    private String deptName;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * The only mutator, so the avatar path can be replaced in place after an upload without
     * rebuilding the rest of the user.
     */
    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getDeptName() {
        return deptName;
    }
}
