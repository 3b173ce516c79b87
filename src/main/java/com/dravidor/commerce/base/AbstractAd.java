package com.dravidor.commerce.base;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;

/**
 * Base of the ads of a source, holding the unit it loads.
 */
public abstract class AbstractAd implements AdInterface {

    protected final AdsConfigWrapper mAdsConfigWrapper;

    public AbstractAd(AdsConfigWrapper adsConfigWrapper) {
        mAdsConfigWrapper = adsConfigWrapper;
    }

    public AdsConfigTrs getAdsConfigTrs() {
        return mAdsConfigWrapper.getAdsConfig();
    }

    /**
     * Passes an ad's events on to the AdListenr, each with an AdInfoBean of the unit and the
     * loaded ad object (null before onAdLoad).
     */
    public static class AdsCallbackImpl {
        private final AdsConfigWrapper mAdsConfigWrapper;
        private final AdListenr mAdListenr;
        private AdInfoBean mAdInfoBean;

        public AdsCallbackImpl(AdsConfigWrapper adsConfigWrapper, AdListenr adListenr) {
            mAdsConfigWrapper = adsConfigWrapper;
            mAdListenr = adListenr;
            mAdInfoBean = new AdInfoBean(adsConfigWrapper, null);
        }

        public AdInfoBean getAdInfoBean() {
            return mAdInfoBean;
        }

        public void onAdLoad(Object ad) {
            mAdInfoBean = new AdInfoBean(mAdsConfigWrapper, ad);
            mAdListenr.onAdLoad(mAdInfoBean);
        }

        public void onAdFail(StatusCode statusCode) {
            mAdListenr.onAdFail(statusCode, mAdInfoBean);
        }

        public void onAdShowed() {
            mAdListenr.onAdShowed(mAdInfoBean);
        }

        public void onAdClicked() {
            mAdListenr.onAdClicked(mAdInfoBean);
        }

        public void onAdClosed() {
            mAdListenr.onAdClosed(mAdInfoBean);
        }
    }
}
