/*
 * Drives AdsApi.loadAdBean end to end with placements saved through AdControlManager. Each
 * listener callback is recorded as a string in mEvents, and events() reads back each statistic
 * event the stub server receives. Every request goes through load(), which idles the main looper
 * so that callbacks already posted there have run before the assertions. Only the time-out test
 * steps the looper by hand to reach the delayed time-out. STRATEGIES is static, so tearDown drops
 * the extra source that test adds.
 */
package com.dravidor.commerce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.avoid.AvoidPkgUtil;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdRequestParams;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * loadAdBean through the sources AdsApi registers: the Unity stand-in (12) always fills, the AdMob
 * stand-in (1) has nothing in its inventory here, and source 2 has no strategy. Only the time-out
 * case adds a test source (99) that never answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    /**
     * Stub server that receives the statistic events read back by events().
     */
    @Rule
    public final StubServerRule mServer = new StubServerRule();
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Callbacks of RecordingListener in arrival order, such as "load:u4", "show", "close" or
     * "fail:NO_FILL:fb".
     */
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Last bean passed to onAdLoad; the tests cast its ad to InterstitialAd to show it.
     */
    private AdInfoBean mLoaded;

    /**
     * STRATEGIES is a static map shared by every test in the JVM, so the silent source 99 put
     * there by the time-out test is removed again after each test.
     */
    @After
    public void tearDown() {
        AdsApi.STRATEGIES.remove(99);
    }

    @Test
    public void eachLimitRefusesWithItsStatusCodeAndEvent() throws Exception {
        // Sets up the statistics client whose events events() later reads back from the stub
        // server.
        StatisticUtil2.getInstance().init(mApp);
        // Each of positions 1 to 7 trips one limit: 1 is closed (be 0), 2 and 7 carry request
        // times, 3 needs five install days, and 4, 5 and 6 set dd, bo and bp; position 8 is never
        // saved.
        save(placement(1, 0, "0", "{}", unit(12, "u1")),
                placement(2, 1, "0", "{\"bq\":\"23:59,00:00\"}", unit(12, "u2")),
                placement(3, 1, "5", "{}", unit(12, "u3")),
                placement(4, 1, "0", "{\"dd\":1}", unit(12, "u4")),
                placement(5, 1, "0", "{\"bo\":1}", unit(12, "u5")),
                placement(6, 1, "0", "{\"bp\":3600}", unit(12, "u6")),
                placement(7, 1, "0", "{\"bq\":\"09:30\"}", unit(12, "u7")));
        // Positions 4, 5 and 6 are first loaded and shown once each, which uses up the single
        // request of 4 and the single show of 5 and starts the show interval of 6.
        for (int position : new int[]{4, 5, 6}) {
            load(position, false, 0);
            ((InterstitialAd) mLoaded.getAd()).show();
            // Idling lets the showed and closed callbacks run before the next load.
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("load:u4", "show", "close", "load:u5", "show", "close",
                "load:u6", "show", "close"), mEvents);
        // Only the refusals of the second pass are compared below.
        mEvents.clear();
        // Each load idles the looper before returning, so exactly one refusal per position
        // arrives, in position order.
        for (int position : new int[]{1, 2, 3, 4, 5, 6, 7, 8}) {
            load(position, false, 0);
        }
        // (7: a request time without its end refuses too)
        assertEquals(Arrays.asList("fail:AD_CLOSED", "fail:REQUEST_TIME_NOT_ALLOWED",
                "fail:INSTALL_DAYS_NOT_REACHED", "fail:DAILY_MAX_REQUEST_COUNT",
                "fail:DAILY_MAX_SHOW_COUNT", "fail:SHOW_INTERVAL_TIME", "fail:REQUEST_TIME_NOT_ALLOWED",
                "fail:NO_AD_CONFIG"), mEvents);
        // Each refusal also reaches the stub server as a statistic event; the set ignores order
        // and duplicates, so one code such as N07 can stand for positions 2, 4 and 7.
        assertTrue(events().containsAll(Arrays.asList("K02 position_1", "N07 position_2",
                "N04 position_3", "N07 position_4", "N05 position_5", "N06 position_6", "N07 position_7",
                "N01 position_8")));
    }

    @Test
    public void anInstalledAvoidedAppRefusesEveryPlacement() throws Exception {
        StatisticUtil2.getInstance().init(mApp);
        // A single open placement with a Unity unit, so the only reason left to refuse is the
        // avoided app.
        save(placement(1, 1, "0", "{}", unit(12, "u1")));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.barsavoid.cleaner";
        info.applicationInfo = new ApplicationInfo();
        // The package is not flagged as a system app; the saved name "BarsAvoid" matches it even
        // though it differs in case and sits inside the package name.
        shadowOf(mApp.getPackageManager()).installPackage(info);
        AvoidPkgUtil.saveAvoidPkg(mApp, "[\"BarsAvoid\"]");
        load(1, false, 0);
        // The refusal comes without a bean, so no unit id is appended.
        assertEquals(Arrays.asList("fail:AVOID_AD"), mEvents);
        assertTrue(events().contains("SW02 position_1"));
    }

    @Test
    public void loadNextIdHandsAFailedUnitToTheNext() throws Exception {
        StatisticUtil2.getInstance().init(mApp);
        // Three units in order: source 2 with no strategy, an AdMob native unit that gets no fill,
        // then a Unity unit that fills.
        save(placement(1, 1, "0", "{}", unit(2, "fb") + "," + nativeUnit("admob_nofill") + "," + unit(12, "unity_next")));
        load(1, false, 0);
        // without loadNextId the first failure (no strategy for source 2) ends the request
        assertEquals(Arrays.asList("fail:NO_FILL:fb"), mEvents);

        mEvents.clear();
        // With loadNextId, each failed unit hands the request to the next, and the two failures
        // reach only the statistics, not the listener.
        load(1, true, 0);
        ((InterstitialAd) mLoaded.getAd()).show();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("load:unity_next", "show", "close"), mEvents);
        // The AdMob no-fill is still reported as an event that carries its unit id.
        assertTrue(events().contains("R03 position_1 admob_nofill"));
    }

    @Test
    public void aUnitSilentPastTheTimeOutFails() throws Exception {
        SilentStrategy strategy = new SilentStrategy();
        // Registers source 99 for this test only; tearDown removes it.
        AdsApi.STRATEGIES.put(99, strategy);
        save(placement(1, 1, "0", "{}", unit(99, "silent") + "," + unit(12, "unity_next")));
        // load() idles only tasks that are already due, so the 1000 ms time-out is still pending
        // when it returns.
        load(1, false, 1000);
        // One millisecond short of the time-out, nothing has been reported; the last millisecond
        // fires it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(mEvents.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("fail:TIME_OUT:silent"), mEvents);
        // a late answer is dropped
        strategy.mListener.onAdLoad(null);
        // The late onAdLoad through the kept listener adds nothing, so the count stays at one.
        assertEquals(1, mEvents.size());

        mEvents.clear();
        // With loadNextId, the same time-out passes the request on to unity_next instead of
        // failing it, so only that unit's load is reported.
        load(1, true, 1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("load:unity_next"), mEvents);
    }

    private void save(String... placements) throws Exception {
        // Wraps the placements into the "bc" array of a config with "da" 0 and stores it through
        // AdControlManager.
        AdControlManager.saveConfig(mApp, "{\"da\":0,\"bc\":[" + String.join(",", placements) + "]}");
    }

    private static String placement(int position, int isOpen, String installDays, String baseConfig, String units) {
        // baseConfig is inserted as raw JSON and units as the comma-joined list inside "cf", so
        // both must already be valid JSON; installDays is written as a string.
        return "{\"bd\":" + position + ",\"be\":" + isOpen + ",\"bw\":\"" + installDays + "\",\"bg\":" + baseConfig
                + ",\"bh\":{},\"cf\":[" + units + "],\"df\":[]}";
    }

    /** An interstitial unit. */
    private static String unit(int source, String id) {
        // bi is the id that later appears as getAdUnitId in the recorded events, and bk selects
        // the strategy that loads it.
        return "{\"bk\":" + source + ",\"bj\":2,\"bi\":\"" + id + "\"}";
    }

    /** An AdMob native unit. */
    private static String nativeUnit(String id) {
        // Source 1 with bj 3, the AdMob native unit used to produce a no-fill.
        return "{\"bk\":1,\"bj\":3,\"bi\":\"" + id + "\"}";
    }

    /** "code position" of each statistic event received, plus " adUnitId" when it has one. */
    private Set<String> events() {
        // A set, so repeated events collapse and order is lost; a refusal at position 1 with no
        // unit id gives the entry "K02 position_1".
        Set<String> received = new HashSet<>();
        for (JSONObject event : mServer.server().getEvents()) {
            String unitId = event.optString("adUnitId");
            received.add(event.optString("code") + " " + event.optString("position")
                    + (unitId.isEmpty() ? "" : " " + unitId));
        }
        return received;
    }

    private void load(int position, boolean loadNextId, long timeOut) {
        // The native config gets no renderer; the only AdMob native unit in these tests never
        // fills.
        AdmobAdConfig admobAdConfig = new AdmobAdConfig().admobNativeConfig(new AdNativeConfig(null));
        // Each request gets a fresh RecordingListener that writes into the shared mEvents, so
        // callers clear it between phases.
        AdsApi.loadAdBean(new AdsParams.Builder(AdContextWrapper.crateAdContext(mApp, null),
                "position_" + position, new RecordingListener())
                .setAdRequestParams(new AdRequestParams.Builder().admobAdConfig(admobAdConfig).build())
                .loadNextId(loadNextId).setLoadTimeOut(timeOut).build());
        // Runs the callbacks already due on the main looper, so the outcome is in mEvents when
        // load returns; a delayed time-out is not yet run.
        shadowOf(getMainLooper()).idle();
    }

    private class RecordingListener implements AdListenr {
        @Override
        public void onAdLoad(AdInfoBean adInfoBean) {
            // Kept so that a test can show the loaded ad.
            mLoaded = adInfoBean;
            mEvents.add("load:" + adInfoBean.getAdUnitId());
        }

        @Override
        public void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean) {
            // Appends ":unitId" only when a bean comes with the failure, giving "fail:NO_FILL:fb"
            // but "fail:AD_CLOSED".
            mEvents.add("fail:" + statusCode + (adInfoBean == null ? "" : ":" + adInfoBean.getAdUnitId()));
        }

        @Override
        public void onAdShowed(AdInfoBean adInfoBean) {
            mEvents.add("show");
        }

        @Override
        public void onAdClicked(AdInfoBean adInfoBean) {
            mEvents.add("click");
        }

        @Override
        public void onAdClosed(AdInfoBean adInfoBean) {
            mEvents.add("close");
        }
    }

    /** A source whose units never answer. */
    private static class SilentStrategy implements AdStrategy {
        /**
         * Listener of the last loadAd call, kept so that a test can answer after the time-out.
         */
        AdListenr mListener;

        @Override
        public boolean preCheckEnv(Context context, AdsConfigWrapper adsConfigWrapper) {
            // Always accepts the unit, so loading reaches loadAd.
            return true;
        }

        @Override
        public void loadAd(AdsConfigWrapper wrapper, AdListenr adListener) {
            // Never calls the listener, which leaves the time-out as the only end of the request.
            mListener = adListener;
        }

        @Override
        public AdInterface decideAdType(AdsConfigWrapper adsConfigWrapper) {
            return null;
        }
    }
}
