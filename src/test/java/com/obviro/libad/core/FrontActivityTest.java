/*
 * Checks that FrontActivity.startFrontActivity launches FrontActivity from the application. The
 * activity opens full screen with an ad_container and finishes two seconds after it starts, or on
 * the first touch. Also checks that ObviroAd.init keeps the application and reads its two flags
 * from string resources.
 */
package com.obviro.libad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.obviro.libad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {

    /**
     * Reads back the launch intent, builds the activity from that intent, and asserts the
     * container and the FLAG_FULLSCREEN window flag before any test uses the activity.
     */
    private FrontActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        FrontActivity.startFrontActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), intent.getComponent().getClassName());
        FrontActivity activity = Robolectric.buildActivity(FrontActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.ad_container));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        return activity;
    }

    @Test
    public void showsFullScreenAndClosesAfterTwoSeconds() {
        FrontActivity activity = start();
        // At 1900 ms of main-looper time the activity is still open; 100 ms more reaches 2000 ms
        // and it finishes, so the close delay lies in that last step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstTouchCloses() {
        FrontActivity activity = start();
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN event at (10, 10) is enough to close it; no UP event is needed.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initReadsTheFlagsFromTheStrings() {
        Application app = RuntimeEnvironment.getApplication();
        ObviroAd.init(app);
        assertEquals(app, ObviroAd.sContext);
        // isCtrOpen is "1", isStopBack is "0"
        assertTrue(ObviroAd.openCtr);
        assertFalse(ObviroAd.stopBack);
    }
}
