package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

/**
 * Extra tuning values of one placement. Its cf key is separate from AdResult's cf, since each
 * class maps its own JSON object.
 */
public class ExtConfig {

	@SerializedName("cd")
	private int maxCount;

	@SerializedName("ce")
	private int maxTime;

	@SerializedName("cf")
	private int minCount;

	@SerializedName("cg")
	private int minTime;

	@SerializedName("bs")
	private float ratio;

	@SerializedName("bt")
	private int priority;

	@SerializedName("bu")
	private int sortOrder;

	@SerializedName("de")
	private int level;

	@SerializedName("bv")
	private int flag;

	@SerializedName("ch")
	private String label;

	public int getCf() {
		return minCount;
	}

	public int getCg() {
		return minTime;
	}

	public int getCe() {
		return maxTime;
	}

	public int getCd() {
		return maxCount;
	}

	public float getBs() {
		return ratio;
	}

	public int getBt() {
		return priority;
	}

	public int getBu() {
		return sortOrder;
	}

	public int getDe() {
		return level;
	}

	public int getBv() {
		return flag;
	}

	public String getCh() {
		return label;
	}

}
