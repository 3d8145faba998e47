/*
 * Holds a text value myYue and one nested User record. Each is reached only through its getter and
 * setter pair. The bean does no parsing or checking, so every field stays null until set and
 * callers must handle that.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class BanalceBean {

	private String myYue;

	/**
	 * This holds a single User, not a list, whatever the name suggests, and it is null until
	 * setScPosUserList is called.
	 */
	private User scPosUserList;

	public String getMyYue() {
		return myYue;
	}

	public void setMyYue(String myYue) {
		this.myYue = myYue;
	}

	public User getScPosUserList() {
		return scPosUserList;
	}

	public void setScPosUserList(User scPosUserList) {
		this.scPosUserList = scPosUserList;
	}

	/**
	 * User is a non-static inner class, so building one directly needs an enclosing BanalceBean,
	 * as in outer.new User(). Every field is a String, including isAuthPhoto, so any flag it
	 * carries must be compared as text.
	 */
	public class User {
		private String userCode;

		private String viewCode;

		private String userName;

		private String userIdcard;

		private String userOpenid;

		private String userPhoto;

		private String deptName;

		private String tezhengzhi;

		private String isAuthPhoto;

		public String getUserCode() {
			return userCode;
		}

		public void setUserCode(String userCode) {
			this.userCode = userCode;
		}

		public String getViewCode() {
			return viewCode;
		}

		public void setViewCode(String viewCode) {
			this.viewCode = viewCode;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getUserIdcard() {
			return userIdcard;
		}

		public void setUserIdcard(String userIdcard) {
			this.userIdcard = userIdcard;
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

		public String getDeptName() {
			return deptName;
		}

		public void setDeptName(String deptName) {
			this.deptName = deptName;
		}

		public String getTezhengzhi() {
			return tezhengzhi;
		}

		public void setTezhengzhi(String tezhengzhi) {
			this.tezhengzhi = tezhengzhi;
		}

		public String getIsAuthPhoto() {
			return isAuthPhoto;
		}

		public void setIsAuthPhoto(String isAuthPhoto) {
			this.isAuthPhoto = isAuthPhoto;
		}

	}
}
