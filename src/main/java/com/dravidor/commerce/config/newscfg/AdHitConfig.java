package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

/**
 * hour and count stay 0 when the payload omits ha or hb.
 */
public class AdHitConfig {
	@SerializedName("ha")
	private int hour = 0;
	@SerializedName("hb")
	private int count = 0;

	public int getHa() {
		return hour;
	}

	public void setHa(int hour) {
		this.hour = hour;
	}

	public int getHb() {
		return count;
	}

	public void setHb(int count) {
		this.count = count;
	}
}
