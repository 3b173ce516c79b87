/*
 * transfer copies the hour and count from a parsed AdHitConfig; both stay 0 until it runs, and
 * nothing else can change them.
 */
package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.newscfg.AdHitConfig;

public class AdHitConfigTrs {

	private int hour = 0;
	private int count = 0;

	public int getHour() {
		return hour;
	}

	public int getCount() {
		return count;
	}

	public void transfer(AdHitConfig adHitConfig){
		this.hour = adHitConfig.getHour();
		this.count = adHitConfig.getCount();
	}
}
