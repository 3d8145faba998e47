/*
 * Holds one user's profile as eight String fields. They are filled either one by one after the
 * no-argument constructor or all at once through the eight-argument constructor. Unlike the
 * TakeOut beans it does not implement Serializable, so Java serialization of an instance fails
 * with NotSerializableException.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class UserInfomation {

    private String userName;        // 姓名

    private String userNameEn;      // 英文名

    private String userIdcard;      // 身份证号码

    private String userMobile;      // 手机号码

    private String userMobile2;     // 手机号码

    private String userOpenid;

    private String userPhoto;

    private String deptName;

    /**
     * Leaves every field null; the setters fill them afterwards.
     */
    public UserInfomation() {
    }

    /**
     * Stores the arguments in declaration order: the seventh, userPhotp, lands in userPhoto, and
     * deptName comes last. All are Strings, so swapped arguments still compile, and callers must
     * keep exactly this order.
     */
    public UserInfomation(String userName, String userNameEn, String userIdcard, String userMobile, String userMobile2, String userOpenid, String userPhotp,String deptName) {
        this.userName = userName;
        this.userNameEn = userNameEn;
        this.userIdcard = userIdcard;
        this.userMobile = userMobile;
        this.userMobile2 = userMobile2;
        this.userOpenid = userOpenid;
        this.userPhoto = userPhotp;
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserMobile2() {
        return userMobile2;
    }

    public void setUserMobile2(String userMobile2) {
        this.userMobile2 = userMobile2;
    }

    public String getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(String userOpenid) {
        this.userOpenid = userOpenid;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * Prints userName through userPhoto in declaration order, each value in single quotes and a
     * null value as the text null; deptName is not part of the output.
     */
    @Override
    public String toString() {
        return "UserInfomation{" +
                "userName='" + userName + '\'' +
                ", userNameEn='" + userNameEn + '\'' +
                ", userIdcard='" + userIdcard + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userMobile2='" + userMobile2 + '\'' +
                ", userOpenid='" + userOpenid + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                '}';
    }
}
