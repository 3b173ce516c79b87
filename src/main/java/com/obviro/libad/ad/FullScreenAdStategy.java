/*
 * Takes one cached ad from mAdMap and shows it according to both its ad type and the style given
 * at construction. Interstitial full-screen ads show directly for AppInner. Video ads always show
 * directly. Other cases hand this object to a hosting activity, which can read the view through
 * getAdView() and isBanner(). The chosen entry is removed from the map once it has been
 * dispatched. The constructor fixes the style and picks the matching native layout before any ad
 * is shown.
 */
package com.obviro.libad.ad;

import android.content.Context;
import android.view.View;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.ads.ad.VideoAd;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.commerce.adtest.AdmobTestLog;
import com.obviro.libad.R;
import com.obviro.libad.core.AActivity;
import com.obviro.libad.core.OAdActivity;
import com.obviro.libad.core.ScreenUtls;
import com.obviro.utils.AdsExUtils;

import java.util.Iterator;
import java.util.Map;

public class FullScreenAdStategy extends BaseAdStategy {
    private static final String TAG = "FullScreenAdStategy";
    /**
     * Reset to false on every showAd and set true only by showBanner, so it describes the most
     * recent dispatch.
     */
    protected boolean isBanner;
    private FullAdType mAdStyle;
    protected int mAdPosition;
    /**
     * Set only for native and banner ads; full-screen and video dispatches leave it unchanged, so
     * it may still hold an earlier ad's view.
     */
    protected View mAdView;
    private int mScreenSwitch;
    private String mInvalTimeStr;
    private AdsConfigTrs mAdsConfigTrs;

    public View getAdView() {
        return mAdView;
    }

    public FullScreenAdStategy(Context context, int mAdPosition, FullAdType mAdStyle) {
        super(context, mAdPosition);
        this.mAdPosition = mAdPosition;
        this.mAdStyle = mAdStyle;
        setAdType(mAdStyle);

        initLayout(mAdStyle);
    }

    /**
     * A style other than these two sets no layout id here.
     */
    private void initLayout(FullAdType mAdStyle) {
        switch (mAdStyle) {
            case AppInner:
                setNativeAdLayoutId(R.layout.ad_in_app_new);
                break;
            case AppOutside:
                setNativeAdLayoutId(R.layout.ad_out_app_new);
                break;
        }
    }

    @Override
    public void showAd() {
        // Returns before touching mAdMap, so in landscape the cached ad stays available for a
        // later call.
        if (!ScreenUtls.isPortrait(mContext)) {
            AdmobTestLog.d("isLANDSCAPE no show!");
            return;
        }
        Iterator<Map.Entry<AdInfoBean, Long>> iterator = mAdMap.entrySet().iterator();
        // With an empty map nothing is shown and nothing changes; only the first entry the
        // iterator yields is used.
        if (iterator.hasNext()) {
            mAdInfoBean = iterator.next().getKey();
            //判断广告类型
            int adType = mAdInfoBean.getAdType();
            mAd = mAdInfoBean.getAd();
            isBanner = false;
            // For a full-screen ad the style decides the path: AppInner shows the interstitial
            // itself, AppOutside opens the outside activity.
            if (adType == AdsConfigTrs.AD_TYPE_FULL_SCREEN) {
                switch (getAdStyle()) {
                    case AppInner:
                        showInterstitialAd(mAd);
                        break;
                    case AppOutside:
                        startAdActivity();
                        break;
                }
            } else if (adType == AdsConfigTrs.AD_TYPE_NATIVE) {
                mAdView = (View) mAd;
                startAdActivity();
            } else if (adType == AdsConfigTrs.AD_TYPE_BANNER320X50 || adType == AdsConfigTrs.AD_TYPE_BANNER300X250) {
                mAdView = (View) mAd;
                showBanner();
            } else if (adType == AdsConfigTrs.AD_TYPE_VIDEO) {
                showVideoAd(mAd);
            }
            // Removed even when the type matched no branch, so an ad of an unhandled type is
            // dropped without being shown.
            mAdMap.remove(mAdInfoBean);
        }
    }

    protected void showBanner() {
        isBanner = true;
        startAdActivity();
    }

    /**
     * Passing this lets the started activity reach the ad view and banner flag kept on this
     * object.
     */
    protected void startAdActivity() {
        switch (mAdStyle) {
            case AppInner:
                AActivity.startAdActivity(mContext, this);
                break;
            case AppOutside:
                OAdActivity.startAdActivity(mContext, this);
                break;
        }
    }

    protected void showVideoAd(Object mAd) {
        this.mAd = mAd;
        VideoAd videoAd = (VideoAd) mAd;
        videoAd.show();
    }

    public void showInterstitialAd(final Object ad) {
        if (getAdStyle() == FullAdType.AppOutside) {
            AdsExUtils.getInstance(mContext, getAdStyle());
        }

        InterstitialAd interstitialAd = ((InterstitialAd) ad);
        interstitialAd.show();

        mAdsConfigTrs = ((AbstractAd) interstitialAd.getAbstractAd()).getAdsConfigTrs();
        // The auto-close delay is multiplied by 1000, so a value of 5 closes the interstitial
        // after 5000 ms; zero or negative schedules no close.
        mScreenSwitch = 0;
        int autoCloseTime = getAutoCloseTime();
        if (autoCloseTime > 0)
            ThreadUtil.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    closeInterstitialAd(ad);
                }
            }, autoCloseTime * 1000);
    }

    @Override
    protected void dosthWhenAdClick() {
        super.dosthWhenAdClick();
    }

    @Override
    protected void dosthWhenAdShow() {
        super.dosthWhenAdShow();
    }

    @Override
    protected void doSthAdClose() {
        dosthWhenAdClick();
    }

    public void onActivityCreate() {
    }

    /**
     * Releases the ad through the base class's adDestroy.
     */
    public void destroy() {
        adDestroy();
    }

    public boolean isBanner() {
        return isBanner;
    }

    public FullAdType getAdStyle() {
        return mAdStyle;
    }


}
