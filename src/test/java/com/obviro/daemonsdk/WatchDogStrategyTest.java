package com.obviro.daemonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WatchDogStrategyTest {

    public static class WorkService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{WatchDogStrategy.class, DaemonManager.class}) {
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        mApp = RuntimeEnvironment.getApplication();
        DaemonEnv.sApp = mApp;
    }

    private Set<String> startedAndClear() {
        Set<String> names = new HashSet<>();
        for (Intent intent : shadowOf(mApp).getAllStartedServices()) {
            names.add(intent.getComponent().getClassName());
        }
        shadowOf(mApp).clearStartedServices();
        return names;
    }

    @Test
    public void doDaemonStartsAndBindsTheServiceAndEnablesTheWatchDog() throws Exception {
        PackageManager pm = mApp.getPackageManager();
        ComponentName watchDog = new ComponentName(mApp, WatchDogService.class);
        assertFalse(pm.getServiceInfo(watchDog, PackageManager.MATCH_DISABLED_COMPONENTS).enabled);

        WatchDogStrategy.getInstance(WorkService.class).doDaemon();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(watchDog));
        assertEquals(new HashSet<>(Arrays.asList(WorkService.class.getName(), WatchDogService.class.getName())),
                startedAndClear());
        assertEquals(2, shadowOf(mApp).getBoundServiceConnections().size());

        // later calls start the service again and bind nothing more
        WatchDogStrategy.getInstance(WorkService.class).doDaemon();
        assertEquals(Collections.singleton(WorkService.class.getName()), startedAndClear());
        assertEquals(2, shadowOf(mApp).getBoundServiceConnections().size());
    }

    @Test
    public void watchDogStartsAgainAWatchedServiceThatStopped() {
        DaemonManager.getInstance(mApp).startServiceMayBind(WorkService.class);
        startedAndClear();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(mApp, WorkService.class);
        ShadowActivityManager am = shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE));
        am.setServices(Collections.singletonList(running));

        Robolectric.buildService(WatchDogService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedAndClear().isEmpty());

        am.setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        assertEquals(Collections.singleton(WorkService.class.getName()), startedAndClear());
    }
}
