/*
 * Checks that AdsApi.init fetches the ad config from the stub server and stores it, and that a
 * second init which cannot reach the server leaves the stored config in place. assertStored reads
 * the config back through AdControlManager, AdsApi and libad's ConfigManager, so both init calls
 * are checked against the same expectations.
 */
package com.dravidor.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.obviro.libad.ad.ConfigManager;
import com.obviro.stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsApiTest {
    @Rule
    public final StubServerRule mServer = new StubServerRule();
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void startFetchesAndStoresConfigAndKeepsItWithoutServer() throws Exception {
        // init keeps the given application in AdsApi.application.
        AdsApi.init(mApp);
        assertEquals(mApp, AdsApi.application);
        assertStored();

        // a new start that can't reach the server keeps what is stored
        System.setProperty("http.proxyPort", "1");
        AdsApi.init(mApp);
        assertStored();
    }

    private void assertStored() throws Exception {
        // position_1020 holds two units in saved order: a Unity unit, then an AdMob unit with
        // order 1 out of an osum of 2.
        List<AdsConfigTrs> units = AdControlManager.getAdsConfigs(mApp, "position_1020");
        assertEquals(2, units.size());
        assertEquals("unity_interstitial", units.get(0).getAdUnitId());
        assertEquals(AdsConfigTrs.AD_SOURCE_ADMOB, units.get(1).getAdSource());
        assertEquals(1, units.get(1).getOrder());
        assertEquals(2, units.get(1).getOsum());
        assertEquals(8, (int) AdsApi.getAdControlConfig(1020, mApp).getShowAdTime());
        assertEquals("0", AdsApi.getAdControlConfig(1020, mApp).getInstallDays());
        // bh as sent, with keys ExtConfig does not know, read through libad's ConfigManager
        Field instance = ConfigManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ConfigManager configManager = ConfigManager.getInstance(mApp);
        assertTrue(configManager.isShowOutApp());
        assertEquals(30, configManager.getFloatLoadTime());
        assertEquals(3, configManager.getExtConfigInt("cd", 1020));
        assertEquals(30, AdsApi.getAppLimitTime(mApp));
        // the closed placement keeps its limits and extra config, but no unit
        assertEquals(0, AdControlManager.getAdsConfigs(mApp, "position_2001").size());
        assertEquals("{\"inOrOutApp\":0}", AdsApi.getExtConfig(2001, mApp));
        // A position that is absent from the config gets no control config at all.
        assertNull(AdsApi.getAdControlConfig(7, mApp));
    }
}
