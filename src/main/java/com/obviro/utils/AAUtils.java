/*
 * Decides from device state whether an ad may be shown. isShow looks at usage-stats access and
 * screen orientation, and isScreenCanShow looks at the lock and power state; both start from true
 * and turn false only on a blocking condition.
 */
package com.obviro.utils;

import android.content.Context;

import com.dravidor.utils.LogUtils;

public class AAUtils {
	private static final String TAG = "AAUtils";
	
	public static boolean isShow(Context context, int position) {
		boolean canShow = true;
		
		try {
			// With usage-stats access granted, the method only logs the foreground process and
			// package, so canShow stays true whatever the orientation.
			if (true == Apputils.isGrantedUsageStatsPermission(context)) {
				LogUtils.d(TAG, "ForegroundProcessName=" + ProcessUtils.getForegroundProcessName(context));
				LogUtils.d(TAG, "package name=" + context.getPackageName());
			} else {
				if (Screenutils.isPortrait(context))
					canShow = true;
				else{
					canShow = false;
					LogUtils.d(TAG, "phone is landscape, can not show ad. position= " + position);
				}
			}
		} catch (Exception e) {
			// An exception leaves canShow at whatever it held, which is true unless the landscape
			// branch had already run.
			e.printStackTrace();
		}
		
		return canShow;
	}
	
	public static boolean isScreenCanShow(Context context) {
	    boolean canShow = true;
	    
	    boolean isScreenLocked = Screenutils.isScreenLock(context);
	    boolean isScreenOff = !Screenutils.isScreenOn(context);
	    LogUtils.d("myl", TAG, "isScreenLock:" + isScreenLocked + ",isScreenOff:" + isScreenOff);
	    
	    if(isScreenLocked||isScreenOff){
	        canShow = false;
	    }else{
	        canShow = true;
	    }
	    return canShow;
	}
}
