/*
 * Checks the permission prompt along its two paths. With overlay access granted,
 * showPermissionToast adds a window, visible through Robolectric's window manager shadow, whose
 * tv_title shows the given string; the window goes away on a tap or when the TouchableToast timer
 * fires. Without overlay access, PermissionPromptActivity is started instead and finishes after
 * five seconds or on a touch.
 */
package com.obviro.permission.toast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obviro.permission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionToastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withOverlayAccessThePromptWindowShowsAndClosesOnTap() {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionToast.showPermissionToast(app, R.string.permission_draw_overlay_desc);
        // The window only appears once the main looper is advanced, so 500 ms are idled before the
        // window list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        TextView title = views.get(0).findViewById(R.id.tv_title);
        assertEquals(app.getString(R.string.permission_draw_overlay_desc), title.getText().toString());

        views.get(0).performClick();
        // The tap removes the window at once, with no looper idle needed.
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void theCloseTimerTakesTheWindowDownOnTheMainThread() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Real sleeps are used from here on because the timer fires outside the main looper and
        // only the removal itself runs on the main thread.
        TouchableToast.makeToast(app, new View(app), 100, 0).show();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        Thread.sleep(500);
        // the timer has fired; the window goes when the main thread runs
        assertEquals(1, windows.getViews().size());
        // Polls up to 100 times, idling the main looper and sleeping 10 ms each round, which gives
        // the posted removal about one second to land.
        for (int i = 0; i < 100 && !windows.getViews().isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void withoutOverlayAccessThePromptActivityClosesAfterTheDurationOrOnTouch() {
        // Overlay access is not granted here, so the prompt comes as an activity rather than a
        // window.
        PermissionToast.showPermissionToast(app, R.string.permission_draw_overlay_desc);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionPromptActivity.class.getName(), intent.getComponent().getClassName());

        Activity timed = Robolectric.buildActivity(PermissionPromptActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.permission_draw_overlay_desc),
                ((TextView) timed.findViewById(R.id.tv_title)).getText().toString());
        // 4900 ms plus the next 100 ms make 5000 ms, the point at which the timed prompt finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(timed.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(timed.isFinishing());

        Activity touched = Robolectric.buildActivity(PermissionPromptActivity.class, intent).setup().get();
        // The ACTION_DOWN event is sent straight to onTouchEvent and finishes the second instance
        // at once.
        touched.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(touched.isFinishing());
    }
}
