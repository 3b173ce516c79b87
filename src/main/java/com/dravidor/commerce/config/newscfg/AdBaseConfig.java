/*
 * Holds one placement's display and request limits as parsed by Gson from short JSON keys. Fields
 * without a SerializedName are read from keys equal to their names. AdBaseConfigTrs.transfer
 * copies every field here except remark and configKey.
 */
package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

public class AdBaseConfig {

	@SerializedName("bo")
	private int dailyMaxShowCount;

	// 展示间隔
	@SerializedName("bp")
	private int showIntervalTime;

	// 请求时间
	@SerializedName("bq")
	private String requestTimeAllowed;

	@SerializedName("br")
	private int showAdTime;

	// 最大的请求次数
	@SerializedName("dd")
	private int dailyMaxReqCount;

	/**
	 * Gson looks this up under the key installDays itself, as it does for remark and configKey.
	 */
	private String installDays;

	private String remark;
	private String configKey;

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public int getDailyMaxReqCount() {
		return dailyMaxReqCount;
	}

	public void setInstallDays(String installDays) {
		this.installDays = installDays;
	}

	public String getInstallDays() {
		return installDays;
	}

	public String getConfigKey() {
		return configKey;
	}

	/**
	 * Boxes the primitive field, so the result is never null; a key missing from the JSON leaves
	 * 0.
	 */
	public Integer getDailyMaxShowCount() {
		return dailyMaxShowCount;
	}

	public Integer getShowIntervalTime() {
		return showIntervalTime;
	}

	public String getRequestTimeAllowed() {
		return requestTimeAllowed;
	}

	public Integer getShowAdTime() {
		return showAdTime;
	}

	public String getRemark() {
		return remark;
	}
}
