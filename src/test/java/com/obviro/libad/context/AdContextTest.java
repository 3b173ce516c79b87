package com.obviro.libad.context;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.KeyguardManager;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdContextTest {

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
    public void inAppAndUnknownLaunchesStayAsGiven() {
        assertEquals("com.google.android.gms.ads.AdActivity",
                launch(false, "com.google.android.gms.ads.AdActivity").getComponent().getClassName());
        assertEquals("com.example.Other", launch(true, "com.example.Other").getComponent().getClassName());
    }

    @Test
    public void lockedPhoneSendsAnAdLinkToTheMarketApp() {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(keyguard).setinRestrictedInputMode(true);
        PackageInfo market = new PackageInfo();
        market.packageName = GoogleMarketUtils.MARKET_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(market);

        Intent ad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=a.b"));
        ad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdContext.getContext(app, true).startActivity(ad);
        assertEquals(GoogleMarketUtils.MARKET_PACKAGE, shadowOf(app).getNextStartedActivity().getPackage());
    }
}
