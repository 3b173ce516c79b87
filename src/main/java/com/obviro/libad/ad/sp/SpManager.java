/*
 * Single shared wrapper over the "fullscreen_config" preferences store, used to save and read long
 * values.
 */
package com.obviro.libad.ad.sp;

import android.content.Context;
import android.os.Build;

import com.dravidor.commerce.sp.PreferencesManager;

/**
 * 广告的sp管理
 */
public class SpManager {
    private final Context mContext;
    private static SpManager sInstance;
    private final PreferencesManager mPreferencesManager;
    private static final String PREFS_NAME = "fullscreen_config";
    private SpManager(Context context) {
        // Holding the application context keeps the singleton from tying up an activity.
        mContext = context.getApplicationContext();
        mPreferencesManager = new PreferencesManager(mContext, PREFS_NAME, getPreferencesModeByAPI());
    }
    /**
     * @param context
     * @return 单利
     */
    public static SpManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same instance whatever
        // context they pass.
        if (sInstance == null) {
            synchronized (SpManager.class) {
                if (sInstance == null) {
                    sInstance = new SpManager(context);
                }
            }
        }
        return sInstance;
    }
    public static int getPreferencesModeByAPI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From HONEYCOMB on, multi-process mode is added to private mode.
            return Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS;
        } else {
            return Context.MODE_PRIVATE;
        }
    }

    public boolean commitLong(String key, long value) {

        return mPreferencesManager.commitLong(key, value);
    }

    public long getLong(String key) {

        // An absent key reads as 0.
        return mPreferencesManager.getLong(key, 0);
    }
}
