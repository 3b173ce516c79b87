// Stand-in for the Unity Ads banner API (an ad service that can't be had here); the SDK probes for
// it by name. A banner "loads" as a plain view labelled with its placement.
package com.unity3d.services.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class UnityBanners {

    public interface IUnityBannerListener {
        void onUnityBannerLoaded(String placementId, View view);

        void onUnityBannerClick(String placementId);

        void onUnityBannerError(String message);
    }

    private static IUnityBannerListener sListener;
    private static View sBanner;

    public static void setBannerListener(IUnityBannerListener listener) {
        sListener = listener;
    }

    public static void loadBanner(final Context context, final String placementId) {
        final IUnityBannerListener listener = sListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onUnityBannerError("no placement id");
                    return;
                }
                TextView banner = new TextView(context);
                banner.setText("Unity banner " + placementId);
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUnityBannerClick(placementId);
                    }
                });
                sBanner = banner;
                listener.onUnityBannerLoaded(placementId, banner);
            }
        });
    }

    /** Takes the current banner off its parent. */
    public static void destroy() {
        if (sBanner != null && sBanner.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) sBanner.getParent()).removeView(sBanner);
        }
        sBanner = null;
    }
}
