package com.dravidor.utils;

import android.content.res.Resources;

public class DrawUtils {

    public static int dip2px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
