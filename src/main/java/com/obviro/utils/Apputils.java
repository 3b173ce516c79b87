/*
 * Reports whether the app may read usage statistics, from its app-ops mode and, when that mode is
 * default, from the manifest permission.
 */
package com.obviro.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public class Apputils {

    /**
     * Whether grant UsageStats permission or not.
     * 
     * @param context
     * @return if return true，permission granted ;if return false,permission not
     *         granted.
     */
    public static boolean isGrantedUsageStatsPermission(Context context) {
        boolean ret = true;
        // Checks run only above API 21; on 21 and below the method returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        	AppOpsManager appOps = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
        	int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()); 
        	// MODE_DEFAULT defers to the ordinary permission check. Any other mode counts as
        	// granted only when it is MODE_ALLOWED.
        	if (mode == AppOpsManager.MODE_DEFAULT) { 
        	    ret = (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) 
        	            == PackageManager.PERMISSION_GRANTED); 
        	} 
        	else{ 
        	    ret = (mode == AppOpsManager.MODE_ALLOWED); 
        	}
        }

        return ret;
    }
}
