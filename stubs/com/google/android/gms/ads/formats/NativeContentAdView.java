// Stand-in for Google AdMob's older content native ad view (an ad service that can't be had here).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
        addAssetView(view);
    }

    public void setNativeAd(NativeContentAd ad) {
        bind(ad);
    }
}
