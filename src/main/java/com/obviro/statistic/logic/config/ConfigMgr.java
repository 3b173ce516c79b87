/*
 * Keeps three values in persistent preferences: when an open log was last generated, an app-open
 * count, and an A/B test name. Each getter and setter reads or writes its Preference handle
 * directly, so this object caches nothing beyond the handles.
 */
package com.obviro.statistic.logic.config;

import android.content.Context;

import com.dravidor.app_base.logic.PreferencesManager;
import com.f2prateek.rx.preferences2.Preference;

public class ConfigMgr {
    private final PreferencesManager preferencesManager;
    private final Preference<String> abtestName;
    private final Preference<Long> lastGenerateOpenLogTime;
    private final Preference<Integer> openAppCount;

    public ConfigMgr(Context context) {
        preferencesManager = new PreferencesManager(context);
        // When nothing is stored yet, the time and the count read as 0 and the test name reads as
        // an empty string.
        lastGenerateOpenLogTime = preferencesManager.getLong("lastGenerateOpenLogTime", 0L);
        openAppCount = preferencesManager.getInteger("openAppCount ", 0);
        abtestName = preferencesManager.getString("PK_AB_TEST", "");

    }

    public long getLastGenerateOpenLogTime() {
        return lastGenerateOpenLogTime.get();
    }

    public void setLastGenerateOpenLogTime(long time) {
        lastGenerateOpenLogTime.set(time);
    }

    public int getOpenAppCount() {
        return openAppCount.get();
    }

    public void setOpenAppCount(int count) {
        openAppCount.set(count);
    }

    public void setABTestName(String abt) {
        abtestName.set(abt);
    }

    public String getABTestName() {
        return abtestName.get();
    }
}
