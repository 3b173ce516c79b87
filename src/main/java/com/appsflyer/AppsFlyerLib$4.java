/*
 * Implements t.b by merging incoming entries into the attribution map passed to the constructor,
 * then, while the context behind the weak reference still exists, passing that map as a JSON
 * string under the key "deeplinkAttribution" to AppsFlyerLib.ˏ. On an error the map is written
 * unchanged and the message goes to AppsFlyerLib.ˋॱ's onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$4 implements t.b {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionData;
    private WeakReference contextReference;

    AppsFlyerLib$4(AppsFlyerLib appsFlyerLib, Map attributionData, WeakReference contextReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = attributionData;
        this.contextReference = contextReference;
    }

    @Override
    public final void ˎ(Map<String, String> map) {
        for (String key : map.keySet()) {
            this.attributionData.put(key, map.get(key));
        }
        saveDeeplinkAttribution(this.attributionData);
        AppsFlyerLib.access$22800(this.attributionData);
    }

    @Override
    public final void ॱ(String error) {
        // If AppsFlyerLib.ˋॱ is null, the error is dropped and nothing is saved.
        if (AppsFlyerLib.ˋॱ != null) {
            saveDeeplinkAttribution(this.attributionData);
            AppsFlyerLib.ˋॱ.onAttributionFailure(error);
        }
    }

    // stores the attribution data as JSON while the context is still alive
    private void saveDeeplinkAttribution(Map<String, String> map) {
        if (this.contextReference.get() != null) {
            String json = new JSONObject(map).toString();
            AppsFlyerLib.ˏ((Context) this.contextReference.get(), "deeplinkAttribution", json);
        }
    }
}
