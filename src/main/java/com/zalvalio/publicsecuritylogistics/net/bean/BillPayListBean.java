/*
 * Wraps a list of Item entries, each holding createTime, acMoney and acDes as plain strings that
 * are never parsed or checked.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

public class BillPayListBean {
	
    /**
     * Null until set. The getter returns this same list rather than a copy, so changes made
     * through it alter the bean.
     */
    private List<Item> scPosAccount;
	
	public class Item{
		
		private String createTime;
		
		/**
		 * acMoney is text and must be parsed before any arithmetic.
		 */
		private String acMoney;
		
		private String acDes;

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getAcMoney() {
			return acMoney;
		}

		public void setAcMoney(String acMoney) {
			this.acMoney = acMoney;
		}

		public String getAcDes() {
			return acDes;
		}

		public void setAcDes(String acDes) {
			this.acDes = acDes;
		}
		
		
		
	}

	public List<Item> getScPosAccount() {
		return scPosAccount;
	}

	public void setScPosAccount(List<Item> scPosAccount) {
		this.scPosAccount = scPosAccount;
	}
	
	
}
