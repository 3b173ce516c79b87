package com.dravidor.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class LocalUtil {

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** SIM 国家码(大写), 没有时为空串 */
    public static String getSIMCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static String getLocalCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry().toUpperCase(Locale.US);
    }
}
