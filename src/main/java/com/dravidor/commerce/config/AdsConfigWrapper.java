package com.dravidor.commerce.config;

import com.dravidor.commerce.AdsParams;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;

/**
 * One stored ad unit together with the request that loads it.
 */
public class AdsConfigWrapper {
    private final AdsConfigTrs mAdsConfig;
    private final AdsParams mAdsParams;

    public AdsConfigWrapper(AdsConfigTrs adsConfig, AdsParams adsParams) {
        mAdsConfig = adsConfig;
        mAdsParams = adsParams;
    }

    public AdsConfigTrs getAdsConfig() {
        return mAdsConfig;
    }

    public AdsParams getAdsParams() {
        return mAdsParams;
    }

    @Override
    public String toString() {
        return "AdsConfigWrapper{" + mAdsConfig + ", position=" + mAdsParams.mAdPosition + '}';
    }
}
