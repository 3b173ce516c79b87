// Stand-in for Google AdMob's native ad loader (an ad service that can't be had here): it serves
// the native ads put in its inventory for an ad unit id and reports no fill for any other unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final Map<String, UnifiedNativeAd> sInventory = new HashMap<>();

    private final String mAdUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener mLoadedListener;
    private final AdListener mAdListener;

    /** What a loadAd for this unit answers from now on; null takes the unit's ad out. */
    public static synchronized void putAd(String adUnitId, UnifiedNativeAd ad) {
        sInventory.put(adUnitId, ad);
    }

    private AdLoader(Builder builder) {
        mAdUnitId = builder.mAdUnitId;
        mLoadedListener = builder.mLoadedListener;
        mAdListener = builder.mAdListener;
    }

    /** Answers on the main thread, like the service's callbacks. */
    public void loadAd() {
        final UnifiedNativeAd ad;
        synchronized (AdLoader.class) {
            ad = sInventory.get(mAdUnitId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    return;
                }
                ad.setAdListener(mAdListener);
                mLoadedListener.onUnifiedNativeAdLoaded(ad);
            }
        });
    }

    public static class Builder {
        private final String mAdUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener mLoadedListener;
        private AdListener mAdListener = new AdListener();

        public Builder(Context context, String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            mLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
