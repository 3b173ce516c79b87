package com.dravidor.commerce;

import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;

/**
 * Events of one AdsApi.loadAdBean request; onAdFail comes at most once, and only when no unit
 * loaded.
 */
public interface AdListenr {

    void onAdLoad(AdInfoBean adInfoBean);

    /**
     * adInfoBean is null when the request was refused before any unit was tried.
     */
    void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean);

    void onAdShowed(AdInfoBean adInfoBean);

    void onAdClicked(AdInfoBean adInfoBean);

    void onAdClosed(AdInfoBean adInfoBean);
}
