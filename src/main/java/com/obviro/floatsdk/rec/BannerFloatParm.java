package com.obviro.floatsdk.rec;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.obviro.floatsdk.R;

public class BannerFloatParm extends AbsFloatParm {
    private boolean isDark;

    public BannerFloatParm(boolean isDark) {
        this.isDark = isDark;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParm() {
        WindowManager.LayoutParams params = super.getLayoutParm();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.width = (int) (sScreenWidth * 0.91f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    @Override
    public AdNativeConfig getAdNativeConfig() {
        return new AdNativeConfig(new NativeAdRenderer(new NativeAdViewBinder
                .Builder((isDark ? R.layout.view_float_banner_dark : R.layout.view_float_banner_light))
                .titleId(R.id.ad_tv_title)
                .adBodyId(R.id.ad_tv_desc)
                .adIconId(R.id.ad_iv_icon).build()));
    }

    @Override
    public int getPosition() {
        return 1020;
    }
}
