package com.dravidor.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.obviro.stubserver.StubServer;
import com.obviro.surmobinetlib.cache.NetInterfaceBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AdsApiTest {
    private Application mApp;
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        mServer = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void startFetchesAndStoresConfigAndKeepsItWithoutServer() throws Exception {
        AdsApi.init(mApp);
        assertEquals(mApp, AdsApi.application);
        waitFor(() -> AdsApi.getAdControlConfig(1020, mApp) != null);

        assertStored();
        // a new start that can't reach the server keeps what is stored
        mServer.stop();
        AdsApi.init(mApp);
        waitFor(() -> NetInterfaceBase.getHttpClient().dispatcher().runningCallsCount() == 0);
        assertStored();
        mServer = StubServer.start(0);
    }

    private void assertStored() throws Exception {
        List<AdsConfigTrs> units = AdControlManager.getAdsConfigs(mApp, "position_1020");
        assertEquals(2, units.size());
        assertEquals("unity_interstitial", units.get(0).getAdUnitId());
        assertEquals(AdsConfigTrs.AD_SOURCE_ADMOB, units.get(1).getAdSource());
        assertEquals(1, units.get(1).getOrder());
        assertEquals(2, units.get(1).getOsum());
        assertEquals(8, (int) AdsApi.getAdControlConfig(1020, mApp).getShowAdTime());
        assertEquals("0", AdsApi.getAdControlConfig(1020, mApp).getInstallDays());
        // bh as sent, with keys ExtConfig does not know
        JSONObject ext = new JSONObject(AdsApi.getExtConfig(1020, mApp));
        assertEquals(1, ext.getInt("inOrOutApp"));
        assertEquals(30, ext.getInt("screenOnTime"));
        assertEquals(3, ext.getInt("cd"));
        assertEquals(30, AdsApi.getAppLimitTime(mApp));
        // the closed placement keeps its limits and extra config, but no unit
        assertEquals(0, AdControlManager.getAdsConfigs(mApp, "position_2001").size());
        assertEquals("{\"inOrOutApp\":0}", AdsApi.getExtConfig(2001, mApp));
        assertNull(AdsApi.getAdControlConfig(7, mApp));
    }
}
