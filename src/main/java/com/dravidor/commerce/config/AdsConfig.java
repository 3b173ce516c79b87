package com.dravidor.commerce.config;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one ad unit of a placement ("cf" entries), keyed by the short JSON names.
 * adPositon is not sent; the unit gets its placement's position when it is stored.
 */
public class AdsConfig {

	@SerializedName("bk")
	private int adSource;

	@SerializedName("bj")
	private int adType;

	@SerializedName("bi")
	private String adUnitId;

	@SerializedName("bl")
	private int adClickType;

	private String adPositon;

	@SerializedName("by")
	private int slide;

	@SerializedName("bz")
	private int screenSwitch;

	@SerializedName("ch")
	private int ctrDuration;

	@SerializedName("ci")
	private int isCtrValid;

	@SerializedName("cj")
	private int interstitial;

	@SerializedName("ck")
	private int interstitialDuration;

	@SerializedName("cl")
	private int interstitialMaxCount;

	// 存储列不可为空, 缺省为空串
	@SerializedName("cm")
	private String interstitialTime = "";

	@SerializedName("cn")
	private int secondClickSwitch;

	@SerializedName("co")
	private String secondClickTime = "";

	@SerializedName("cs")
	private int adGroup;

	// 点击间隔时长
	@SerializedName("fa")
	private int clickInterval;

	public int getAdSource() {
		return adSource;
	}

	public int getAdType() {
		return adType;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public int getAdClickType() {
		return adClickType;
	}

	public String getAdPositon() {
		return adPositon;
	}

	public int getSlide() {
		return slide;
	}

	public int getScreenSwitch() {
		return screenSwitch;
	}

	public int getCtrDuration() {
		return ctrDuration;
	}

	public int getIsCtrValid() {
		return isCtrValid;
	}

	public int getInterstitial() {
		return interstitial;
	}

	public int getInterstitialDuration() {
		return interstitialDuration;
	}

	public int getInterstitialMaxCount() {
		return interstitialMaxCount;
	}

	public String getInterstitialTime() {
		return interstitialTime;
	}

	public int getSecondClickSwitch() {
		return secondClickSwitch;
	}

	public String getSecondClickTime() {
		return secondClickTime;
	}

	public int getAdGroup() {
		return adGroup;
	}

	public int getClickInterval() {
		return clickInterval;
	}
}
