// Stand-in for the Unity Ads SDK (an ad service that can't be had here): a placement "loads" when
// it has an id, and "shows" by playing an ad that starts and completes at once; callbacks come on
// the main thread.
package com.unity3d.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.services.ads.adunit.AdUnitActivity;

public class UnityAds {

    public interface IUnityAdsLoadListener {
        void onUnityAdsAdLoaded(String placementId);

        void onUnityAdsFailedToLoad(String placementId, String message);
    }

    public interface IUnityAdsShowListener {
        void onUnityAdsShowStart(String placementId);

        void onUnityAdsShowClick(String placementId);

        /** completed is false when the viewer skipped the ad. */
        void onUnityAdsShowComplete(String placementId, boolean completed);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onUnityAdsFailedToLoad(placementId, "no placement id");
                } else {
                    listener.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    /** Opens the ad screen and plays the ad to its end. */
    public static void show(Context context, final String placementId, final IUnityAdsShowListener listener) {
        context.startActivity(new Intent(context, AdUnitActivity.class)
                .putExtra(AdUnitActivity.EXTRA_PLACEMENT, placementId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, true);
            }
        });
    }
}
