/*
 * Picks and loads a Unity ad based on the configured ad type. preCheckEnv confirms that the Unity
 * SDK classes needed for that type can be loaded. decideAdType maps the same three types to a
 * banner, interstitial or rewarded ad object, and loadAd starts loading on it.
 */
package com.dravidor.commerce.ads.unity;

import android.content.Context;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.commerce.adtest.AdmobTestLog;

import java.util.ArrayList;
import java.util.List;

public class UnityStrategy implements AdStrategy {

    @Override
    public boolean preCheckEnv(Context context, AdsConfigWrapper adsConfigWrapper) {
        // Only the banner, full-screen and video types are supported; every other type returns
        // false before any class lookup.
        int adType = adsConfigWrapper.getAdsConfig().getAdType();

        List<String> classes = new ArrayList<>();
        switch (adType) {
            // Each case lists the SDK classes that must exist for that type; full screen and video
            // share one activity class.
            case AdsConfigTrs.AD_TYPE_BANNER320X50:

                classes.add("com.unity3d.services.banners.UnityBanners");
                break;
            case AdsConfigTrs.AD_TYPE_FULL_SCREEN:
            case AdsConfigTrs.AD_TYPE_VIDEO:
                classes.add("com.unity3d.services.ads.adunit.AdUnitActivity");

                break;

            default:
                return false;

        }
        // Class.forName throws if a class is absent, and any Throwable is caught, so a missing SDK
        // gives false instead of a crash.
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
        // decideAdType returns null for an unmapped type, so this path relies on preCheckEnv having
        // rejected such types.
        decideAdType(adsConfigWrapper).loadAd(adListener);
    }

    /**
     * Uses the same three cases as preCheckEnv: banner, full screen as interstitial, and video as
     * rewarded.
     */
    @Override
    public AdInterface decideAdType(AdsConfigWrapper adsConfigWrapper) {
        AdInterface ad;
        int adType = adsConfigWrapper.getAdsConfig().getAdType();
        switch (adType) {
            case AdsConfigTrs.AD_TYPE_BANNER320X50:
                ad = new UnityBannerAd(adsConfigWrapper);
                break;
            case AdsConfigTrs.AD_TYPE_FULL_SCREEN:
                ad = new UnityInterstitialAd(adsConfigWrapper);
                break;
            case AdsConfigTrs.AD_TYPE_VIDEO:
                ad = new UnityRewardedAd(adsConfigWrapper);
                break;
            default:
                return null;
        }
        return ad;
    }
}
