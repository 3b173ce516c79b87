// Stand-in for the AppsFlyer attribution SDK's AppsFlyerLib: only the members the project's
// AppsFlyerLib$4 uses, under the names it uses. It declares no anonymous or numbered inner class,
// so its class files never take the name AppsFlyerLib$4.class of the project's class.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    /**
     * What the host registers to hear about attribution.
     */
    public interface AppsFlyerConversionListener {
        void onAppOpenAttribution(Map<String, String> attributionData);

        void onAttributionFailure(String error);
    }

    /**
     * The host's listener, null until one is registered.
     */
    public static AppsFlyerConversionListener ˋॱ;

    /**
     * Saves a string to the SDK's preferences.
     */
    static void ˏ(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer_stub", Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    /**
     * Hands resolved attribution data to the listener.
     */
    static void access$22800(Map<String, String> attributionData) {
        if (ˋॱ != null) {
            ˋॱ.onAppOpenAttribution(attributionData);
        }
    }
}
