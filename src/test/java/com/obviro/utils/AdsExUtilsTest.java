/*
 * Checks that AdsExUtils in AppOutside mode, once its activity listener is registered, shows a
 * Snackbar with a Close action over AdMob's AdActivity and not over other activities, and that
 * pressing Close finishes the ad screen and reports an event with code TX01.
 */
package com.obviro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dravidor.commerce.AdsApi;
import com.google.android.gms.ads.AdActivity;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.obviro.libad.ad.FullAdType;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsExUtilsTest {

    @Rule
    public StubServerRule mServer = new StubServerRule();

    @Test
    public void outsideModePutsACloseActionOverTheAdMobScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The static application field and the statistics singleton are set before the listener is
        // registered.
        AdsApi.application = app;
        StatisticUtil2.getInstance().init(app);
        // Clears any Snackbar left from earlier, so the null check below sees only what this test
        // causes.
        SnackbarManager.dismiss();
        AdsExUtils.getInstance(app, FullAdType.AppOutside).registerActivityListener();

        // other screens get nothing
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(SnackbarManager.getCurrentSnackbar());

        // setup() takes the activity through create, start and resume, so the listener sees the ad
        // screen come up.
        AdActivity adScreen = Robolectric.buildActivity(AdActivity.class).setup().get();
        Snackbar bar = SnackbarManager.getCurrentSnackbar();
        assertTrue(bar.isShowing());
        assertEquals("Close", bar.getActionLabel().toString());
        assertFalse(adScreen.isFinishing());
        // Clicking the bar's action view runs its Close handler.
        bar.findViewById(com.nispok.snackbar.R.id.sb__action).performClick();
        assertTrue(adScreen.isFinishing());
        boolean sent = false;
        for (JSONObject event : mServer.server().getEvents()) {
            // Other events may arrive too; any one with code TX01 is enough.
            sent |= "TX01".equals(event.optString("code"));
        }
        assertTrue(sent);
    }
}
