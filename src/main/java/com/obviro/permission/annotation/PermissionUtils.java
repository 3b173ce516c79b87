package com.obviro.permission.annotation;

import android.os.Build;

public class PermissionUtils {

    /**
     * Runtime permissions and the special-access screens exist from Android 6.0 (M) on.
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
