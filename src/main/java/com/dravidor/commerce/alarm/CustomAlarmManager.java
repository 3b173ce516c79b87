/*
 * Keeps one CustomAlarm per name inside a single shared manager. Each alarm's action string is
 * built from the package name, a fixed middle part and the alarm name, and the alarm is created
 * the first time that name is requested.
 */
package com.dravidor.commerce.alarm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CustomAlarmManager {

    private Context mContext;

    //单列模式参数定义
    private static CustomAlarmManager sInstance;

    private static final String ALARM_ACTION_MIDDLE = ".action.alarm.";
    private HashMap<String, CustomAlarm> mAlarms = new HashMap<>();//任务组

    /**
     * 私有化构造函数
     */
    private CustomAlarmManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold a
        // shorter-lived context passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * @功能 获取单列模式管理器
     */
    public static CustomAlarmManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CustomAlarmManager(context);
        }
        return sInstance;
    }


    /**
     * 获取alarm
     */
    public CustomAlarm getAlarm(String alarmName) {
        // A null or empty name yields null and creates nothing.
        if (TextUtils.isEmpty(alarmName)) {
            return null;
        }
        // Locking on the map makes the lookup and insert one step, so two threads asking for the
        // same new name get the same alarm.
        synchronized (mAlarms) {
            CustomAlarm alarm = mAlarms.get(alarmName);
            if (alarm == null) {
                // For package p and name "sync", the action is "p.commerce.action.alarm.sync".
                alarm = new CustomAlarm(mContext, mContext.getPackageName() + ".commerce" + ALARM_ACTION_MIDDLE + alarmName);
                mAlarms.put(alarmName, alarm);
            }
            return alarm;
        }
    }


}
