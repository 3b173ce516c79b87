package com.dravidor.commerce.ads.unity;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.adtest.AdmobTestLog;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.unity3d.services.banners.UnityBanners;

import android.view.View;

/**
 * A Unity banner placement; the loaded ad is the banner View. destroy takes the banner down.
 */
public class UnityBannerAd extends AbstractAd implements UnityBanners.IUnityBannerListener {

    private AdsCallbackImpl mCallback;

    public UnityBannerAd(AdsConfigWrapper adsConfigWrapper) {
        super(adsConfigWrapper);
    }

    @Override
    public void loadAd(AdListenr adListenr) {
        mCallback = new AdsCallbackImpl(mAdsConfigWrapper, adListenr);
        UnityBanners.setBannerListener(this);
        UnityBanners.loadBanner(mAdsConfigWrapper.getAdsParams().mAdContextWrapper, getAdsConfigTrs().getAdUnitId());
    }

    @Override
    public void destroy() {
        mCallback = null;
        UnityBanners.destroy();
    }

    @Override
    public void onUnityBannerLoaded(String placementId, View view) {
        if (mCallback != null) {
            mCallback.onAdLoad(view);
        }
    }

    @Override
    public void onUnityBannerClick(String placementId) {
        if (mCallback != null) {
            mCallback.onAdClicked();
        }
    }

    @Override
    public void onUnityBannerError(String message) {
        AdmobTestLog.w("loadUnityAd", "banner failed: ", message);
        if (mCallback != null) {
            mCallback.onAdFail(StatusCode.NO_FILL);
        }
    }
}
