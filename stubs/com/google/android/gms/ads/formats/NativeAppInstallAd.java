// Stand-in for Google AdMob's older app-install native ad type (an ad service that can't be had here).
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(String headline, String body, String callToAction, String store,
                              String iconUrl, String imageUrl) {
        super(headline, body, callToAction, store, iconUrl, imageUrl);
    }
}
