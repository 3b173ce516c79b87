/*
 * Checks the ad context wrappers in both the com.obviro.libad.context and
 * com.dravidor.core.context packages. For an outside ad, created with the flag set to true, a
 * launch of the ads AdActivity is redirected to OAdActivity. Other classes, and launches made with
 * the flag false, pass through unchanged. The activity wrappers hand directory lookups and
 * receiver registration to the wrapped activity. On a locked secure phone, web links start as
 * given and other links go to the market app. Each launch is read back from Robolectric's record
 * of started activities.
 */
package com.obviro.libad.context;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.KeyguardManager;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdContextTest {

    /**
     * Starts an explicit intent for className in the app's own package and returns the intent
     * Robolectric recorded. NEW_TASK is needed because the start goes through a non-activity
     * context.
     */
    private Intent launch(boolean isOutterAd, String className) {
        Application app = RuntimeEnvironment.getApplication();
        Context context = AdContext.getContext(app, isOutterAd);
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void outsideAdLaunchGetsThePrefixedActivity() {
        assertEquals("com.google.android.gms.ads.OAdActivity",
                launch(true, "com.google.android.gms.ads.AdActivity").getComponent().getClassName());
    }

    @Test
    public void coreTwinAndActivityWrappersPrefixOutsideLaunchesToo() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
        // only the launch made by that pass's context.
        for (Context context : new Context[]{com.dravidor.core.context.AdContext.getContext(app, true),
                new AdActivityWrapper(host, true), new com.dravidor.core.context.AdActivityWrapper(host, true)}) {
            context.startActivity(new Intent().setComponent(new ComponentName(app.getPackageName(),
                    "com.google.android.gms.ads.AdActivity")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertEquals("com.google.android.gms.ads.OAdActivity",
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void activityWrappersHandDirectoriesAndReceiversToTheActivity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (Activity wrapper : new Activity[]{new AdActivityWrapper(host, true),
                new com.dravidor.core.context.AdActivityWrapper(host, true)}) {
            // Every directory getter on the wrapper must return exactly what the host activity
            // returns.
            assertEquals(host.getCacheDir(), wrapper.getCacheDir());
            assertEquals(host.getCodeCacheDir(), wrapper.getCodeCacheDir());
            assertEquals(host.getExternalFilesDir(null), wrapper.getExternalFilesDir(null));
            assertArrayEquals(host.getExternalFilesDirs(null), wrapper.getExternalFilesDirs(null));
            assertEquals(host.getObbDir(), wrapper.getObbDir());
            assertArrayEquals(host.getObbDirs(), wrapper.getObbDirs());
            final List<Context> received = new ArrayList<>();
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    received.add(context);
                }
            };
            // The four-argument overload and the overload that takes flags are both covered, one
            // for each action.
            wrapper.registerReceiver(receiver, new IntentFilter("a"), null, null);
            wrapper.registerReceiver(receiver, new IntentFilter("b"), null, null, Context.RECEIVER_EXPORTED);
            // The broadcasts are sent through the host, so they only reach the receiver if the
            // wrappers registered it for real.
            host.sendBroadcast(new Intent("a"));
            host.sendBroadcast(new Intent("b"));
            // Broadcast delivery is posted to the main looper and only happens after it is idled,
            // so this idle must come before the count is checked.
            shadowOf(getMainLooper()).idle();
            assertEquals(2, received.size());
            // The receiver is unregistered through the host before the next wrapper registers the
            // same receiver object again.
            host.unregisterReceiver(receiver);
        }
    }

    @Test
    public void inAppAndUnknownLaunchesStayAsGiven() {
        assertEquals("com.google.android.gms.ads.AdActivity",
                launch(false, "com.google.android.gms.ads.AdActivity").getComponent().getClassName());
        assertEquals("com.example.Other", launch(true, "com.example.Other").getComponent().getClassName());
    }

    @Test
    public void lockedPhoneStartsWebLinksAndSendsOtherLinksToTheMarketApp() {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard in restricted input mode makes the device read as locked.
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(keyguard).setinRestrictedInputMode(true);
        PackageInfo market = new PackageInfo();
        market.packageName = GoogleMarketUtils.MARKET_PACKAGE;
        // The market app is installed so the locked path has a package to send non-web links to.
        shadowOf(app.getPackageManager()).installPackage(market);

        for (Context context : new Context[]{AdContext.getContext(app, true),
                com.dravidor.core.context.AdContext.getContext(app, true)}) {
            for (String link : new String[]{"https://example.com/offer", "market://details?id=a.b", "mailto:a@b.c"}) {
                Intent ad = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                ad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(ad);
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(link, started.getDataString());
                assertEquals(link.startsWith("https") ? null : GoogleMarketUtils.MARKET_PACKAGE, started.getPackage());
            }
        }
    }
}
