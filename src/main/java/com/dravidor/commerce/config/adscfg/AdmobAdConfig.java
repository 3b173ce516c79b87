package com.dravidor.commerce.config.adscfg;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;

public class AdmobAdConfig {
    private AdNativeConfig mNativeConfig;

    /**
     * 原生广告样式
     */
    public AdmobAdConfig admobNativeConfig(AdNativeConfig nativeConfig) {
        mNativeConfig = nativeConfig;
        return this;
    }

    public AdNativeConfig getNativeConfig() {
        return mNativeConfig;
    }
}
