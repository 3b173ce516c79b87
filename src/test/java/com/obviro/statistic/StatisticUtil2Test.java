/*
 * Checks that StatisticUtil2 sends events to a stub server started by StubServerRule and keeps the
 * local event cache, read through CacheEventDao, in step. In the first case the server accepts
 * everything, so three events arrive in submit order and the cache ends up empty. In the second
 * case the route refuses, events pile up in the cache, and once the server accepts again they are
 * sent newest first in batches of 20.
 */
package com.obviro.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obviro.statistic.logic.db.dao.CacheEventDao;
import com.obviro.stubserver.StubServer;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticUtil2Test {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // init must run with the application before any submit call.
        StatisticUtil2.getInstance().init(app);
    }

    @Test
    public void submittedEventsReachServerAndLeaveCache() throws Exception {
        StatisticUtil2.submitNoAdEvent(app, "SW03", "unit-1", "7", "boom");
        StatisticUtil2.submitTrafficStatistic(app, "obj", "utm_source=x");
        StatisticUtil2.submitUserStatistic(app, false);

        List<JSONObject> events = stub.server().getEvents();
        assertEquals(3, events.size());
        JSONObject ad = events.get(0);
        // An ad event carries pno 3, the package name as prd_id, the country "US", and the code,
        // position and message exactly as passed; the user statistic carries pno 1.
        assertEquals(3, ad.getInt("pno"));
        assertEquals(app.getPackageName(), ad.getString("prd_id"));
        assertEquals("US", ad.getString("country"));
        assertEquals("SW03", ad.getString("code"));
        assertEquals("7", ad.getString("position"));
        assertEquals("boom", ad.getString("message"));
        assertEquals("utm_source=x", events.get(1).getString("referrer"));
        assertEquals(1, events.get(2).getInt("pno"));
        assertTrue(new CacheEventDao().queryForAll().isEmpty());
    }

    @Test
    public void refusedBatchIsKeptThenSentNewestFirstInTwenties() throws Exception {
        final List<JSONArray> batches = new ArrayList<>();
        final boolean[] refuse = {true};
        // Each posted body is decrypted with ENCRYPT_KEY into a JSON array, and the reply reports
        // success false for as long as refuse[0] is true.
        stub.server().addRoute("/statistic", (exchange, body) -> {
            batches.add(new JSONArray(com.obviro.surmobinetlib.util.EncryptUtils.decrypt(body,
                    com.obviro.surmobinetlib.BuildConfig.ENCRYPT_KEY)));
            StubServer.answer(exchange, 200, "{\"result\":1,\"success\":" + !refuse[0] + "}");
        });

        StatisticUtil2.submitNoAdEvent(app, "SW01", "unit", "0");
        assertEquals(3, batches.size()); // first try and two retries
        for (int i = 1; i < 25; i++) {
            // The 2 ms sleeps keep the submit times apart, and the newest-first order checked
            // below relies on that gap.
            Thread.sleep(2);
            StatisticUtil2.submitNoAdEvent(app, "SW01", "unit", String.valueOf(i));
        }
        // All refused events stay cached: positions 0 through 24, 25 in all.
        assertEquals(25, new CacheEventDao().queryForAll().size());

        refuse[0] = false;
        batches.clear();
        Thread.sleep(2);
        StatisticUtil2.submitNoAdEvent(app, "SW01", "unit", "25");
        // Worked case: 26 cached events, positions 0 through 25, sent newest first make one batch
        // of 20 (25 down to 6) and one of 6 (5 down to 0), after which the cache is empty.
        assertEquals(2, batches.size());
        assertEquals(20, batches.get(0).length());
        assertEquals("25", batches.get(0).getJSONObject(0).getString("position"));
        assertEquals("6", batches.get(0).getJSONObject(19).getString("position"));
        assertEquals(6, batches.get(1).length());
        assertTrue(new CacheEventDao().queryForAll().isEmpty());
    }
}
