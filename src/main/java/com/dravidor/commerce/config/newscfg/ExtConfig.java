/*
 * Holds read-only settings that Gson fills from an AdResult's bh object. With no setters, values
 * come only from parsing, and absent keys leave 0 or null. AdResultTrs passes the object on to
 * ExtConfigTrs.transfer.
 */
package com.dravidor.commerce.config.newscfg;

import com.google.gson.annotations.SerializedName;

public class ExtConfig {

	@SerializedName("cd")
	private int maxCount;

	@SerializedName("ce")
	private int maxTime;

	@SerializedName("cf")
	private int minCount;

	@SerializedName("cg")
	private int minTime;

	/**
	 * The only float field here, so a missing bs key leaves 0.0f rather than 0.
	 */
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

	public int getMinCount() {
		return minCount;
	}

	public int getMinTime() {
		return minTime;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public float getRatio() {
		return ratio;
	}

	public int getPriority() {
		return priority;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public int getLevel() {
		return level;
	}

	public int getFlag() {
		return flag;
	}

	public String getLabel() {
		return label;
	}

}
