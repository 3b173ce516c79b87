package com.dravidor.commerce.ads.ad;

/**
 * A rewarded video; the ad that implements it is an AbsInterstitialAd, which VideoAd's statistic
 * relies on.
 */
public interface AbsVideo {
    void show();
}
