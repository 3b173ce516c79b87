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

	public int getBk() {
		return adSource;
	}

	public int getBj() {
		return adType;
	}

	public String getBi() {
		return adUnitId;
	}

	public int getBl() {
		return adClickType;
	}

	public String getAdPositon() {
		return adPositon;
	}

	public int getBy() {
		return slide;
	}

	public int getBz() {
		return screenSwitch;
	}

	public int getCh() {
		return ctrDuration;
	}

	public int getCi() {
		return isCtrValid;
	}

	public int getCj() {
		return interstitial;
	}

	public int getCk() {
		return interstitialDuration;
	}

	public int getCl() {
		return interstitialMaxCount;
	}

	public String getCm() {
		return interstitialTime;
	}

	public int getCn() {
		return secondClickSwitch;
	}

	public String getCo() {
		return secondClickTime;
	}

	public int getCs() {
		return adGroup;
	}

	public int getFa() {
		return clickInterval;
	}
}
