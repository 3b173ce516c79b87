package com.dravidor.commerce.ads.admob;

import android.view.View;
import android.view.ViewGroup;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.adclick.admob.AdmobAllPositionClick;
import com.dravidor.commerce.ads.AbNativeStractAd;
import com.dravidor.commerce.ads.nativeconfig.AbsNativeAdRenderer;
import com.dravidor.commerce.adtest.AdmobTestLog;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * An AdMob native unit: the ad is rendered with the caller's renderer, its views registered with
 * AdmobAllPositionClick, and the AdMob view wrapping them is the loaded ad.
 */
public class AdmobNativeAd extends AbstractAd {

    private AdsCallbackImpl mCallback;
    private NativeAd mNativeAd;

    public AdmobNativeAd(AdsConfigWrapper adsConfigWrapper) {
        super(adsConfigWrapper);
    }

    @Override
    public void loadAd(AdListenr adListenr) {
        mCallback = new AdsCallbackImpl(mAdsConfigWrapper, adListenr);
        final AdContextWrapper context = mAdsConfigWrapper.getAdsParams().mAdContextWrapper;
        new AdLoader.Builder(context, getAdsConfigTrs().getAdUnitId())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        if (mCallback == null) {
                            ad.destroy();
                            return;
                        }
                        mNativeAd = ad;
                        AbsNativeAdRenderer renderer = mAdsConfigWrapper.getAdsParams().mAdmobAdConfig
                                .getNativeConfig().getAdRenderer();
                        View adView = renderer.renderAdView(renderer.createAdView(context, null), new AdmobNative(ad), ad);
                        AdmobAllPositionClick click = new AdmobAllPositionClick((ViewGroup) adView, renderer.getViewBinder(), ad);
                        click.registerViewForInteraction();
                        mCallback.onAdLoad(click.getAdmobViewWrap());
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdmobTestLog.w("loadAdmobAd", "native failed: ", String.valueOf(errorCode));
                        if (mCallback != null) {
                            mCallback.onAdFail(StatusCode.NO_FILL);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (mCallback != null) {
                            mCallback.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (mCallback != null) {
                            mCallback.onAdClicked();
                        }
                    }
                })
                .build()
                .loadAd();
    }

    @Override
    public void destroy() {
        mCallback = null;
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }

    /**
     * The AdMob ad as the renderers see it; the advertiser is the subtitle, it has no AdChoices
     * image of its own.
     */
    private static class AdmobNative extends AbNativeStractAd {
        private final NativeAd mAd;

        AdmobNative(NativeAd ad) {
            mAd = ad;
        }

        @Override
        public String getAdTitle() {
            return mAd.getHeadline();
        }

        @Override
        public String getAdBody() {
            return mAd.getBody();
        }

        @Override
        public String getAdCallToAction() {
            return mAd.getCallToAction();
        }

        @Override
        public String getAdSubtitle() {
            return mAd.getAdvertiser();
        }

        @Override
        public Image getAdCoverImage() {
            return new Image(mAd.getImageUrl());
        }

        @Override
        public Image getAdIcon() {
            return new Image(mAd.getIconUrl());
        }

        @Override
        public Image getAdChoicesIcon() {
            return null;
        }
    }
}
