/*
 * Top level of the ad server reply as parsed by Gson: status and error fields, openSubs,
 * appLimitTime, an optional AdHitConfig and the AdResult list. AdServerConfigTrs.transfer copies
 * it and accepts a null list or hit config.
 */
package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdServerConfig {

	/**
	 * In expressions this name resolves to the field, not the type of the same name.
	 */
	@SerializedName("hi")
	private AdHitConfig AdHitConfig;

	public AdHitConfig getAdHitConfig() {
		return AdHitConfig;
	}

	public void setAdHitConfig(AdHitConfig config) {
		this.AdHitConfig = config;
	}

	@SerializedName("dg")
	private int openSubs;

	public int getOpenSubs() {
		return openSubs;
	}

	@SerializedName("da")
	private long appLimitTime;

	public long getAppLimitTime() {
		return appLimitTime;
	}

	@SerializedName("ba")
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	@SerializedName("bb")
	private String status;

	public String getStatus() {
		return status;
	}

	@SerializedName("bc")
	private List<AdResult> results;

	public List<AdResult> getResults() {
		return results;
	}
}
