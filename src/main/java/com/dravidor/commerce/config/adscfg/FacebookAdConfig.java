package com.dravidor.commerce.config.adscfg;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;

public class FacebookAdConfig {
    private AdNativeConfig mNativeConfig;

    /**
     * 原生广告样式
     */
    public FacebookAdConfig fbNativeConfig(AdNativeConfig nativeConfig) {
        mNativeConfig = nativeConfig;
        return this;
    }
}
