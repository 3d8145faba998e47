/*
 * Holds eleven String fields describing one goods entry, each with a matching getter and setter
 * and no logic. Each getter returns the last value set, or null. The class is not Serializable,
 * and its accessors use standard capitalisation, so each bean property name equals its field name.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class GoodDetailBean {

    /**
     * Spelled gcode, whereas DrinkOrderBean.Item and Order use gCode. Introspection reports gcode
     * here and gCode there, so they are different property names.
     */
    private String gcode;
    private String gname;
    private String viewName;
    private String cateCode;
    private String guigeName;
    private String unitCode;
    /**
     * gimg is all lowercase here, unlike gImg in DrinkOrderBean. The same difference in property
     * names applies as for gcode.
     */
    private String gimg;
    /**
     * gtype and gtypeName are stored independently, as are cateCode and cateName. Nothing here
     * derives a name from its code or checks that the two agree.
     */
    private String gtype;
    private String gmsg;
    private String cateName;
    private String gtypeName;

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getGuigeName() {
        return guigeName;
    }

    public void setGuigeName(String guigeName) {
        this.guigeName = guigeName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getGmsg() {
        return gmsg;
    }

    public void setGmsg(String gmsg) {
        this.gmsg = gmsg;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getGtypeName() {
        return gtypeName;
    }

    public void setGtypeName(String gtypeName) {
        this.gtypeName = gtypeName;
    }
}
