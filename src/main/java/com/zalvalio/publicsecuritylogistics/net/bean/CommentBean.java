/*
 * Stores gname, gimg, createTime, logPic and a numeric logStar, with one getter and setter per
 * field and no checks.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class CommentBean {

	private String gname;

	private String gimg;

	private String createTime;

	/**
	 * Unlike the other fields this is a float, so it reads 0.0 rather than null when never set,
	 * and no range is enforced on it.
	 */
	private float logStar;

	private String logPic;

	public String getGimg() {
		return gimg;
	}

	public void setGimg(String gimg) {
		this.gimg = gimg;
	}

	public float getLogStar() {
		return logStar;
	}

	public void setLogStar(float logStar) {
		this.logStar = logStar;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLogPic() {
		return logPic;
	}

	public void setLogPic(String logPic) {
		this.logPic = logPic;
	}

}
