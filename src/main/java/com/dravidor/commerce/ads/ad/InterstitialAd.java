/*
 * Wraps a loaded interstitial AdInterface, forwarding destroy and show and reporting the show to
 * StatisticUtil2.
 */
package com.dravidor.commerce.ads.ad;

import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.config.AdContextWrapper;
import com.obviro.statistic.StatisticUtil2;

public class InterstitialAd implements IAd {

    protected final AdInterface mAbstractAd;
    protected boolean mShowSubmitted;
    protected AbstractAd.AdsCallbackImpl mLoadAdCallbackImpl;

    public InterstitialAd(AbstractAd.AdsCallbackImpl adsCallbackImpl, AdInterface abstractAd) {
        mLoadAdCallbackImpl = adsCallbackImpl;
        mAbstractAd = abstractAd;
    }

    public AdInterface getAbstractAd() {
        return mAbstractAd;
    }

    @Override
    public void destroy() {
        mAbstractAd.destroy();
    }

    public void show() {
        ((AbsInterstitialAd) mAbstractAd).show();
        statistic();
    }

    /**
     * mShowSubmitted limits the SW01 event to one per wrapper, however often show runs;
     * String.valueOf turns a null position into the text null.
     */
    protected void statistic(){
        AdContextWrapper adContext = ((AbsInterstitialAd)mAbstractAd).getAdContext();
        String adunitId = ((AbsInterstitialAd)mAbstractAd).getAdUnitId();
        String position =  ((AbsInterstitialAd)mAbstractAd).getPosition();
        if(!mShowSubmitted) {
            StatisticUtil2.submitNoAdEvent(adContext, "SW01", adunitId,String.valueOf(position));
            mShowSubmitted = true;
        }
    }

}
