/*
 * Carries a single detailCode string, which is null until set and never validated.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class DeleteCartBean {

	private String detailCode;

	public String getDetailCode() {
		return detailCode;
	}

	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}
	
	
}
