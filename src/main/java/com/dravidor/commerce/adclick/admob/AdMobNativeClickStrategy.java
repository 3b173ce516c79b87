/*
 * Wraps a native ad's root view in the AdMob container view that matches the ad object's runtime
 * type, so subclasses can register asset views against it. The constructor picks a content,
 * app-install or unified container and nests the inherited mView inside it. It may also replace
 * the children of the main image slot with a MediaView, which subclasses read from mMediaView.
 */
package com.dravidor.commerce.adclick.admob;

import android.content.Context;
import android.view.ViewGroup;

import com.dravidor.commerce.adclick.AbStractAdClickStategy;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class AdMobNativeClickStrategy extends AbStractAdClickStategy {

    /**
     * Kept as Object; its runtime type decides which container is built here and which branch
     * subclasses take.
     */
    protected final Object mNativeObj;
    /**
     * Stays null when the ad object is none of the three AdMob types, and mView is then left
     * unwrapped.
     */
    protected ViewGroup mAdmobViewWrap;

    public AdMobNativeClickStrategy(ViewGroup view, NativeAdViewBinder binder, Object nativeObj) {
        super(view, binder);
        this.mNativeObj = nativeObj;

        Context context = mView.getContext();
        if (mNativeObj instanceof NativeContentAd) {
            mAdmobViewWrap = new NativeContentAdView(context);
        } else if (mNativeObj instanceof NativeAppInstallAd) {
            mAdmobViewWrap = new NativeAppInstallAdView(context);
        } else if(mNativeObj instanceof UnifiedNativeAd){
            mAdmobViewWrap = new UnifiedNativeAdView(context);
        }
        if (mAdmobViewWrap != null) {
            mAdmobViewWrap.addView(mView);
        }

        if(AdmobUtils.isNewAdmobExit()){  //适配老板本原生广告不支持MediaView,将MediaView添加到mainImageView
            ViewGroup mainImageView = view.findViewById(binder.mainImageId);
            if(mainImageView != null) {
                ViewGroup.LayoutParams mediaParam = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                mMediaView = new MediaView(context);
                // Existing children are cleared so the MediaView becomes the only content and
                // fills the slot.
                mainImageView.removeAllViews();
                mainImageView.addView(mMediaView, mediaParam);
            }
        }
    }

    /**
     * Has no initializer, so the value assigned in the constructor survives even though this
     * declaration comes after it; null unless that branch ran.
     */
    protected MediaView mMediaView;

    public ViewGroup getAdmobViewWrap() {
        return mAdmobViewWrap;
    }

}
