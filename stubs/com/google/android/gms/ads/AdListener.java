// Stand-in for Google AdMob's ad event listener (an ad service that can't be had here).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
