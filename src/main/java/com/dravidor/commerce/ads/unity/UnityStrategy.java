package com.dravidor.commerce.ads.unity;

import android.content.Context;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.adtest.AdmobTestLog;

import java.util.ArrayList;
import java.util.List;

public class UnityStrategy implements AdStrategy {

    @Override
    public boolean preCheckEnv(Context context, AdsConfigWrapper adsConfigWrapper) {
        int adType = adsConfigWrapper.getAdsConfig().getAdType();

        List<String> classes = new ArrayList<>();
        switch (adType) {
            case 1:

                classes.add("com.unity3d.services.banners.UnityBanners");
                break;
            case 2:
            case 4:
                classes.add("com.unity3d.services.ads.adunit.AdUnitActivity");

                break;

            default:
                return false;

        }
        // Class.forName checks whether the Unity SDK is present; Throwable is caught so a missing
        // SDK yields false instead of an error.
        try {
            for (String clazzName : classes) {
                Class<?> moduleClass = Class.forName(clazzName);
                AdmobTestLog.i("loadUnityAd", clazzName, ", ", moduleClass.getName());
            }
            return true;

        } catch (Throwable e) {
            AdmobTestLog.w("loadUnityAd", "UnityAd Sdk", " not exist!");
            return false;

        }
    }

    @Override
    public void loadAd(AdsConfigWrapper adsConfigWrapper, AdListenr adListener) {
        // An unmapped type leaves strategy null here, so this path relies on preCheckEnv having
        // rejected such types.
        AdInterface strategy = decideAdType(adsConfigWrapper);
        strategy.loadAd(adListener);
    }

    @Override
    public AdInterface decideAdType(AdsConfigWrapper adsConfigWrapper) {
        AdInterface strategy;
        int adType = adsConfigWrapper.getAdsConfig().getAdType();
        switch (adType) {
            case 1:
                strategy = new UnityBannerAd(adsConfigWrapper);
                break;
            case 2:
                strategy = new UnityInterstitialAd(adsConfigWrapper);
                break;
            case 4:
                strategy = new UnityRewardedAd(adsConfigWrapper);
                break;
            default:
                return null;
        }
        return strategy;
    }
}
