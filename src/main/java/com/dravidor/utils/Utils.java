package com.dravidor.utils;

import android.os.Build;

public class Utils {
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;
}
