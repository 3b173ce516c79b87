/*
 * Declares a rewarded video's three callbacks: reward earned, closed and started.
 */
package com.dravidor.commerce;

public interface RewardListener {

    void onRewarded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoStarted();
}
