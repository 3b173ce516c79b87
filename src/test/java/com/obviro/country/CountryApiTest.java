package com.obviro.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.obviro.stubserver.StubServer;
import com.obviro.stubserver.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CountryApiTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private Application app;
    private ShadowTelephonyManager sim;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CountryManager manager = CountryManager.getInstance(app);
        manager.savaCountry("");
        manager.savaHasReqCn(false);
        sim = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // a new process: no request made yet
        Field lastTime = CountryNet.class.getDeclaredField("lastTime");
        lastTime.setAccessible(true);
        lastTime.setLong(null, 0);
    }

    @Test
    public void simCountryIsStoredAndThenWins() {
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimCountryIso("de");
        assertEquals("DE", CountryApi.getSimCountry(app));

        sim.setSimCountryIso("it");
        assertEquals("DE", CountryApi.getSimCountry(app));
        CountryBean bean = CountryApi.getCountryBean(app);
        assertTrue(bean.isFromSim());
        assertEquals("DE", bean.getCountry());
    }

    @Test
    public void withoutSimAsksServerThenAnswersItsCountry() {
        assertEquals("AA", CountryApi.getSimCountry(app));
        assertTrue(CountryManager.getInstance(app).hasReqCn());
        assertEquals("BR", CountryApi.getSimCountry(app));
    }

    @Test
    public void unansweredRequestIsRepeatedAtMostOncePerMinute() {
        final int[] asked = {0};
        stub.server().addRoute("/common/getCountry", (exchange, body) -> {
            asked[0]++;
            StubServer.answer(exchange, 200, CountryNet.signBody("{\"result\":1}"));
        });
        assertEquals("AA", CountryApi.getSimCountry(app));
        assertEquals("AA", CountryApi.getSimCountry(app));
        assertEquals(1, asked[0]);
        assertFalse(CountryManager.getInstance(app).hasReqCn());
    }

    @Test
    public void getCountryFallsBackToLocale() {
        assertEquals("US", CountryApi.getCountry(app));
        assertEquals("", CountryApi.getCountryNoLocal(app));
        CountryBean bean = CountryApi.getCountryBean(app);
        assertFalse(bean.isFromSim());
        assertEquals("US", bean.getCountry());
    }
}
