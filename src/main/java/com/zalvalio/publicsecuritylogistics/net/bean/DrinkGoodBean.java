/*
 * Describes a list of Item goods, each with many descriptive, price, count and date strings and a
 * list of Attr entries; each Attr in turn holds a list of AttrValue choices. The nesting is three
 * levels of non-static inner classes: Item inside DrinkGoodBean, Attr inside Item and AttrValue
 * inside Attr. Each inner object therefore keeps a hidden reference to its enclosing one. All four
 * classes implement Serializable, so serializing any AttrValue brings along its Attr, Item and
 * outer DrinkGoodBean. Apart from the select flag, every value is held as a string.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;
import java.util.List;

public class DrinkGoodBean implements Serializable {
	
	/**
	 * Null until set. The getter returns the same list, so edits made through it change this bean.
	 */
	private List<Item> scPosGoodsEverydayList;

	public List<Item> getScPosGoodsEverydayList() {
		return scPosGoodsEverydayList;
	}

	public void setScPosGoodsEverydayList(List<Item> scPosGoodsEverydayList) {
		this.scPosGoodsEverydayList = scPosGoodsEverydayList;
	}
	
	

	/**
	 * Outside this class an Item is created as bean.new Item(), and none of its fields is
	 * validated or parsed here.
	 */
	public class Item implements Serializable{
		
		  private String ecode;
		  
		  private String gcode;
		  
		  private String gname;
		  
		  private String guigeName;
		  
		  private String unitCode;
		  
		  private String gImg;
		  
		  private String gDes;
		  
		  private String gType;
		  
		  private String gtypeName;
		  
		  private String gSort;
		  
		  /**
		   * gOutPrice, gDiscount and the counts gCounts, gCountsEvery, gCoutsLast and gMonthCounts
		   * are independent strings. No method here derives one from another, so the caller must
		   * parse and compare them.
		   */
		  private String gOutPrice;
		  
		  private String gCounts;
		  
		  private String gCountsEvery;
		  
		  /**
		   * The field is spelled gCoutsLast, and its accessors getgCoutsLast and setgCoutsLast
		   * follow that spelling.
		   */
		  private String gCoutsLast;
		  
		  private String gwdate;
		  
		  private String ghdate;
		  
		  private String roomid;
		  
		  private String roomname;
		  
		  private String gsum;
		  
		  private String gsumEvery;
		  
		  private String gmsg;
		  
		  /**
		   * Held as a String here, while CommentBean keeps logStar as a float, so code moving a
		   * value between the two must convert it.
		   */
		  private String logStar;
		  
		  /**
		   * Item.cateCode and Attr.cateCode are separate fields, and nothing here checks that an
		   * Attr in goodsAttrList carries the same cateCode as its Item.
		   */
		  private String cateCode;
		  
		  private String gDiscount;
		  
		  private String gMonthCounts;
		  
		  /**
		   * Null until set and returned without copying. An Item without attributes may hold
		   * either null or an empty list, so callers should handle both.
		   */
		  private List<Attr> goodsAttrList;

		  public String getgMonthCounts() {
			return gMonthCounts;
		}

		public void setgMonthCounts(String gMonthCounts) {
			this.gMonthCounts = gMonthCounts;
		}

		public String getEcode() {
			return ecode;
		}

		public void setEcode(String ecode) {
			this.ecode = ecode;
		}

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

		public String getgType() {
			return gType;
		}

		public void setgType(String gType) {
			this.gType = gType;
		}

		public String getGtypeName() {
			return gtypeName;
		}

		public void setGtypeName(String gtypeName) {
			this.gtypeName = gtypeName;
		}

		public String getgSort() {
			return gSort;
		}

		public void setgSort(String gSort) {
			this.gSort = gSort;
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

		public String getRoomid() {
			return roomid;
		}

		public void setRoomid(String roomid) {
			this.roomid = roomid;
		}

		public String getRoomname() {
			return roomname;
		}

		public void setRoomname(String roomname) {
			this.roomname = roomname;
		}

		public String getGsum() {
			return gsum;
		}

		public void setGsum(String gsum) {
			this.gsum = gsum;
		}

		public String getGsumEvery() {
			return gsumEvery;
		}

		public void setGsumEvery(String gsumEvery) {
			this.gsumEvery = gsumEvery;
		}

		public String getGmsg() {
			return gmsg;
		}

		public void setGmsg(String gmsg) {
			this.gmsg = gmsg;
		}

		public String getLogStar() {
			return logStar;
		}

		public void setLogStar(String logStar) {
			this.logStar = logStar;
		}

		public String getCateCode() {
			return cateCode;
		}

		public void setCateCode(String cateCode) {
			this.cateCode = cateCode;
		}

		public String getgDiscount() {
			return gDiscount;
		}

		public void setgDiscount(String gDiscount) {
			this.gDiscount = gDiscount;
		}

		public List<Attr> getGoodsAttrList() {
			return goodsAttrList;
		}

		public void setGoodsAttrList(List<Attr> goodsAttrList) {
			this.goodsAttrList = goodsAttrList;
		}



		/**
		 * Creating an Attr needs an enclosing Item, as in item.new Attr(). Its fields attrType,
		 * attrPriceType, attrMust and attrSort are strings that this class never interprets.
		 */
		public class Attr implements Serializable{
			
			  private String attrCode;
			  
			  private String cateCode;
			  
			  private String attrName;
			  
			  private String attrType;
			  
			  private String attrPriceType;
			  
			  private String attrMust;
			  
			  private String attrSort;
			  
			  /**
			   * Null until set and returned as the same list, so selecting or reordering values
			   * through it changes this Attr.
			   */
			  private List<AttrValue> goodsValList;

			public String getAttrCode() {
				return attrCode;
			}

			public void setAttrCode(String attrCode) {
				this.attrCode = attrCode;
			}

			public String getCateCode() {
				return cateCode;
			}

			public void setCateCode(String cateCode) {
				this.cateCode = cateCode;
			}

			public String getAttrName() {
				return attrName;
			}

			public void setAttrName(String attrName) {
				this.attrName = attrName;
			}

			public String getAttrType() {
				return attrType;
			}

			public void setAttrType(String attrType) {
				this.attrType = attrType;
			}

			public String getAttrPriceType() {
				return attrPriceType;
			}

			public void setAttrPriceType(String attrPriceType) {
				this.attrPriceType = attrPriceType;
			}

			public String getAttrMust() {
				return attrMust;
			}

			public void setAttrMust(String attrMust) {
				this.attrMust = attrMust;
			}

			public String getAttrSort() {
				return attrSort;
			}

			public void setAttrSort(String attrSort) {
				this.attrSort = attrSort;
			}

			public List<AttrValue> getGoodsValList() {
				return goodsValList;
			}

			public void setGoodsValList(List<AttrValue> goodsValList) {
				this.goodsValList = goodsValList;
			}
			
			/**
			 * Created as attr.new AttrValue(). Its attrCode is a separate field and is never
			 * checked against the attrCode of the enclosing Attr.
			 */
			public class AttrValue implements Serializable{
				
				  private String valCode;
				  
				  private String attrCode;
				  
				  private String valName;
				  
				  /**
				   * valPrice is text and is never added to the Item's gOutPrice here, so any price
				   * adjustment must be parsed and applied by the caller.
				   */
				  private String valPrice;
				  
				  private String valSort;

				  /**
				   * Defaults to false and only setSelect changes it. Selecting one value does not
				   * clear the others in the same Attr, so if only one value per Attr should be
				   * selected, the caller has to clear the rest.
				   */
				  private boolean select;

				public boolean isSelect() {
					return select;
				}

				public void setSelect(boolean select) {
					this.select = select;
				}

				public String getValCode() {
					return valCode;
				}

				public void setValCode(String valCode) {
					this.valCode = valCode;
				}

				public String getAttrCode() {
					return attrCode;
				}

				public void setAttrCode(String attrCode) {
					this.attrCode = attrCode;
				}

				public String getValName() {
					return valName;
				}

				public void setValName(String valName) {
					this.valName = valName;
				}

				public String getValPrice() {
					return valPrice;
				}

				public void setValPrice(String valPrice) {
					this.valPrice = valPrice;
				}

				public String getValSort() {
					return valSort;
				}

				public void setValSort(String valSort) {
					this.valSort = valSort;
				}
				
			}
		}
}
	
	
}
