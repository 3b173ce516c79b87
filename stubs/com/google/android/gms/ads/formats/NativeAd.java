// Stand-in for Google AdMob's native ad base type (an ad service that can't be had here): it
// carries the ad's texts and image URLs and reports clicks and impressions to its loader's listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    private final String mHeadline;
    private final String mBody;
    private final String mCallToAction;
    private final String mAdvertiser;
    private final String mIconUrl;
    private final String mImageUrl;
    private AdListener mAdListener;

    protected NativeAd(String headline, String body, String callToAction, String advertiser,
                       String iconUrl, String imageUrl) {
        mHeadline = headline;
        mBody = body;
        mCallToAction = callToAction;
        mAdvertiser = advertiser;
        mIconUrl = iconUrl;
        mImageUrl = imageUrl;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getBody() {
        return mBody;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public String getAdvertiser() {
        return mAdvertiser;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    void recordClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    void recordImpression() {
        if (mAdListener != null) {
            mAdListener.onAdImpression();
        }
    }

    public void destroy() {
        mAdListener = null;
    }
}
