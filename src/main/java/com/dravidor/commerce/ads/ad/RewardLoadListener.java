/*
 * The outcome of loading a rewarded ad, as success or failure.
 */
package com.dravidor.commerce.ads.ad;

public interface RewardLoadListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad();
}
