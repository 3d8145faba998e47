/*
 * Holds eight strings, rgOne through rgEight, plus content. Each has its own getter and setter,
 * and no logic ties the fields together.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class CommentBean1 {

	private String rgOne;

	private String rgTwo;

	private String rgThree;

	private String rgFour;

	private String rgFive;

	private String rgSix;

	/**
	 * The field is spelled rgSevent, and its accessors getRgSevent and setRgSevent follow that
	 * spelling, so anything looking for an rgSeven property will not find it.
	 */
	private String rgSevent;
	
	/**
	 * The accessors for rgEight sit first in the class but behave like the others, and all nine
	 * fields are null until set.
	 */
	private String rgEight;
	
	private String content;

	public String getRgEight() {
		return rgEight;
	}

	public void setRgEight(String rgEight) {
		this.rgEight = rgEight;
	}

	public String getRgOne() {
		return rgOne;
	}

	public void setRgOne(String rgOne) {
		this.rgOne = rgOne;
	}

	public String getRgTwo() {
		return rgTwo;
	}

	public void setRgTwo(String rgTwo) {
		this.rgTwo = rgTwo;
	}

	public String getRgThree() {
		return rgThree;
	}

	public void setRgThree(String rgThree) {
		this.rgThree = rgThree;
	}

	public String getRgFour() {
		return rgFour;
	}

	public void setRgFour(String rgFour) {
		this.rgFour = rgFour;
	}

	public String getRgFive() {
		return rgFive;
	}

	public void setRgFive(String rgFive) {
		this.rgFive = rgFive;
	}

	public String getRgSix() {
		return rgSix;
	}

	public void setRgSix(String rgSix) {
		this.rgSix = rgSix;
	}

	public String getRgSevent() {
		return rgSevent;
	}

	public void setRgSevent(String rgSevent) {
		this.rgSevent = rgSevent;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	
	
}
