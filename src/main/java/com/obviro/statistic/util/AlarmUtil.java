/*
 * Schedules a repeating wall-clock alarm that wakes the device and broadcasts an intent with a
 * given action to this app's own package. The two overloads differ only in whether the first
 * firing happens now or one interval from now.
 */
package com.obviro.statistic.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmUtil {
    /**
     * Request code for the submission alarm's PendingIntent; together with the action it
     * identifies which alarm a later call replaces.
     */
    public static final int REQUEST_CODE_SUBMIT_COMMON = 10009;

    public static void startRepeatBroadcastAlarm(Context context, int requestCode, long
            timeInterval, String action) {
        startRepeatBroadcastAlarm(context, requestCode, timeInterval, action, false);
    }

    public static void startRepeatBroadcastAlarm(Context context, int requestCode, long
            timeInterval, String action, boolean startImmediately) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(action);
        // 指定本应用：Android 8 起隐式广播不再送达清单中声明的接收器
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long startTime = System.currentTimeMillis();
        // Unless asked to start right away, the first alarm fires after one interval.
        if (!startImmediately) {
            startTime += timeInterval;
        }
        // RTC_WAKEUP measures startTime against currentTimeMillis, matching how it was computed
        // above. AlarmManager cancels any alarm already set for an equal PendingIntent, so calling
        // again with the same request code and action reschedules instead of adding a second
        // alarm.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, timeInterval, pendingIntent);
    }
}
