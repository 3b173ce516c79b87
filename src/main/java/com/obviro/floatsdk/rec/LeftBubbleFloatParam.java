package com.obviro.floatsdk.rec;

import android.animation.ObjectAnimator;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.utils.DrawUtils;
import com.obviro.floatsdk.R;

public class LeftBubbleFloatParam extends AbsFloatParm implements IAnimate {

    @Override
    public WindowManager.LayoutParams getLayoutParm() {
        WindowManager.LayoutParams params = super.getLayoutParm();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.END | Gravity.TOP;
        params.width = DrawUtils.dip2px(58);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = DrawUtils.dip2px(16);
        params.y = DrawUtils.dip2px(165);
        return params;
    }


    @Override
    public AdNativeConfig getAdNativeConfig() {
        return new AdNativeConfig(new NativeAdRenderer(new NativeAdViewBinder
                .Builder(R.layout.view_float_bubble_right)
                .adIconId(R.id.iv_ad_icon)
                .build()));
    }

    @Override
    public void startAnim(View contentView) {
        final ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(contentView, "rotation", 10, 0, -10, 10);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(Animation.INFINITE);
        rotateAnimator.start();
        // The endless rotation stops while the bubble is off screen and starts again when it returns.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                rotateAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                rotateAnimator.cancel();
            }
        });
    }

    @Override
    public int getPosition() {
        return 1020;
    }
}
