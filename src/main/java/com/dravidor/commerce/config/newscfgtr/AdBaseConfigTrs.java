/*
 * Stores one placement's limits as a row of the ORMLite table ad_config_new, keyed by configKey in
 * the position column. AdResultTrs creates an instance and calls transfer, which fills every limit
 * from the parsed AdBaseConfig. transfer leaves configKey untouched, so the key has to come from
 * setConfigKey. remark from the parsed config is not carried over.
 */
package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.newscfg.AdBaseConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 广告展示限制，配置
 */
@DatabaseTable(tableName = "ad_config_new")
public class AdBaseConfigTrs {
	/**
	 * With id = true this string is the table's primary key, so each position holds one row at
	 * most.
	 */
	@DatabaseField(columnName = "position", id = true)
	private String configKey;

	/**
	 * Until transfer runs the int limits are 0, and the Integer getters box them, so none returns
	 * null.
	 */
	@DatabaseField(columnName = "daily_max_show_count", canBeNull = true)
	private int dailyMaxShowCount;

	// 展示间隔
	@DatabaseField(columnName = "show_interval_time", canBeNull = true)
	private int showIntervalTime;

	// 请求时间
	@DatabaseField(columnName = "request_time_allowed", canBeNull = true)
	private String requestTimeAllowed;

	@DatabaseField(columnName = "show_ad_time", canBeNull = true)
	private int showAdTime;

	/**
	 * Kept as text, unlike the int limits, and copied unchanged from the parsed config.
	 */
	@DatabaseField(columnName="installdays", canBeNull = true)
	private String installDays;

	// 最大的请求次数
	@DatabaseField(columnName = "daily_max_req_count", canBeNull = true)
	private int dailyMaxReqCount;

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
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

	@Override
	public String toString() {
		return "AdBaseConfigTrs{" +
				"configKey='" + configKey + '\'' +
				", dailyMaxShowCount=" + dailyMaxShowCount +
				", showIntervalTime=" + showIntervalTime +
				", requestTimeAllowed='" + requestTimeAllowed + '\'' +
				", showAdTime=" + showAdTime +
				", installDays='" + installDays + '\'' +
				", dailyMaxReqCount=" + dailyMaxReqCount +
				'}';
	}

	public Integer getDailyMaxReqCount() {
		return dailyMaxReqCount;
	}

	/**
	 * The only limit with a setter, so it is the one value that can be changed after transfer
	 * without touching the parsed object.
	 */
	public void setDailyMaxReqCount(int dailyMaxReqCount) {
		this.dailyMaxReqCount = dailyMaxReqCount;
	}

	/**
	 * Copies every limit except configKey. The argument must not be null; AdResultTrs passes
	 * getAdBaseConfig() unchecked, so a reply without bg throws here.
	 */
	public void transfer(AdBaseConfig adBaseConfig) {
		this.dailyMaxShowCount = adBaseConfig.getDailyMaxShowCount();
		this.showIntervalTime = adBaseConfig.getShowIntervalTime();
		this.requestTimeAllowed = adBaseConfig.getRequestTimeAllowed();
		this.showAdTime = adBaseConfig.getShowAdTime();
		this.dailyMaxReqCount = adBaseConfig.getDailyMaxReqCount();
		this.installDays = adBaseConfig.getInstallDays();
	}
}
