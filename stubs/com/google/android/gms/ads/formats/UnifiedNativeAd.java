// Stand-in for Google AdMob's unified native ad (an ad service that can't be had here): an ad with
// the texts and image URLs it is made with, served by the stand-in AdLoader.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd extends NativeAd {
    public UnifiedNativeAd(String headline, String body, String callToAction, String advertiser,
                           String iconUrl, String imageUrl) {
        super(headline, body, callToAction, advertiser, iconUrl, imageUrl);
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
