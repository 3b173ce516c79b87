package com.obviro.libad.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravidor.commerce.adcontrol.AdControlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void readsThePlacementsExtraConfigWithItsFallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdControlManager.saveConfig(app, "{\"da\":0,\"bc\":[{\"bd\":1020,\"be\":0,\"bw\":\"0\",\"bg\":{},"
                + "\"bh\":{\"inOrOutApp\":1,\"screenOnTime\":30,\"note\":\"x\"},\"cf\":[],\"df\":[]}]}");
        ConfigManager config = ConfigManager.getInstance(app);
        assertTrue(config.isShowOutApp());
        assertEquals(30, config.getFloatLoadTime());
        // missing or not a number: 2 for ints, 0 for longs
        assertEquals(2, config.getExtConfigInt("absent", 1020));
        assertEquals(0, config.getExtConfigLong("note", 1020));
        assertEquals("", config.getExtConfigStr("inOrOutApp", 1021));
    }
}
