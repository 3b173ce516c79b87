/*
 * Loads the Unity Ads placement named by the unit id, with this object as the listener for both
 * load and show. On success the caller gets the InterstitialAd built by wrap around mCallback and
 * this ad, and later shows it through that wrapper. Each Unity callback is forwarded to mCallback
 * as load, fail, show, click or close. destroy only clears mCallback and does not tell the Unity
 * SDK.
 */
package com.dravidor.commerce.ads.unity;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.ads.ad.AbsInterstitialAd;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.adtest.AdmobTestLog;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.unity3d.ads.UnityAds;

/**
 * A Unity full-screen placement (the unit id); it loads as an InterstitialAd and reports show,
 * click and close. After destroy nothing more is reported.
 */
public class UnityInterstitialAd extends AbsInterstitialAd implements UnityAds.IUnityAdsLoadListener,
        UnityAds.IUnityAdsShowListener {

    /**
     * Protected so UnityRewardedAd can check it and pass it to its own wrapper.
     */
    protected AdsCallbackImpl mCallback;

    public UnityInterstitialAd(AdsConfigWrapper adsConfigWrapper) {
        super(adsConfigWrapper);
    }

    @Override
    public void loadAd(AdListenr adListenr) {
        mCallback = new AdsCallbackImpl(mAdsConfigWrapper, adListenr);
        // This object receives the load result.
        UnityAds.load(getAdUnitId(), this);
    }

    /**
     * The object the caller gets through onAdLoad.
     */
    protected InterstitialAd wrap() {
        // mCallback is non-null here because loadAd sets it and the load callback checks it before
        // calling this. Subclasses override this to hand out a different wrapper.
        return new InterstitialAd(mCallback, this);
    }

    @Override
    public void show() {
        // The show result comes back to this object through the show listener methods below.
        UnityAds.show(getAdContext(), getAdUnitId(), this);
    }

    @Override
    public void destroy() {
        // A Unity load or show can still finish after this, but its callback then finds null and
        // reports nothing.
        mCallback = null;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        if (mCallback != null) {
            mCallback.onAdLoad(wrap());
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, String message) {
        // The message is only logged, and the caller sees NO_FILL.
        AdmobTestLog.w("loadUnityAd", placementId, " failed: ", message);
        if (mCallback != null) {
            mCallback.onAdFail(StatusCode.NO_FILL);
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        if (mCallback != null) {
            mCallback.onAdShowed();
        }
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        if (mCallback != null) {
            mCallback.onAdClicked();
        }
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, boolean completed) {
        if (mCallback != null) {
            // Close is reported whether or not the ad played to the end.
            mCallback.onAdClosed();
        }
    }
}
