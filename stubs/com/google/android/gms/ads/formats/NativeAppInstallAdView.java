// Stand-in for Google AdMob's older app-install native ad view (an ad service that can't be had here).
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAppInstallAd ad) {
        bind(ad);
    }
}
