/*
 * Receives the repeating statistics alarm broadcast. When the intent's action is the
 * submit-common-statistics action, it calls StatisticUtil2.submitUserStatistic with false. Every
 * action is logged, and any other action is ignored.
 */
package com.obviro.statistic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravidor.utils.LogUtils;
import com.obviro.statistic.StatisticUtil2;

public class AlarmTaskReceiver extends BroadcastReceiver {
    /**
     * An intent must carry exactly this action string to trigger a statistics submission in
     * onReceive.
     */
    public static final String ALARM_TASK_SUBMIT_COMMON_STATISTICS = "alarm_task_submit_common_statistics";

    private static final String TAG = "Statistic2";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.i(TAG, "lxb AlarmTaskReceiver action : " + action);
        switch (action) {
            case ALARM_TASK_SUBMIT_COMMON_STATISTICS:
                StatisticUtil2.submitUserStatistic(context, false);
                break;
        }
    }
}
