/*
 * Holds a list of Item lines plus discount and discountMoney strings; each Item carries its own
 * order, user and goods fields and may point to one nested Good. Item is a non-static inner class
 * of DrinkCartBean, and Good is a non-static inner class of Item, so every Good is tied to an
 * enclosing Item and DrinkCartBean. Unlike CartBean, none of these classes implements
 * Serializable. Values are only stored and returned, never computed or checked.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

public class DrinkCartBean {

	/**
	 * Null until set. The getter returns the same list object, so changes made through it act on
	 * this bean.
	 */
	private List<Item> scPosOrdersDetailList;

	/**
	 * Neither discount nor discountMoney is derived from the items here; the caller sets them and
	 * keeps them consistent.
	 */
	private String discount;
	
	private String discountMoney;
	
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscountMoney() {
		return discountMoney;
	}

	public void setDiscountMoney(String discountMoney) {
		this.discountMoney = discountMoney;
	}

	public List<Item> getScPosOrdersDetailList() {
		return scPosOrdersDetailList;
	}

	public void setScPosOrdersDetailList(List<Item> scPosOrdersDetailList) {
		this.scPosOrdersDetailList = scPosOrdersDetailList;
	}

	/**
	 * Building an Item directly needs cart.new Item(), and a Good then needs item.new Good().
	 */
	public class Item {
		/**
		 * Defaults to false on a new Item and only setChecked changes it; it is independent of
		 * every string field.
		 */
		private boolean checked;

		/**
		 * This stays null when no Good has been set, so callers must check it before reading its
		 * fields.
		 */
		private Good scPosGoods;

		private String detailCode;

		private String orderCode;

		private String orderStatus;

		private String orderType;

		private String userName;

		private String userMobile;

		private String oHuoDate;

		private String gCode;

		private String gname;

		private String unitCode;

		private String syCode;

		/**
		 * gOrderPrice, gOrderCount, gOrderMoney and gOrderMoneyShifu are separate strings. Nothing
		 * here multiplies or sums them, so the caller must parse them and work out any totals.
		 */
		private String gOrderPrice;

		private String gOrderCount;

		private String gOrderMoney;

		private String gOrderMoneyShifu;

		private String orderno;

		private String gImg;
		
		private String detailGuige;
		
		/**
		 * This gcounts is separate from Good.gcounts; setting one does not update the other, so
		 * callers must choose which one to read.
		 */
		private String gcounts;

		public String getGcounts() {
			return gcounts;
		}

		public void setGcounts(String gcounts) {
			this.gcounts = gcounts;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public Good getScPosGoods() {
			return scPosGoods;
		}

		public void setScPosGoods(Good scPosGoods) {
			this.scPosGoods = scPosGoods;
		}

		public String getDetailCode() {
			return detailCode;
		}

		public void setDetailCode(String detailCode) {
			this.detailCode = detailCode;
		}

		public String getOrderCode() {
			return orderCode;
		}

		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}

		public String getOrderType() {
			return orderType;
		}

		public void setOrderType(String orderType) {
			this.orderType = orderType;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getUserMobile() {
			return userMobile;
		}

		public void setUserMobile(String userMobile) {
			this.userMobile = userMobile;
		}

		public String getoHuoDate() {
			return oHuoDate;
		}

		public void setoHuoDate(String oHuoDate) {
			this.oHuoDate = oHuoDate;
		}

		public String getgCode() {
			return gCode;
		}

		public void setgCode(String gCode) {
			this.gCode = gCode;
		}

		public String getGname() {
			return gname;
		}

		public void setGname(String gname) {
			this.gname = gname;
		}

		public String getUnitCode() {
			return unitCode;
		}

		public void setUnitCode(String unitCode) {
			this.unitCode = unitCode;
		}

		public String getSyCode() {
			return syCode;
		}

		public void setSyCode(String syCode) {
			this.syCode = syCode;
		}

		public String getgOrderPrice() {
			return gOrderPrice;
		}

		public void setgOrderPrice(String gOrderPrice) {
			this.gOrderPrice = gOrderPrice;
		}

		public String getgOrderCount() {
			return gOrderCount;
		}

		public void setgOrderCount(String gOrderCount) {
			this.gOrderCount = gOrderCount;
		}

		public String getgOrderMoney() {
			return gOrderMoney;
		}

		public void setgOrderMoney(String gOrderMoney) {
			this.gOrderMoney = gOrderMoney;
		}

		public String getgOrderMoneyShifu() {
			return gOrderMoneyShifu;
		}

		public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
			this.gOrderMoneyShifu = gOrderMoneyShifu;
		}

		public String getOrderno() {
			return orderno;
		}

		public void setOrderno(String orderno) {
			this.orderno = orderno;
		}

		public String getgImg() {
			return gImg;
		}

		public void setgImg(String gImg) {
			this.gImg = gImg;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public String getDetailGuige() {
			return detailGuige;
		}

		public void setDetailGuige(String detailGuige) {
			this.detailGuige = detailGuige;
		}



		/**
		 * Good holds cateCode, gDiscount, gcounts and goutPrice as strings only, and this class
		 * never applies gDiscount to goutPrice.
		 */
		public class Good {

			private String cateCode;

			private String gDiscount;

			private String gcounts;

			private String goutPrice;

			public String getGcounts() {
				return gcounts;
			}

			public void setGcounts(String gcounts) {
				this.gcounts = gcounts;
			}

			public String getGoutPrice() {
				return goutPrice;
			}

			public void setGoutPrice(String goutPrice) {
				this.goutPrice = goutPrice;
			}

			public String getgDiscount() {
				return gDiscount;
			}

			public void setgDiscount(String gDiscount) {
				this.gDiscount = gDiscount;
			}

			public String getCateCode() {
				return cateCode;
			}

			public void setCateCode(String cateCode) {
				this.cateCode = cateCode;
			}

		}
	}
}
