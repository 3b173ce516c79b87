package com.dravidor.commerce.alarm;

import android.content.Context;

/**
 * A named alarm of CustomAlarmManager, identified by its broadcast action.
 */
public class CustomAlarm {
    final Context mContext;
    final String mAction;

    public CustomAlarm(Context context, String action) {
        mContext = context;
        mAction = action;
    }
}
