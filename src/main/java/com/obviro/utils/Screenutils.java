package com.obviro.utils;

import android.content.Context;
import android.os.PowerManager;

import com.obviro.floatsdk.FloatUtils;
import com.obviro.libad.core.ScreenUtls;

public class Screenutils {

    public static boolean isScreenLock(Context context) {
        return FloatUtils.hasKeyguard(context);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isInteractive();
    }

    public static boolean isPortrait(Context context) {
        return ScreenUtls.isPortrait(context);
    }
}
