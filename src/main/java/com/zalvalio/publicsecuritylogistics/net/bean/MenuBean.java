/*
 * Read-only menu entry: a name, its parent name, a statusH5 flag, a url, a menuPerms string, an
 * appMenuCode and an image. All are Strings with getters only, so values come only from whatever
 * fills the fields directly.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class MenuBean {
    private String menuName;
    private String parentName;
    private String statusH5;
    private String url;
    private String menuPerms;
    private String appMenuCode;
    private String img;

    public String getMenuName() {
        return menuName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getStatusH5() {
        return statusH5;
    }

    public String getUrl() {
        return url;
    }

    public String getMenuPerms() {
        return menuPerms;
    }

    public String getAppMenuCode() {
        return appMenuCode;
    }

    public String getImg() {
        return img;
    }
}
