/*
 * Converts one parsed AdResult into its stored-form objects. transfer copies the scalars, builds
 * one AdsConfigTrs per ad and one AdSourceTrs per source in list order, then creates fresh base
 * and extension config objects. Both lists are created with the instance and only appended to, so
 * a second transfer call on the same instance adds every entry again.
 */
package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.AdsConfig;
import com.dravidor.commerce.config.newscfg.AdResult;
import com.dravidor.commerce.control.AdSource;
import com.dravidor.commerce.control.AdSourceTrs;

import java.util.ArrayList;
import java.util.List;

public class AdResultTrs {
	private int adPlacementId;
	private int isOpen;
	private List<AdsConfigTrs> mAdsConfigTrs = new ArrayList<>();
	private List<AdSourceTrs> mAdSourceTrs = new ArrayList<>();

	public List<AdSourceTrs> getAdSourceTrs() {
		return mAdSourceTrs;
	}

	AdBaseConfigTrs mAdBaseConfig;
	ExtConfigTrs mExtConfig;
	String mInstallDays;// 安装n天
	int mOsum;

	public int getOsum() {
		return mOsum;
	}

	public String getInstallDays() {
		return mInstallDays;
	}

	/**
	 * The placement id is exposed under the name position.
	 */
	public int getPosition() {
		return adPlacementId;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public List<AdsConfigTrs> getAdConfig() {
		return mAdsConfigTrs;
	}

	public AdBaseConfigTrs getAdBaseConfig() {
		return mAdBaseConfig;
	}

	public ExtConfigTrs getExtConfig() {
		return mExtConfig;
	}

	public void transfer(AdResult adResult) {
		this.isOpen = adResult.getIsOpen();
		this.mInstallDays = adResult.getInstallDays();
		this.adPlacementId = adResult.getAdPlacementId();
		this.mOsum = adResult.getOsum();
		// Both parsed lists must be non-null; an empty list simply adds nothing, and a list of
		// three ads yields three AdsConfigTrs in the same order.
		List<AdsConfig> adsConfigs = adResult.getAds();
		for (int i = 0; i < adsConfigs.size(); i++) {
			AdsConfigTrs adsConfigTrs = new AdsConfigTrs();
			adsConfigTrs.transfer(adsConfigs.get(i));
			mAdsConfigTrs.add(adsConfigTrs);
		}
		List<AdSource> adSources = adResult.getAdSources();
		for (int i = 0; i < adSources.size(); i++) {
			AdSourceTrs adSourceTrs = new AdSourceTrs();
			adSourceTrs.transfer(adSources.get(i));
			mAdSourceTrs.add(adSourceTrs);
		}
		// Unlike the lists, these two objects are replaced on each call rather than merged.
		mAdBaseConfig = new AdBaseConfigTrs();
		mAdBaseConfig.transfer(adResult.getAdBaseConfig());
		mExtConfig = new ExtConfigTrs();
		mExtConfig.transfer(adResult.getExtConfig());

	}

	@Override
	public String toString() {
		return "AdResultTrs{" +
				"isOpen=" + isOpen +
				", mAdsConfigTrs=" + mAdsConfigTrs +
				", mAdSourceTrs=" + mAdSourceTrs +
				", mAdBaseConfig=" + mAdBaseConfig +
				", mExtConfig=" + mExtConfig +
				", mInstallDays='" + mInstallDays + '\'' +
				", mOsum=" + mOsum +
				", adPlacementId=" + adPlacementId +
				'}';
	}
}
