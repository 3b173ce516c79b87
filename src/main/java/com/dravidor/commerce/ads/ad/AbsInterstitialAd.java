/*
 * Base of the full-screen sources: a subclass loads through AbstractAd.loadAd, show is called
 * later on the loaded ad, and the getters read the context, unit id and position from the config
 * wrapper.
 */
package com.dravidor.commerce.ads.ad;

import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdsConfigWrapper;

/**
 * A full-screen ad a source loads first and shows later, wrapped by InterstitialAd.
 */
public abstract class AbsInterstitialAd extends AbstractAd {

    public AbsInterstitialAd(AdsConfigWrapper adsConfigWrapper) {
        super(adsConfigWrapper);
    }

    public abstract void show();

    public AdContextWrapper getAdContext() {
        // Show uses the context passed in with the ads params, not one this ad stores.
        return mAdsConfigWrapper.getAdsParams().mAdContextWrapper;
    }

    public String getAdUnitId() {
        return getAdsConfigTrs().getAdUnitId();
    }

    public String getPosition() {
        return getAdsConfigTrs().getAdPositon();
    }
}
