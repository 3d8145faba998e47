/*
 * Holds one product record (codes, name, image, shop, three prices, two stock counts and
 * descriptive attributes) as a LitePal model: extending LitePalSupport lets LitePal map the fields
 * to a local database table and gives each instance save and delete operations. Values come in
 * through the all-fields constructor or one setter at a time and go out through matching getters,
 * and nothing is computed or validated along the way. Prices are doubles, the stock counts and
 * expiration field are ints, and every other field is a string, so text values stay null until set
 * while numbers default to zero.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 商品信息bean
 */
public class MeiHaoGoodsBean extends LitePalSupport {
    /**
     * Leaves every String field null and every numeric field zero, so a record built this way must
     * be filled through setters before its values mean anything.
     */
    public MeiHaoGoodsBean() {
    }

    /**
     * Assigns all nineteen fields in declaration order. Several neighbouring parameters share a
     * type: retailPrice, vipPrice and shopPrice are three doubles, the two stock counts are ints,
     * and most of the rest are strings. Passing arguments in the wrong order therefore still
     * compiles and silently stores a value in the wrong field. For example, swapping the first two
     * doubles would make getVipPrice return the value meant as the market price.
     */
    public MeiHaoGoodsBean(String pluCode, String shopCode, String pluName, String pluImg,
                           String shopName, double retailPrice, double vipPrice, double shopPrice,
                           int gStockUsableCount, int gStockTotalCount, String pluBarcode,
                           String pluUnit, String pluSpec, String pluWeight, String pluPlace,
                           int pluExpirationDate, String pluCateCode, String pluBrandCode,
                           String pluCateName)
    {
        this.pluCode = pluCode;
        this.shopCode = shopCode;
        this.pluName = pluName;
        this.pluImg = pluImg;
        this.shopName = shopName;
        this.retailPrice = retailPrice;
        this.vipPrice = vipPrice;
        this.shopPrice = shopPrice;
        this.gStockUsableCount = gStockUsableCount;
        this.gStockTotalCount = gStockTotalCount;
        this.pluBarcode = pluBarcode;
        this.pluUnit = pluUnit;
        this.pluSpec = pluSpec;
        this.pluWeight = pluWeight;
        this.pluPlace = pluPlace;
        this.pluExpirationDate = pluExpirationDate;
        this.pluCateCode = pluCateCode;
        this.pluBrandCode = pluBrandCode;
        this.pluCateName = pluCateName;
    }

    private String pluCode;//商品货号
    private String shopCode;//商户编号
    private String pluName;//商品名称
    private String pluImg;//商品图片
    private String shopName;//商户名称
    /**
     * The three prices are independent doubles, and no code here orders, rounds or formats them.
     */
    private double retailPrice;//市场价
    private double vipPrice;//优惠价
    private double shopPrice;//商城价
    /**
     * Usable and total stock are set independently, and nothing here keeps the usable count at or
     * below the total.
     */
    private int gStockUsableCount;//可用库存
    private int gStockTotalCount;//库存总量
    private String pluBarcode;//条形码
    private String pluUnit;//计量单位
    private String pluSpec;//规格
    private String pluWeight;//净含量、毛重
    private String pluPlace;//产地
    /**
     * Stored as an int, unlike the string attributes around it, so it reads as zero rather than
     * null when never set.
     */
    private int pluExpirationDate;//保质期
    private String pluCateCode;//类别编号
    private String pluBrandCode;//品牌编号
    private String pluCateName;//类别名称

    public String getPluCode() {
        return pluCode;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getPluName() {
        return pluName;
    }

    public void setPluName(String pluName) {
        this.pluName = pluName;
    }

    public String getPluImg() {
        return pluImg;
    }

    public void setPluImg(String pluImg) {
        this.pluImg = pluImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    /**
     * The accessor names keep the field's lowercase leading g (getgStockUsableCount,
     * setgStockUsableCount), so callers and anything that matches accessors by name must use that
     * exact spelling.
     */
    public int getgStockUsableCount() {
        return gStockUsableCount;
    }

    public void setgStockUsableCount(int gStockUsableCount) {
        this.gStockUsableCount = gStockUsableCount;
    }

    public int getgStockTotalCount() {
        return gStockTotalCount;
    }

    public void setgStockTotalCount(int gStockTotalCount) {
        this.gStockTotalCount = gStockTotalCount;
    }

    public String getPluBarcode() {
        return pluBarcode;
    }

    public void setPluBarcode(String pluBarcode) {
        this.pluBarcode = pluBarcode;
    }

    public String getPluUnit() {
        return pluUnit;
    }

    public void setPluUnit(String pluUnit) {
        this.pluUnit = pluUnit;
    }

    public String getPluSpec() {
        return pluSpec;
    }

    public void setPluSpec(String pluSpec) {
        this.pluSpec = pluSpec;
    }

    public String getPluWeight() {
        return pluWeight;
    }

    public void setPluWeight(String pluWeight) {
        this.pluWeight = pluWeight;
    }

    public String getPluPlace() {
        return pluPlace;
    }

    public void setPluPlace(String pluPlace) {
        this.pluPlace = pluPlace;
    }

    public int getPluExpirationDate() {
        return pluExpirationDate;
    }

    public void setPluExpirationDate(int pluExpirationDate) {
        this.pluExpirationDate = pluExpirationDate;
    }

    public String getPluCateCode() {
        return pluCateCode;
    }

    public void setPluCateCode(String pluCateCode) {
        this.pluCateCode = pluCateCode;
    }

    public String getPluBrandCode() {
        return pluBrandCode;
    }

    public void setPluBrandCode(String pluBrandCode) {
        this.pluBrandCode = pluBrandCode;
    }

    public String getPluCateName() {
        return pluCateName;
    }

    public void setPluCateName(String pluCateName) {
        this.pluCateName = pluCateName;
    }

    /**
     * Lists every field in declaration order, wrapping string values in single quotes and leaving
     * numbers bare. An unset string prints as 'null', which looks the same as the literal text
     * null.
     */
    @Override
    public String toString() {
        return "MeiHaoGoodsBean{" +
                "pluCode='" + pluCode + '\'' +
                ", shopCode='" + shopCode + '\'' +
                ", pluName='" + pluName + '\'' +
                ", pluImg='" + pluImg + '\'' +
                ", shopName='" + shopName + '\'' +
                ", retailPrice=" + retailPrice +
                ", vipPrice=" + vipPrice +
                ", shopPrice=" + shopPrice +
                ", gStockUsableCount=" + gStockUsableCount +
                ", gStockTotalCount=" + gStockTotalCount +
                ", pluBarcode='" + pluBarcode + '\'' +
                ", pluUnit='" + pluUnit + '\'' +
                ", pluSpec='" + pluSpec + '\'' +
                ", pluWeight='" + pluWeight + '\'' +
                ", pluPlace='" + pluPlace + '\'' +
                ", pluExpirationDate=" + pluExpirationDate +
                ", pluCateCode='" + pluCateCode + '\'' +
                ", pluBrandCode='" + pluBrandCode + '\'' +
                ", pluCateName='" + pluCateName + '\'' +
                '}';
    }
}
