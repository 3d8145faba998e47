/*
 * One page of the mall: cateCodeList holds the categories and list holds the goods. The outer
 * class and Item are Serializable, so the whole page can go into a Bundle. Goods are read-only
 * except num, which callers can change after parsing.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

public class PageHousekeepingBean implements Serializable {
    private List<Menu> cateCodeList;
    private List<Item> list;

    public List<Menu> getCateCodeList() {
        return cateCodeList;
    }

    public List<Item> getList() {
        return list;
    }

    /** A category of the mall, the same dictionary entry as the drinks shop's categories. */
    public class Menu extends DrinkCateBean {
    }

    /**
     * Prices and counts are kept as Strings. Getters for the fields starting with a lowercase g
     * keep that letter, such as getgCountsMin and getgMarketPrice.
     */
    public class Item implements Serializable {
        private String gcode;
        private String gimg;
        private String viewName;
        private String gprice;
        private String gdes;
        private String gfwCounts;
        private String gCountsMin;
        private String gMarketPrice;
        private String cateCode;
        /**
         * num is the only field with a setter, so it is the one goods value changed after parsing.
         */
        private String num;

        public String getGcode() {
            return gcode;
        }

        public String getGimg() {
            return gimg;
        }

        public String getViewName() {
            return viewName;
        }

        public String getGprice() {
            return gprice;
        }

        public String getGdes() {
            return gdes;
        }

        public String getGfwCounts() {
            return gfwCounts;
        }

        public String getgCountsMin() {
            return gCountsMin;
        }

        public String getgMarketPrice() {
            return gMarketPrice;
        }

        public String getCateCode() {
            return cateCode;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
