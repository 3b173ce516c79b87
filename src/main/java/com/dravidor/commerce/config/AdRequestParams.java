package com.dravidor.commerce.config;

import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.config.adscfg.FacebookAdConfig;
import com.dravidor.commerce.config.adscfg.GoogleAdConfig;
import com.dravidor.commerce.config.adscfg.IronSourceAdConfig;
import com.dravidor.commerce.config.adscfg.MoPubAdConfig;

/**
 * The per-source configs of a request; a source that was not set stays null.
 */
public class AdRequestParams {
    public final FacebookAdConfig mFacebookAdConfig;
    public final AdmobAdConfig mAdmobAdConfig;
    public final MoPubAdConfig mMoPubAdConfig;
    public final GoogleAdConfig mGoogleAdConfig;
    public final IronSourceAdConfig mIronSourceAdConfig;

    private AdRequestParams(Builder builder) {
        mFacebookAdConfig = builder.mFacebookAdConfig;
        mAdmobAdConfig = builder.mAdmobAdConfig;
        mMoPubAdConfig = builder.mMoPubAdConfig;
        mGoogleAdConfig = null;
        mIronSourceAdConfig = null;
    }

    public static class Builder {
        private FacebookAdConfig mFacebookAdConfig;
        private AdmobAdConfig mAdmobAdConfig;
        private MoPubAdConfig mMoPubAdConfig;

        public Builder moPubAdConfig(MoPubAdConfig moPubAdConfig) {
            mMoPubAdConfig = moPubAdConfig;
            return this;
        }

        public Builder admobAdConfig(AdmobAdConfig admobAdConfig) {
            mAdmobAdConfig = admobAdConfig;
            return this;
        }

        public Builder facebookAdConfig(FacebookAdConfig facebookAdConfig) {
            mFacebookAdConfig = facebookAdConfig;
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(this);
        }
    }
}
