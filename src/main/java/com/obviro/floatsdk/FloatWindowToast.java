package com.obviro.floatsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * 没有悬浮窗权限时用 Toast 的窗口展示悬浮view: 按 LayoutParams 的位置和大小摆放,
 * Toast 到时后重新 show, 直到 showTime(秒) 过去或 hide().
 */
public class FloatWindowToast {
    private static final long RESHOW_DELAY = 3000;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mContainer;
    private Toast mToast;
    private long mEndTime;

    private final Runnable mReshow = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() < mEndTime) {
                mToast.show();
                mHandler.postDelayed(this, RESHOW_DELAY);
            }
        }
    };

    public FloatWindowToast(Context context) {
        mContext = context;
        mContainer = new FrameLayout(context);
    }

    public void show(View view, WindowManager.LayoutParams params, long showTime) {
        hide();
        mContainer.removeAllViews();
        mContainer.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
        mToast = new Toast(mContext);
        mToast.setView(mContainer);
        mToast.setGravity(params.gravity, params.x, params.y);
        mToast.setDuration(Toast.LENGTH_LONG);
        mEndTime = SystemClock.uptimeMillis() + showTime * 1000;
        mReshow.run();
    }

    public void hide() {
        mHandler.removeCallbacks(mReshow);
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
