package com.dravidor.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
