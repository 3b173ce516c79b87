/*
 * Reuses the interstitial flow but wraps the ad in a VideoAd and keeps it. A non-null mVideoAd
 * marks that the first load has been delivered. After that, each finished show reloads the
 * placement, and load results go to the VideoAd's rewarded-load callbacks instead of onAdLoad or
 * onAdFail. Show start and completion also drive the VideoAd's reward callbacks.
 */
package com.dravidor.commerce.ads.unity;

import com.dravidor.commerce.ads.ad.AbsVideo;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.ads.ad.VideoAd;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.unity3d.ads.UnityAds;

/**
 * A Unity rewarded placement; it loads as a VideoAd, which gets the reward callbacks. Once a video
 * is over the placement loads again, and the VideoAd's load listener hears the outcome.
 */
public class UnityRewardedAd extends UnityInterstitialAd implements AbsVideo {

    /**
     * Null until the first successful load, and unchanged after it.
     */
    private VideoAd mVideoAd;

    public UnityRewardedAd(AdsConfigWrapper adsConfigWrapper) {
        super(adsConfigWrapper);
    }

    @Override
    protected InterstitialAd wrap() {
        mVideoAd = new VideoAd(mCallback, this);
        return mVideoAd;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The first load goes through the parent, which builds the VideoAd through wrap. Later
        // reloads notify that same VideoAd instead of calling onAdLoad a second time.
        if (mVideoAd == null) {
            super.onUnityAdsAdLoaded(placementId);
        } else if (mCallback != null) {
            mVideoAd.onRewardedAdLoaded();
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, String message) {
        if (mVideoAd == null) {
            // Before the first load, a failure reaches the caller as NO_FILL; after it, the
            // VideoAd hears it.
            super.onUnityAdsFailedToLoad(placementId, message);
        } else if (mCallback != null) {
            mVideoAd.onRewardedAdFailedToLoad();
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        super.onUnityAdsShowStart(placementId);
        if (mCallback != null) {
            // A show follows a delivered load, so mVideoAd is set by this point.
            mVideoAd.onRewardedVideoStarted();
        }
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, boolean completed) {
        if (mCallback == null) {
            return;
        }
        // The reward fires only when the video played to the end; a skipped video closes without a
        // reward.
        if (completed) {
            mVideoAd.onRewarded();
        }
        // The order is reward, then the VideoAd's close, then the parent's onAdClosed, then the
        // reload.
        mVideoAd.onRewardedVideoAdClosed();
        super.onUnityAdsShowComplete(placementId, completed);
        // Loads the next video. Its outcome reaches the VideoAd through the two load overrides
        // above.
        UnityAds.load(getAdUnitId(), this);
    }
}
