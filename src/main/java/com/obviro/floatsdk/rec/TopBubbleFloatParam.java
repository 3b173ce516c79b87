package com.obviro.floatsdk.rec;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.utils.DrawUtils;
import com.obviro.floatsdk.R;

import java.util.ArrayList;
import java.util.List;

public class TopBubbleFloatParam extends AbsFloatParm implements IAnimate {

    @Override
    public WindowManager.LayoutParams getLayoutParm() {
        WindowManager.LayoutParams params = super.getLayoutParm();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.END | Gravity.TOP;
        params.width = DrawUtils.dip2px(86);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = DrawUtils.dip2px(30);
        return params;
    }


    @Override
    public AdNativeConfig getAdNativeConfig() {
        return new AdNativeConfig(new NativeAdRenderer(new NativeAdViewBinder
                .Builder(R.layout.view_float_bubble_top)
                .adIconId(R.id.iv_ad_icon)
                .build()));
    }

    @Override
    public void startAnim(View contentView) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(contentView, "translationY", -300, 0);
        moveAnim.setDuration(500);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(contentView, "rotation", -10, 8, -6, 4, 0);
        rotateAnimator.setDuration(800);
        contentView.setPivotX(contentView.getWidth() / 2 + 100);
        contentView.setPivotY(0);
        animators.add(moveAnim);
        animators.add(rotateAnimator);
        View fgView = contentView.findViewById(R.id.iv_fg);
        if (fgView != null) {
            ObjectAnimator fgAnim = ObjectAnimator.ofFloat(fgView, "rotation", 0, 360);
            fgAnim.setDuration(800);
            animators.add(fgAnim);
        }
        animatorSet.playSequentially(animators);
        animatorSet.start();
    }

    @Override
    public int getPosition() {
        return 1020;
    }
}
