/*
 * Stores the application context and reads two string resources as switches. Any value other than
 * "0" turns a switch on, and init never turns one back off.
 */
package com.obviro.libad.core;

import android.content.Context;

import com.obviro.libad.R;

public class ObviroAd {
    public static Context sContext;
    /**
     * Set to true by init when the isCtrOpen resource is anything but "0".
     */
    public static boolean openCtr;
    public static boolean stopBack;

    public static void init(Context context) {
        sContext = context;

        context.getString(R.string.use_service);
        String isCtrOpen = context.getString(R.string.isCtrOpen);
        String isStopBack = context.getString(R.string.isStopBack);
        if (!"0".equals(isCtrOpen)) {
            openCtr = true;
        }

        if (!"0".equals(isStopBack)) {
            stopBack = true;
        }
    }

}
