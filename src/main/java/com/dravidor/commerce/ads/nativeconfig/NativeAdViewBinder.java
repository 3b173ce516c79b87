/*
 * Immutable description of a native ad layout, built through Builder. The layout resource is
 * required up front and each asset view id is optional. StaticNativeViewHolder finds views by
 * these ids, and an id that is never set stays 0.
 */
package com.dravidor.commerce.ads.nativeconfig;

/**
 * The layout of a native ad and the ids of its asset views; an id left unset (0) matches no view.
 */
public class NativeAdViewBinder {

    /**
     * Resource id of the layout, and the only value the Builder requires.
     */
    public final int layoutId;
    public final int adIconId;
    public final int mainImageId;
    public final int privacyInformationIconImageId;
    public final int titleId;
    public final int adBodyId;
    public final int adSubtitleId;
    public final int callToActionId;
    public final int adSponsoredId;

    /**
     * Copies each Builder field once, so later Builder calls do not change a binder that is
     * already built.
     */
    private NativeAdViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        adIconId = builder.adIconId;
        mainImageId = builder.mainImageId;
        privacyInformationIconImageId = builder.privacyInformationIconImageId;
        titleId = builder.titleId;
        adBodyId = builder.adBodyId;
        adSubtitleId = builder.adSubtitleId;
        callToActionId = builder.callToActionId;
        adSponsoredId = builder.adSponsoredId;
    }

    /**
     * Each setter returns the Builder for chaining. Setting the same id twice keeps the last
     * value.
     */
    public static class Builder {
        private final int layoutId;
        private int adIconId;
        private int mainImageId;
        private int privacyInformationIconImageId;
        private int titleId;
        private int adBodyId;
        private int adSubtitleId;
        private int callToActionId;
        private int adSponsoredId;

        /**
         * All ids other than the layout stay 0 unless set.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder adIconId(int id) {
            adIconId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder adBodyId(int id) {
            adBodyId = id;
            return this;
        }

        /**
         * Sets adSubtitleId, which StaticNativeViewHolder uses to find the subtitle TextView.
         */
        public Builder adAdSubtitle(int id) {
            adSubtitleId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder adSponsored(int id) {
            adSponsoredId = id;
            return this;
        }

        /**
         * Each call returns a new binder with the Builder's current values.
         */
        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
