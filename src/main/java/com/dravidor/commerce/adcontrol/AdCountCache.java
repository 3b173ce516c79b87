/*
 * Keeps one placement's daily request and show counts and its last show time in the
 * "ad_count_cache" preferences file, under keys made from the placement key plus a suffix, so many
 * placements share one file without clashing. The day check runs only in the constructor, so the
 * counts start again at 0 when an instance is created on a later day than the stored day stamp.
 */
package com.dravidor.commerce.adcontrol;

import android.content.Context;

import com.dravidor.commerce.sp.PreferencesManager;
import com.obviro.utils.TimeUtils;

/**
 * Today's request and show counts of one placement, and the time of its last show. The counts
 * start again at 0 on a new day.
 */
public class AdCountCache {
    private static final String SP_NAME = "ad_count_cache";

    private final PreferencesManager mPreferences;
    private final String mKey;

    public AdCountCache(Context context, String positionKey) {
        mPreferences = new PreferencesManager(context, SP_NAME, Context.MODE_PRIVATE);
        mKey = positionKey;
        // When the stored day stamp is not today, the stamp is moved to now and both counts are
        // set back to 0.
        if (!TimeUtils.isToday(mPreferences.getLong(mKey + "_day"))) {
            mPreferences.commitLong(mKey + "_day", System.currentTimeMillis());
            mPreferences.commitInt(mKey + "_request", 0);
            mPreferences.commitInt(mKey + "_show", 0);
        }
    }

    public int getRequestCount() {
        return mPreferences.getInt(mKey + "_request");
    }

    public void addRequest() {
        // Reads the stored value and writes it back plus one, so a count of 3 becomes 4.
        mPreferences.commitInt(mKey + "_request", getRequestCount() + 1);
    }

    public int getShowCount() {
        return mPreferences.getInt(mKey + "_show");
    }

    public long getLastShowTime() {
        return mPreferences.getLong(mKey + "_last_show");
    }

    public void addShow() {
        mPreferences.commitInt(mKey + "_show", getShowCount() + 1);
        // The time is stamped in the same call, so getLastShowTime returns the time of the latest
        // addShow.
        mPreferences.commitLong(mKey + "_last_show", System.currentTimeMillis());
    }
}
