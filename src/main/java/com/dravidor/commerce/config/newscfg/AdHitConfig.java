/*
 * Gson fills the hour and count from keys ha and hb; both stay 0 when a key is absent, and
 * AdServerConfig reads this object from key hi.
 */
package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

public class AdHitConfig {
	@SerializedName("ha")
	private int hour = 0;
	@SerializedName("hb")
	private int count = 0;

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
