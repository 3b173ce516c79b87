package com.obviro.floatsdk;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dravidor.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class FloatUtils {
    public static final boolean HAS_SDK_KITKAT = Utils.SDK_VERSION >= Build.VERSION_CODES.KITKAT;

    /**
     * 返回是否处于锁屏
     */
    public static boolean hasKeyguard(Context context) {
        boolean hasKeyguard = ((KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        FloatLog.d("is inLockScreen" + hasKeyguard);
        return hasKeyguard;
    }

    public static boolean hasFloatWindowPermission(Context context) {
        boolean hasGranted = true;
        int targetVersion = context.getApplicationInfo().targetSdkVersion;

        if (targetVersion < Build.VERSION_CODES.M) {//小于23
            FloatLog.d("targetVersion = " + targetVersion);

            if (HAS_SDK_KITKAT) {//小于23 ，且  是 4.4以上
                return hasGranted;
            }
            //小于23 ，且  是 4.4以下
            return checkPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            FloatLog.d("targetVersion = " + targetVersion + " system android version = " + Build.VERSION.SDK_INT);
            if (HAS_SDK_KITKAT) {
                return hasGranted;
            }
            return checkPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
        }
        hasGranted = Settings.canDrawOverlays(context);  //目标版本不小于23 ， 且  设备 不小于 25.

        FloatLog.d("targetVersion = " + targetVersion + " system android version = " + Build.VERSION.SDK_INT + " hasGranted = " + hasGranted);

        if (hasGranted) {
            return true;
        }
        return false;
    }

    /**
     * 检查权限是否已授予
     *
     * @return 已授予时返回 true
     */
    public static boolean checkPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查是否已经有Usage_stats的权限
     */
    @SuppressWarnings("ResourceType")
    public static boolean isGrantedUsageStatsPermission(Context context) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    context.getPackageName());

            if (mode == AppOpsManager.MODE_DEFAULT) {
                granted = (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
            } else {
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
        }
        return granted;
    }

    public static boolean checkIfCurrentPackageIsLauncher(final Context context) {
        boolean isLauncher = false;
        if (isGrantedUsageStatsPermission(context)) {
            String topPackage = getTopPackageName(context);
            FloatLog.d("topPackage = " + topPackage);
            String reg = "com.*.Launcher|com.*.launcher|com.google.android.googlequicksearchbox|com.*.home" +
                    "|com.*.launcherex|com.yulong.android.launcher.*";
            if (Pattern.matches(reg, topPackage)) {
                isLauncher = true;
            } else {
                isLauncher = false;
            }
        } else {
            FloatLog.d("no permission, can't check");
        }
        FloatLog.d("isLauncher = " + isLauncher);
        return isLauncher;
    }

    /**
     * 获取系统最近app 的包名
     */
    public static String getTopPackageName(Context context) {
        String packageName = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.RunningTaskInfo runningTaskInfo = null;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> forGroundActivity = activityManager.getRunningTasks(1);
            if (forGroundActivity != null && !forGroundActivity.isEmpty()) {
                runningTaskInfo = forGroundActivity.get(0);
                packageName = runningTaskInfo.topActivity.getPackageName();
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            packageName = getTopPackageNameByUsage(context);
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(packageName.trim())) {
                FloatLog.d("[getTopPackageNameByUsage on SDK_INT 21::topPackageName]:" + packageName);
                return packageName;
            } else {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                if (processInfos != null && !processInfos.isEmpty()) {
                    packageName = processInfos.get(0).processName;
                }
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            packageName = getTopPackageNameByUsage(context);
        }
        return packageName;
    }

    public static String getTopPackageNameByUsage(Context context) {
        String topPackageName = "";
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            long endTime = calendar.getTimeInMillis();
            calendar.add(Calendar.HOUR_OF_DAY, -12);
            long startTime = calendar.getTimeInMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context
                    .getSystemService(Context.USAGE_STATS_SERVICE);
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                    startTime,
                    endTime);
            UsageStats topUsageStats = null;
            for (UsageStats usageStats : usageStatsList) {
                if (topUsageStats == null || topUsageStats.getLastTimeUsed() < usageStats.getLastTimeUsed()) {
                    topUsageStats = usageStats;
                }
            }
            if (topUsageStats != null) {
                topPackageName = topUsageStats.getPackageName();
            }
        } catch (Throwable t) {
            FloatLog.w("[getTopPackageNameByUsage::error]:" + t);
        }
        return topPackageName;
    }

    /**
     * 判断是否有权限在其他 app 上绘制　view
     */
    public static boolean canDrawOnOtherApp(Context context) {
        if (context == null) {
            return false;
        }

        int targetVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetVersion < Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return true;
        }

        return Settings.canDrawOverlays(context);
    }

}
