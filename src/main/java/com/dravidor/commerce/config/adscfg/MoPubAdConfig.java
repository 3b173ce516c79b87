package com.dravidor.commerce.config.adscfg;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;

public class MoPubAdConfig {
    private AdNativeConfig mNativeConfig;

    /**
     * 原生广告样式
     */
    public MoPubAdConfig moPubNativeConfig(AdNativeConfig nativeConfig) {
        mNativeConfig = nativeConfig;
        return this;
    }
}
