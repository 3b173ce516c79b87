// Stand-in for Google AdMob's older content native ad type (an ad service that can't be had here).
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
    public NativeContentAd(String headline, String body, String callToAction, String advertiser,
                           String logoUrl, String imageUrl) {
        super(headline, body, callToAction, advertiser, logoUrl, imageUrl);
    }
}
