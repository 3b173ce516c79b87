// Stand-in for Google AdMob's older app-install native ad type (an ad service that can't be had here).
// The AdLoader stand-in serves unified ads only, so none of these is ever made.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
    private NativeAppInstallAd() {
        super(null, null, null, null, null, null);
    }
}
