/*
 * Holds a list of goods and a list of categories as plain serializable data, with getters and
 * setters and no logic of its own. Good and Category are non-static inner classes, so each
 * instance is tied to an enclosing TakeOutBean and must be created through one, for example
 * bean.new Good(). Nothing here validates or copies either list, or links a Good to a Category;
 * any relation between them is left to callers.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field changes that value, and instances serialized before the change no
 * longer deserialize.
 */
public class TakeOutBean implements Serializable{
    private List<Good> scPosGoodsEverydayList;
    private List<Category> gType;

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it is
     * null until the setter runs.
     */
    public List<Good> getScPosGoodsEverydayList() {
        return scPosGoodsEverydayList;
    }

    public void setScPosGoodsEverydayList(List<Good> scPosGoodsEverydayList) {
        this.scPosGoodsEverydayList = scPosGoodsEverydayList;
    }

    public List<Category> getgType() {
        return gType;
    }

    public void setgType(List<Category> gType) {
        this.gType = gType;
    }

    /**
     * Category is Serializable and inner, so serializing one also writes out its enclosing
     * TakeOutBean through the hidden outer reference, including both of its lists.
     */
    public class Category implements Serializable{
        private String dictCode;
        private String dictSort;
        private String dictLabel;
        private String dictValue;
        /**
         * Starts false on every new instance and changes only through setChecked.
         */
        private boolean checked;//是否选中
        private String dictType;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictSort() {
            return dictSort;
        }

        public void setDictSort(String dictSort) {
            this.dictSort = dictSort;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getDictType() {
            return dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }
    }

    /**
     * Every field is a String, including the price and count fields, so any arithmetic needs the
     * caller to parse them and to handle null or non-numeric text.
     */
    public class Good implements Serializable{
        private String gmsg;
        private String gcode;
        private String ecode;
        private String gname;
        private String guigeName;
        private String unitCode;
        private String gImg;
        private String gDes;
        /**
         * Inside Good this String field hides the outer TakeOutBean field of the same name, so an
         * unqualified gType here always means this one; the category list is reached as
         * TakeOutBean.this.gType.
         */
        private String gType;
        private String gOutPrice;
        private String gCounts;
        private String gCountsEvery;
        private String gCoutsLast;
        private String cateCode;
        private String gwdate;
        private String ghdate;

        public String getCateCode() {
            return cateCode;
        }

        public void setCateCode(String cateCode) {
            this.cateCode = cateCode;
        }

        public String getGmsg() {
            return gmsg;
        }

        public void setGmsg(String gmsg) {
            this.gmsg = gmsg;
        }

        public String getGcode() {
            return gcode;
        }

        public void setGcode(String gcode) {
            this.gcode = gcode;
        }

        public String getEcode() {
            return ecode;
        }

        public void setEcode(String ecode) {
            this.ecode = ecode;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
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

        public String getgImg() {
            return gImg;
        }

        public void setgImg(String gImg) {
            this.gImg = gImg;
        }

        public String getgDes() {
            return gDes;
        }

        public void setgDes(String gDes) {
            this.gDes = gDes;
        }

        /**
         * Returns this Good's own String, not the outer category list.
         */
        public String getgType() {
            return gType;
        }

        public void setgType(String gType) {
            this.gType = gType;
        }

        public String getgOutPrice() {
            return gOutPrice;
        }

        public void setgOutPrice(String gOutPrice) {
            this.gOutPrice = gOutPrice;
        }

        public String getgCounts() {
            return gCounts;
        }

        public void setgCounts(String gCounts) {
            this.gCounts = gCounts;
        }

        public String getgCountsEvery() {
            return gCountsEvery;
        }

        public void setgCountsEvery(String gCountsEvery) {
            this.gCountsEvery = gCountsEvery;
        }

        public String getgCoutsLast() {
            return gCoutsLast;
        }

        public void setgCoutsLast(String gCoutsLast) {
            this.gCoutsLast = gCoutsLast;
        }

        public String getGwdate() {
            return gwdate;
        }

        public void setGwdate(String gwdate) {
            this.gwdate = gwdate;
        }

        public String getGhdate() {
            return ghdate;
        }

        public void setGhdate(String ghdate) {
            this.ghdate = ghdate;
        }
    }
}
