/*
 * Holds a week's menu: an id and label for the week, a list of days and a list of meal lines, with
 * each day carrying its own list of dishes. Line, Week and Food are non-static inner classes, so
 * each needs an enclosing WeekMenuListBean to be created. None of these types implements
 * Serializable. The classes only store and return values, and no day or dish is looked up or
 * sorted here.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

public class WeekMenuListBean {
    private String weekofId;
    private String weekofnow;

    private List<Week> wdateList;
    /**
     * Line entries pair dictLabel with dictValue; Food has both mealLine and lineName fields, but
     * nothing here matches them to a Line.
     */
    private List<Line> mealLineList;

    public String getWeekofId() {
        return weekofId;
    }

    public void setWeekofId(String weekofId) {
        this.weekofId = weekofId;
    }

    public String getWeekofnow() {
        return weekofnow;
    }

    public void setWeekofnow(String weekofnow) {
        this.weekofnow = weekofnow;
    }

    /**
     * Returns the stored list itself, not a copy, so reordering or editing it changes this bean.
     */
    public List<Week> getWdateList() {
        return wdateList;
    }

    public void setWdateList(List<Week> wdateList) {
        this.wdateList = wdateList;
    }

    public List<Line> getMealLineList() {
        return mealLineList;
    }

    public void setMealLineList(List<Line> mealLineList) {
        this.mealLineList = mealLineList;
    }

    public class Line {
        private String dictLabel;
        private String dictValue;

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
    }

    public class Week {
        private String weekDayDate;
        private String weekDayStr;
        /**
         * Kept as a String, so checks against it must be text comparisons, and a null here is
         * distinct from any text value.
         */
        private String isNowDay;
        private String id;
        /**
         * Despite its name, holds a List of Food, not a Map; getDataMap returns that same list,
         * null until set.
         */
        private List<Food> dataMap;
        /**
         * Starts false and changes only through setChecked; isNowDay is not consulted when it is
         * set.
         */
        private boolean checked;

        public String getWeekDayStr() {
            return weekDayStr;
        }

        public void setWeekDayStr(String weekDayStr) {
            this.weekDayStr = weekDayStr;
        }

        public String getWeekDayDate() {
            return weekDayDate;
        }

        public void setWeekDayDate(String weekDayDate) {
            this.weekDayDate = weekDayDate;
        }

        public String getIsNowDay() {
            return isNowDay;
        }

        public void setIsNowDay(String isNowDay) {
            this.isNowDay = isNowDay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Food> getDataMap() {
            return dataMap;
        }

        public void setDataMap(List<Food> dataMap) {
            this.dataMap = dataMap;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }


    /**
     * Every field is a String, including gOutPrice and score, so any numeric use needs parsing by
     * the caller.
     */
    public class Food {
        private String mealLine;
        /**
         * logStatus and score are separate fields; nothing here derives one from the other.
         */
        private String logStatus;
        private String gdaytype;
        private String guigeName;
        private String gwdate;
        private String gimg;
        /**
         * Food has a gType field like TakeOutBean.Good, but the two classes are unrelated types
         * and nothing converts between them.
         */
        private String gType;
        private String gname;
        private String lineName;
        private String gOutPrice;
        private String score;
        private String ecode;

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getMealLine() {
            return mealLine;
        }

        public void setMealLine(String mealLine) {
            this.mealLine = mealLine;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getEcode() {
            return ecode;
        }

        public void setEcode(String ecode) {
            this.ecode = ecode;
        }

        public String getGuigeName() {
            return guigeName;
        }

        public void setGuigeName(String guigeName) {
            this.guigeName = guigeName;
        }

        public String getGimg() {
            return gimg;
        }

        public void setGimg(String gimg) {
            this.gimg = gimg;
        }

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

        public String getGwdate() {
            return gwdate;
        }

        public void setGwdate(String gwdate) {
            this.gwdate = gwdate;
        }

        public String getGdaytype() {
            return gdaytype;
        }

        public void setGdaytype(String gdaytype) {
            this.gdaytype = gdaytype;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLogStatus() {
            return logStatus;
        }

        public void setLogStatus(String logStatus) {
            this.logStatus = logStatus;
        }
    }
}
