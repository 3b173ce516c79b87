package com.obviro.floatsdk.rec;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obviro.floatsdk.FloatSdkApi;

public abstract class AbsFloatParm implements IFloatParm {

    Context mContext;
    protected int sScreenWidth;
    protected int sScreenHeight;

    public AbsFloatParm() {
        mContext = FloatSdkApi.getContext();
        if (sScreenHeight == 0) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            sScreenHeight = dm.heightPixels;
            sScreenWidth = dm.widthPixels;
        }
    }

    @Override
    public WindowManager.LayoutParams getLayoutParm() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        return layoutParams;
    }
}
