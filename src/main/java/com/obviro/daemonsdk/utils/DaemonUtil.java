package com.obviro.daemonsdk.utils;

import android.content.Intent;
import android.os.Build;

public class DaemonUtil {

    /**
     * On Android 8.0 and above, BOOT_COMPLETED and MEDIA_MOUNTED do not count as daemon triggers.
     */
    public static boolean canReiciverDaemon(Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)
                || action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }
}
