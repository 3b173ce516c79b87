package com.obviro.floatsdk.rec;

import android.view.WindowManager;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;

public interface IFloatParm {

    WindowManager.LayoutParams getLayoutParm();

    /**
     * 获取广告的配置
     */
    AdNativeConfig getAdNativeConfig();


    /**
     * 对应广告的position
     */
    int getPosition();
}
