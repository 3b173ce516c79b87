/*
 * Interstitial wrapper for rewarded video. show goes through AbsVideo, and the reward and load
 * callbacks it receives are forwarded to listeners the caller sets.
 */
package com.dravidor.commerce.ads.ad;

import com.dravidor.commerce.RewardListener;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.base.AdInterface;

public class VideoAd extends InterstitialAd implements RewardListener, RewardLoadListener {

    /**
     * Reward events (reward, start, close) and load events go to two separate listeners that are
     * set independently.
     */
    private RewardListener mRewardListener;
    private RewardLoadListener mRewardLoadListener;

    public VideoAd(AbstractAd.AdsCallbackImpl adsCallbackImpl, AdInterface abstractAd) {
        super(adsCallbackImpl, abstractAd);
    }

    @Override
    public void show() {
        ((AbsVideo) mAbstractAd).show();
        statistic();
    }

    public void setRewardListener(RewardListener listener) {
        mRewardListener = listener;
    }

    public void setRewardLoadListener(RewardLoadListener listener) {
        mRewardLoadListener = listener;
    }

    /**
     * Each callback is dropped while its listener is null, so events that arrive before the setter
     * runs are lost.
     */
    @Override
    public void onRewarded() {
        if (mRewardListener != null) {
            mRewardListener.onRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (mRewardListener != null) {
            mRewardListener.onRewardedVideoAdClosed();
        }
    }

    @Override
    public void onRewardedVideoStarted() {
        if (mRewardListener != null) {
            mRewardListener.onRewardedVideoStarted();
        }
    }

    @Override
    public void onRewardedAdLoaded() {
        if (mRewardLoadListener != null) {
            mRewardLoadListener.onRewardedAdLoaded();
        }
    }

    @Override
    public void onRewardedAdFailedToLoad() {
        if (mRewardLoadListener != null) {
            mRewardLoadListener.onRewardedAdFailedToLoad();
        }
    }
}
