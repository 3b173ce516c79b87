// Stand-in for Google AdMob's older content native ad type (an ad service that can't be had here).
// The AdLoader stand-in serves unified ads only, so none of these is ever made.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
    private NativeContentAd() {
        super(null, null, null, null, null, null);
    }
}
