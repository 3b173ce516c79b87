package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerDeepLinkTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<Object> mHeard = new ArrayList<>();

    private String stored() {
        return mApp.getSharedPreferences("appsflyer_stub", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
    }

    private AppsFlyerLib$4 callback(Object context) {
        AppsFlyerLib.ˋॱ = new AppsFlyerLib.AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                mHeard.add(new HashMap<>(attributionData));
            }

            @Override
            public void onAttributionFailure(String error) {
                mHeard.add(error);
            }
        };
        Map<String, String> known = new HashMap<>();
        known.put("link", "old");
        known.put("campaign", "c1");
        return new AppsFlyerLib$4(new AppsFlyerLib(), known, new WeakReference<>(context));
    }

    @After
    public void tearDown() {
        AppsFlyerLib.ˋॱ = null;
    }

    @Test
    public void resolvedValuesAreMergedSavedAndHandedOn() throws Exception {
        Map<String, String> incoming = new HashMap<>();
        incoming.put("link", "new");
        incoming.put("media_source", "fb");
        callback(mApp).ˎ(incoming);

        JSONObject json = new JSONObject(stored());
        assertEquals("new", json.getString("link"));
        assertEquals("c1", json.getString("campaign"));
        assertEquals("fb", json.getString("media_source"));
        assertEquals("new", ((Map<?, ?>) mHeard.get(0)).get("link"));
    }

    @Test
    public void failureSavesWhatIsKnownAndReports() throws Exception {
        callback(mApp).ॱ("timeout");
        assertEquals("c1", new JSONObject(stored()).getString("campaign"));
        assertEquals(Collections.singletonList("timeout"), mHeard);
    }

    @Test
    public void nothingIsSavedOnceTheContextIsGone() {
        callback(null).ˎ(Collections.singletonMap("a", "b"));
        assertNull(stored());
        assertEquals(1, mHeard.size());
    }
}
