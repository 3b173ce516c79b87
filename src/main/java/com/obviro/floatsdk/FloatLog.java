package com.obviro.floatsdk;

import com.dravidor.utils.LogUtils;

public class FloatLog {
    public static void d(String msg) {
        LogUtils.d("FloatSdk", msg);
    }

    public static void w(String msg) {
        LogUtils.w("FloatSdk", msg);
    }
}
