package com.dravidor.commerce.config.adscfg;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;

public class GoogleAdConfig {
    private AdNativeConfig mNativeConfig;

    /**
     * 原生广告样式
     */
    public GoogleAdConfig googleNativeConfig(AdNativeConfig nativeConfig) {
        mNativeConfig = nativeConfig;
        return this;
    }
}
