package com.dravidor.commerce.adclick.admob;

public class AdmobUtils {

    /**
     * True when the AdMob SDK in the app has the unified native ad classes (they came with
     * MediaView support).
     */
    public static boolean isNewAdmobExit() {
        try {
            Class.forName("com.google.android.gms.ads.formats.UnifiedNativeAd");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
