package com.obviro.floatsdk.rec;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.obviro.floatsdk.R;

public class NormlFloatParm extends AbsFloatParm {

    private static NormlFloatParm sInstance;

    public static NormlFloatParm getInstance() {
        synchronized (NormlFloatParm.class) {
            if (sInstance == null) {
                synchronized (NormlFloatParm.class) {
                    if (sInstance == null) {
                        sInstance = new NormlFloatParm();
                    }
                }
            }
        }
        return sInstance;
    }


    @Override
    public WindowManager.LayoutParams getLayoutParm() {
        return getWindowLayoutParams();
    }

    @Override
    public AdNativeConfig getAdNativeConfig() {
        return new AdNativeConfig(new NativeAdRenderer(new NativeAdViewBinder
                .Builder(R.layout.float_layout)
                .adIconId(R.id.float_icon).build()));
    }

    private WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams params = super.getLayoutParm();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.RIGHT;

        params.width = (int) (sScreenWidth * 0.18981482F);
        params.height = (int) (sScreenHeight * 0.14427084F);
        return params;
    }

    @Override
    public int getPosition() {
        return 1020;
    }
}
