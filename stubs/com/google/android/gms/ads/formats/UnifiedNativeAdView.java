// Stand-in for Google AdMob's unified native ad view (an ad service that can't be had here).
package com.google.android.gms.ads.formats;

import android.content.Context;

public class UnifiedNativeAdView extends NativeAdView {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView view) {
        addAssetView(view);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        bind(ad);
    }
}
