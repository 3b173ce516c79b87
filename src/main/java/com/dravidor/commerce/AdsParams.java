/*
 * Bundles the settings for loading ads at one ad position. Builder takes the context, position and
 * listener up front and optional settings through chainable setters. build() then copies
 * everything into a new AdsParams. The five per-network configs are pulled out of the
 * AdRequestParams given to setAdRequestParams, so that setter has to be called before build().
 */
package com.dravidor.commerce;

import com.dravidor.commerce.adfilter.AdSet;
import com.dravidor.commerce.adload.AdContConfig;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdRequestParams;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.config.adscfg.FacebookAdConfig;
import com.dravidor.commerce.config.adscfg.GoogleAdConfig;
import com.dravidor.commerce.config.adscfg.IronSourceAdConfig;
import com.dravidor.commerce.config.adscfg.MoPubAdConfig;

public class AdsParams {
    /**
     * Position, listener and context are final, but the timeout and config fields are public and
     * non-final, so any holder can change them after build().
     */
    public final String mAdPosition;
    public final AdListenr mAdListenr;
    public final AdContextWrapper mAdContextWrapper;
    public long mTimeOut;

    public FacebookAdConfig mFacebookAdConfig;
    public AdmobAdConfig mAdmobAdConfig;
    public MoPubAdConfig mMoPubAdConfig;
    public GoogleAdConfig mGoogleAdConfig;
    public IronSourceAdConfig mIronSourceAdConfig;
    public AdContConfig mAdContConfig;
    public AdSet mAdSet;
    public boolean mLoadNextId;

    private AdsParams(Builder builder) {
        this.mAdContextWrapper = builder.mContext;
        this.mAdListenr = builder.mAdListenr;
        this.mAdPosition = builder.mAdPosition;
        this.mTimeOut = builder.mTimeOut;

        // This dereferences builder.mAdRequestParams, so build() throws NullPointerException if
        // setAdRequestParams was never called or was given null.
        this.mFacebookAdConfig = builder.mAdRequestParams.mFacebookAdConfig;
        this.mAdmobAdConfig = builder.mAdRequestParams.mAdmobAdConfig;
        this.mMoPubAdConfig = builder.mAdRequestParams.mMoPubAdConfig;
        this.mGoogleAdConfig = builder.mAdRequestParams.mGoogleAdConfig;
        this.mIronSourceAdConfig = builder.mAdRequestParams.mIronSourceAdConfig;
        this.mAdContConfig = builder.mAdContConfig;
        this.mAdSet = builder.mAdSet;
        this.mLoadNextId = builder.mLoadNextId;
    }

    public static class Builder {
        private String mAdPosition;
        private AdListenr mAdListenr;
        private AdContextWrapper mContext;
        /**
         * Used when setLoadTimeOut is never called, and given in the same unit as that setter's
         * timeOutMills.
         */
        private long mTimeOut = 5000;

        private AdRequestParams mAdRequestParams;
        /**
         * Left null, or false for mLoadNextId, unless their setters run, and passed through to
         * AdsParams as they are.
         */
        private AdContConfig mAdContConfig;
        private AdSet mAdSet;
        private boolean mLoadNextId;

        public Builder(AdContextWrapper context, String adPosition, AdListenr listenr) {
            this.mContext = context;
            this.mAdListenr = listenr;
            this.mAdPosition = adPosition;
        }

        public Builder setAdRequestParams(AdRequestParams adRequestParams) {
            mAdRequestParams = adRequestParams;
            return this;
        }

        public Builder setAdConti(AdContConfig adContConfig) {
            mAdContConfig = adContConfig;
            return this;
        }

        public Builder setLoadTimeOut(long timeOutMills) {
            mTimeOut = timeOutMills;
            return this;
        }

        public Builder filterAd(AdSet adSet) {
            mAdSet = adSet;
            return this;
        }

        public Builder loadNextId(boolean loadNextId) {
            mLoadNextId = loadNextId;
            return this;
        }

        /**
         * Each call makes a new AdsParams from the builder's current values, so one builder can
         * produce several objects that share the same config references.
         */
        public AdsParams build() {
            return new AdsParams(this);
        }
    }
}
