package com.dravidor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    private static PackageInfo getPackageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context, String pkg) {
        PackageInfo info = getPackageInfo(context, pkg);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context, String pkg) {
        PackageInfo info = getPackageInfo(context, pkg);
        return info == null ? 0 : info.versionCode;
    }
}
