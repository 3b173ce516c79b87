package com.dravidor.commerce.ads.nativeconfig;

/**
 * The renderer a caller gives a source for its native ads.
 */
public class AdNativeConfig {

    private final AbsNativeAdRenderer mAdRenderer;

    public AdNativeConfig(AbsNativeAdRenderer adRenderer) {
        mAdRenderer = adRenderer;
    }

    public AbsNativeAdRenderer getAdRenderer() {
        return mAdRenderer;
    }
}
