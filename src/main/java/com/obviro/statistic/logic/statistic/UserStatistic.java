/*
 * Finds the app's entry activity and reports a user statistic whenever that activity is created;
 * it also schedules a repeating broadcast alarm every four hours. The constructor stores the entry
 * class name in a static field before registering lifecycle callbacks, so the callbacks compare
 * against the resolved name. The entry is the first activity whose meta-data sets entrance to
 * true. If none does, the package's launcher activity is used.
 */
package com.obviro.statistic.logic.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravidor.utils.LogUtils;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.statistic.util.AlarmUtil;

public class UserStatistic {
    private final static String TAG = StatisticConstant.TAG;
    private static final String META_KEY = "entrance";
    /**
     * 4 * 3600 * 1000 = 14,400,000 ms, which is four hours, computed in long arithmetic.
     */
    public static final long STATISTIC_INTERVAL = (long) 4 * 3600 * 1000;
    /**
     * Set only after a full scan finds no marked activity. When a name is found, the method
     * returns before this is set, so a later call scans again.
     */
    private static Boolean sHasChecked = false;
    private static final String SHORCUR_ACTIVITY_NAME = "ShortcutActivity";

    /**
     * Alarm request code REQUEST_CODE_SUBMIT_COMMON with this action string fires every STATISTIC_INTERVAL.
     */
    private static void setSubmitUserStatisticsTask(Context context) {
        //每隔 STATISTIC_INTERVAL 上报一次用户分层统计
        AlarmUtil.startRepeatBroadcastAlarm(context, AlarmUtil.REQUEST_CODE_SUBMIT_COMMON, STATISTIC_INTERVAL, "alarm_task_submit_common_statistics");
    }

    /**
     * Stays null if resolution throws. In that case no activity name matches and nothing is
     * submitted.
     */
    private static String  MainActivityClassName = null;

    public UserStatistic(Application  application){
        initMainActivityClassName(application);
        registerActivityLifecycleCallbacks(application);
        setSubmitUserStatisticsTask(application);
    }

    private void initMainActivityClassName(Context context){
        try {
            String activityName = checkActivityName(context);
            // An empty scan result falls back to the component of the package's launch intent. A
            // missing launch intent throws inside the try and leaves the field unchanged.
            MainActivityClassName = TextUtils.isEmpty(activityName)? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .getComponent().getClassName():activityName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, "dev getMainActivity: "+ MainActivityClassName);
    }

    private String checkActivityName(Context context) {
        // Walks activities in the order PackageManager returns them and returns the first whose
        // meta-data boolean entrance is true; getBoolean yields false when the key is absent.
        // After one unsuccessful scan, every call returns an empty string without scanning.
        synchronized (sHasChecked) {
            if (!sHasChecked) {
                Context mAppContext = context.getApplicationContext();
                PackageManager manager = mAppContext.getPackageManager();
                try {
                    PackageInfo packageInfo = manager.getPackageInfo(
                            mAppContext.getPackageName(),
                            PackageManager.GET_META_DATA
                                    | PackageManager.GET_ACTIVITIES);
                    ActivityInfo[] activities = packageInfo.activities;
                    if (activities != null && activities.length > 0) {
                        for (int i = 0; i < activities.length; i++) {
                            final Bundle metaData = activities[i].metaData;
                            if (metaData != null) {
                                if (metaData.getBoolean(META_KEY)) {
                                    return activities[i].name;
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                sHasChecked = true;
            }
            return "";

        }
    }

    private void registerActivityLifecycleCallbacks(Application context) {
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String className = activity.getClass().getName();
                // Matches the exact runtime class name, so a subclass of the entry activity does
                // not trigger a report. Each creation submits again, including re-creation after a
                // configuration change.
                if (className.equals(MainActivityClassName)) {
                    LogUtils.i(TAG, "dev on main activity create: "+ MainActivityClassName);
                    StatisticUtil2.submitUserStatistic(activity, true);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
