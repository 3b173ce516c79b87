package com.dravidor.commerce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdRequestParams;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
 * loadAdBean through a test source (99) that fills, fails or stays silent by its unit id; source 98
 * has no strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    private Application mApp;
    private final FakeStrategy mStrategy = new FakeStrategy();
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AdsApi.STRATEGIES.put(99, mStrategy);
    }

    @After
    public void tearDown() {
        AdsApi.STRATEGIES.remove(99);
    }

    @Test
    public void eachLimitRefusesWithItsStatusCodeAndEvent() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            StatisticUtil2.getInstance().init(mApp);
            save(placement(1, 0, "0", "{}", unit(99, "fill")),
                    placement(2, 1, "0", "{\"bq\":\"23:59,00:00\"}", unit(99, "fill")),
                    placement(3, 1, "5", "{}", unit(99, "fill")),
                    placement(4, 1, "0", "{\"dd\":1}", unit(99, "fill")),
                    placement(5, 1, "0", "{\"bo\":1}", unit(99, "fill")),
                    placement(6, 1, "0", "{\"bp\":3600}", unit(99, "fill")));
            for (int position : new int[]{4, 5, 6}) {
                load(position, false, 0);
                mStrategy.mListener.onAdShowed(null);
            }
            assertEquals(Arrays.asList("load:fill", "show", "load:fill", "show", "load:fill", "show"), mEvents);
            mEvents.clear();
            for (int position : new int[]{1, 2, 3, 4, 5, 6, 7}) {
                load(position, false, 0);
            }
            assertEquals(Arrays.asList("fail:AD_CLOSED", "fail:REQUEST_TIME_NOT_ALLOWED",
                    "fail:INSTALL_DAYS_NOT_REACHED", "fail:DAILY_MAX_REQUEST_COUNT",
                    "fail:DAILY_MAX_SHOW_COUNT", "fail:SHOW_INTERVAL_TIME", "fail:NO_AD_CONFIG"), mEvents);

            Set<String> expected = new HashSet<>(Arrays.asList("K02 position_1", "N07 position_2",
                    "N04 position_3", "N07 position_4", "N05 position_5", "N06 position_6", "N01 position_7"));
            AdsApiTest.waitFor(() -> {
                Set<String> received = new HashSet<>();
                for (JSONObject event : server.getEvents()) {
                    received.add(event.optString("code") + " " + event.optString("position"));
                }
                return received.containsAll(expected);
            });
        } finally {
            server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void loadNextIdHandsAFailedUnitToTheNext() throws Exception {
        save(placement(1, 1, "0", "{}", unit(98, "none") + "," + unit(99, "nofill") + "," + unit(99, "fill")));
        load(1, false, 0);
        // without loadNextId the first failure (no strategy for source 98) ends the request
        assertEquals(Arrays.asList("fail:NO_FILL:none"), mEvents);
        assertTrue(mStrategy.mAsked.isEmpty());

        mEvents.clear();
        load(1, true, 0);
        assertEquals(Arrays.asList("nofill", "fill"), mStrategy.mAsked);
        mStrategy.mListener.onAdClicked(null);
        mStrategy.mListener.onAdClosed(null);
        assertEquals(Arrays.asList("load:fill", "click", "close"), mEvents);
    }

    @Test
    public void aUnitSilentPastTheTimeOutFails() throws Exception {
        save(placement(1, 1, "0", "{}", unit(99, "silent") + "," + unit(99, "fill")));
        load(1, false, 1000);
        AdListenr silent = mStrategy.mListener;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(mEvents.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("fail:TIME_OUT:silent"), mEvents);
        // a late answer is dropped
        silent.onAdLoad(null);
        assertEquals(1, mEvents.size());

        mEvents.clear();
        load(1, true, 1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("load:fill"), mEvents);
    }

    private void save(String... placements) throws Exception {
        AdControlManager.saveConfig(mApp, "{\"da\":0,\"bc\":[" + String.join(",", placements) + "]}");
    }

    private static String placement(int bd, int be, String bw, String bg, String units) {
        return "{\"bd\":" + bd + ",\"be\":" + be + ",\"bw\":\"" + bw + "\",\"bg\":" + bg
                + ",\"bh\":{},\"cf\":[" + units + "],\"df\":[]}";
    }

    private static String unit(int source, String id) {
        return "{\"bk\":" + source + ",\"bj\":3,\"bi\":\"" + id + "\"}";
    }

    private void load(int position, boolean loadNextId, long timeOut) {
        AdsApi.loadAdBean(new AdsParams.Builder(AdContextWrapper.crateAdContext(mApp, null),
                "position_" + position, new RecordingListener())
                .setAdRequestParams(new AdRequestParams.Builder().build())
                .loadNextId(loadNextId).setLoadTimeOut(timeOut).build());
    }

    private class RecordingListener implements AdListenr {
        @Override
        public void onAdLoad(AdInfoBean adInfoBean) {
            mEvents.add("load:" + adInfoBean.getAd());
        }

        @Override
        public void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean) {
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

    private static class FakeStrategy implements AdStrategy {
        final List<String> mAsked = new ArrayList<>();
        AdListenr mListener;

        @Override
        public boolean preCheckEnv(Context context, AdsConfigWrapper adsConfigWrapper) {
            return true;
        }

        @Override
        public void loadAd(AdsConfigWrapper wrapper, AdListenr adListener) {
            String id = wrapper.getAdsConfig().getAdUnitId();
            mAsked.add(id);
            mListener = adListener;
            if (id.equals("fill")) {
                adListener.onAdLoad(new AdInfoBean(wrapper, id));
            } else if (id.equals("nofill")) {
                adListener.onAdFail(StatusCode.NO_FILL, null);
            }
        }

        @Override
        public AdInterface decideAdType(AdsConfigWrapper adsConfigWrapper) {
            return null;
        }
    }
}
