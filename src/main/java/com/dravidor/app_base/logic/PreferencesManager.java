/*
 * Wraps RxSharedPreferences over the app's default SharedPreferences and hands out typed
 * Preference objects by key. Each one-argument getter uses a fixed default: an empty string, 0 for
 * float, int and long, false, or an empty set. A key that has never been stored therefore reads as
 * that default. The enum and object getters take their default and type details from the caller
 * instead.
 */
package com.dravidor.app_base.logic;

import android.content.Context;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Collections;
import java.util.Set;

public class PreferencesManager {

    /**
     * Set once in the constructor, and every getter delegates to it, so all returned Preference
     * objects read and write the same default preferences file.
     */
    private RxSharedPreferences rxPreferences;

    private final static String DEFAULT_STRING = "";
    private final static Float DEFAULT_FLOAT = 0f;
    private final static Integer DEFAULT_INTEGER = 0;
    private final static Boolean DEFAULT_BOOLEAN = Boolean.valueOf(false);
    private final static Long DEFAULT_LONG = 0l;

    public PreferencesManager(Context context) {
        rxPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public Preference<Boolean> getBoolean(String key) {
        return getBoolean(key, DEFAULT_BOOLEAN);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return rxPreferences.getBoolean(key, defaultValue);
    }

    public <T extends Enum<T>> Preference<T> getEnum(String key, T defaultValue, Class<T> enumClass) {
        return rxPreferences.getEnum(key, defaultValue, enumClass);
    }

    public Preference<Float> getFloat(String key) {
        return getFloat(key, DEFAULT_FLOAT);
    }

    public Preference<Float> getFloat(String key, Float defaultValue) {
        return rxPreferences.getFloat(key, defaultValue);
    }

    public Preference<Integer> getInteger(String key) {
        return getInteger(key, DEFAULT_INTEGER);
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return rxPreferences.getInteger(key, defaultValue);
    }

    /**
     * Unlike the other one-argument getters, this calls rxPreferences directly rather than its own
     * overload, though the result matches getLong(key, DEFAULT_LONG).
     */
    public Preference<Long> getLong(String key) {
        return rxPreferences.getLong(key, DEFAULT_LONG);
    }

    public Preference<Long> getLong(String key, Long defaultValue) {
        return rxPreferences.getLong(key, defaultValue);
    }

    public <T> Preference<T> getObject(String key, T defaultValue, Preference.Converter<T> converter) {
        return rxPreferences.getObject(key, defaultValue, converter);
    }

    public Preference<String> getString(String key) {
        return getString(key, DEFAULT_STRING);
    }

    public Preference<String> getString(String key, String defaultValue) {
        return rxPreferences.getString(key, defaultValue);
    }

    public Preference<Set<String>> getStringSet(String key) {
        // Collections.emptySet() is immutable, so a caller that reads this default and tries to
        // add to it gets UnsupportedOperationException and must copy it first.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Preference<Set<String>> getStringSet(String key, Set<String> defaultValue) {
        return rxPreferences.getStringSet(key, defaultValue);
    }
}
