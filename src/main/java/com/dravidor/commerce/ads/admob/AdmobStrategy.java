package com.dravidor.commerce.ads.admob;

import android.content.Context;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;

/**
 * The AdMob source: native units, rendered with the caller's AdmobAdConfig.
 */
public class AdmobStrategy implements AdStrategy {

    /**
     * Only native units, and only when the caller gave a native config to render them with.
     */
    @Override
    public boolean preCheckEnv(Context context, AdsConfigWrapper adsConfigWrapper) {
        AdmobAdConfig admobAdConfig = adsConfigWrapper.getAdsParams().mAdmobAdConfig;
        return adsConfigWrapper.getAdsConfig().getAdType() == AdsConfigTrs.AD_TYPE_NATIVE
                && admobAdConfig != null && admobAdConfig.getNativeConfig() != null;
    }

    @Override
    public void loadAd(AdsConfigWrapper adsConfigWrapper, AdListenr adListener) {
        decideAdType(adsConfigWrapper).loadAd(adListener);
    }

    @Override
    public AdInterface decideAdType(AdsConfigWrapper adsConfigWrapper) {
        return new AdmobNativeAd(adsConfigWrapper);
    }
}
