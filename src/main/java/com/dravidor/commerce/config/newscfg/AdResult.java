/*
 * Holds one entry of the server's results list as parsed by Gson: two lists and two nested config
 * objects beside a few scalars. AdResultTrs.transfer reads every getter here and dereferences both
 * lists and adBaseConfig, so each entry must carry the keys cf, df and bg.
 */
package com.dravidor.commerce.config.newscfg;

import com.dravidor.commerce.config.AdsConfig;
import com.dravidor.commerce.control.AdSource;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdResult {

	/**
	 * Keys resolve per class, so cf here is unrelated to the cf key inside ExtConfig.
	 */
	@SerializedName("cf")
	private List<AdsConfig> ads;

	@SerializedName("df")
	private List<AdSource> mAdSources;

	@SerializedName("be")
	private int isOpen;

	@SerializedName("bd")
	private int adPlacementId;

	@SerializedName("bw")
	String installDays;// 安装n天

	@SerializedName("bx")
	int osum;

	@SerializedName("bh")
	ExtConfig extConfig;

	@SerializedName("bg")
	AdBaseConfig adBaseConfig;

	public List<AdSource> getAdSources() {
		return mAdSources;
	}

	public int getOsum() {
		return osum;
	}

	public String getInstallDays() {
		return installDays;
	}

	public int getAdPlacementId() {
		return adPlacementId;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public List<AdsConfig> getAds() {
		return ads;
	}

	public AdBaseConfig getAdBaseConfig() {
		return adBaseConfig;
	}

	public ExtConfig getExtConfig() {
		return extConfig;
	}
}
