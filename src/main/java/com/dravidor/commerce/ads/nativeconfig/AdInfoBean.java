/*
 * Holds a loaded ad object together with the source, type and unit id read from its config
 * wrapper. Those three values are copied once in the constructor, so the getters keep returning
 * what the config held at that moment.
 */
package com.dravidor.commerce.ads.nativeconfig;

import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;

public class AdInfoBean {

    private final AdsConfigWrapper mAdsConfigWrapper;

    private final Object mAd;
    private int adSource;
    private int adType;
    private String mAdUnitId;

    /**
     * The wrapper and its getAdsConfig result must be non-null, since both are dereferenced here.
     */
    public AdInfoBean(AdsConfigWrapper adsConfigWrapper, Object ad) {
        mAdsConfigWrapper = adsConfigWrapper;
        mAd = ad;
        AdsConfigTrs config = mAdsConfigWrapper.getAdsConfig();
        adSource = config.getAdSource();
        adType = config.getAdType();
        mAdUnitId = config.getAdUnitId();
    }


    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public Object getAd() {
        return mAd;
    }


    /**
     * Includes the wrapper and ad through their own toString, so the output depends on those
     * classes.
     */
    @Override
    public String toString() {
        return "AdInfoBean{" +
                "mAdsConfigWrapper=" + mAdsConfigWrapper +
                ", mAd=" + mAd +
                ", adSource=" + adSource +
                ", adType=" + adType +
                ", mAdUnitId='" + mAdUnitId + '\'' +
                '}';
    }
}
