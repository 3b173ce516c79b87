/*
 * Binds the inherited icon, title, body, button and image views to the AdMob container built by
 * the superclass, in the branch that matches the ad object's type. Each branch casts
 * mAdmobViewWrap to the container type the constructor created for that same ad type. It then
 * assigns the asset views and finally hands the ad to the container.
 */
package com.dravidor.commerce.adclick.admob;

import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobAllPositionClick extends AdMobNativeClickStrategy {

    public AdmobAllPositionClick(ViewGroup view, NativeAdViewBinder binder, Object nativeObj) {
        super(view, binder, nativeObj);
    }

    @Override
    public void registerViewForInteraction() {
        // This branch registers the icon view through setLogoView, while the other two use
        // setIconView.
        if (mNativeObj instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) mNativeObj;
            NativeContentAdView views = (NativeContentAdView) mAdmobViewWrap;
            views.setLogoView(mIcon);
            views.setHeadlineView(mName);
            views.setBodyView(mDesc);
            views.setCallToActionView(mButton);
            views.setImageView(mBannerTop);
            // setNativeAd comes after every asset view is assigned, so the container has all of
            // them when it binds the ad.
            views.setNativeAd(nativeContentAd);
        }

        if (mNativeObj instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) mNativeObj;
            NativeAppInstallAdView view = (NativeAppInstallAdView) mAdmobViewWrap;
            view.setIconView(mIcon);
            view.setHeadlineView(mName);
            view.setBodyView(mDesc);
            view.setCallToActionView(mButton);
            view.setImageView(mBannerTop);
            view.setNativeAd(nativeAppInstallAd);
        }

        if(mNativeObj instanceof UnifiedNativeAd){
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) mNativeObj;
            UnifiedNativeAdView view = (UnifiedNativeAdView) mAdmobViewWrap;
            view.setIconView(mIcon);
            view.setHeadlineView(mName);
            view.setBodyView(mDesc);
            view.setCallToActionView(mButton);
            // Unified ads take the MediaView instead of mBannerTop; mMediaView is null when the
            // superclass did not insert one.
            view.setMediaView(mMediaView);
            view.setNativeAd(unifiedNativeAd);
        }
    }

}
