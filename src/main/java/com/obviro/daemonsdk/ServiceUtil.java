/*
 * Checks whether a service class of this app appears in ActivityManager's list of running
 * services.
 */
package com.obviro.daemonsdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ServiceUtil {
    /**
     * 检测该服务是否正在运行
     * false代表服务没有运行或者该服务已经被回收
     * true代表服务正在运行
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        // A null class name and any exception during the query both return true, so an unknown
        // state is reported as running.
        if (serviceClassName == null) {
            return true;
        }
        try {
            String myPackage = context.getPackageName();
            ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every entry; on newer Android versions the list may hold
            // only the caller's own services.
            List<ActivityManager.RunningServiceInfo> runningService = myManager
                    .getRunningServices(Integer.MAX_VALUE);
            for (int i = 0; i < runningService.size(); i++) {
                ActivityManager.RunningServiceInfo serviceInfo = runningService.get(i);
                ComponentName serviceName = serviceInfo.service;
                if (serviceName != null) {
                    String pkgName = serviceName.getPackageName();
                    // Both the package and the class name must match, so a class with the same
                    // name in another app is not counted.
                    if (myPackage.equals(pkgName)) {
                        if (serviceClassName.equals(serviceName.getClassName())) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            return true;
        }


        return false;
    }

}
