package com.obviro.libad.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.ads.unity.UnityInterstitialAd;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.utils.DrawUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.obviro.libad.R;
import com.obviro.libad.ad.adparams.IAdParams;
import com.obviro.libad.avoid.AvoidApi;
import com.obviro.libad.core.AActivity;
import com.obviro.libad.core.OAdActivity;
import com.obviro.libad.core.ObviroAd;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServerRule;
import com.unity3d.services.ads.adunit.AdUnitActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's calls: new FullScreenAdStategy(ctx, position, type).loadAd(...), with units stored by
 * the engine and served by the Unity / AdMob stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdStategyTest {
    private static final int BANNER = AdsConfigTrs.AD_TYPE_BANNER320X50, INTERSTITIAL = AdsConfigTrs.AD_TYPE_FULL_SCREEN,
            NATIVE = AdsConfigTrs.AD_TYPE_NATIVE;

    @Rule
    public StubServerRule mServer = new StubServerRule();
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        ObviroAd.init(mApp);
        StatisticUtil2.getInstance().init(mApp);
    }

    /** One placement per ad type, its position the type, with the given show time and app limit time. */
    private void save(int showTime, long appLimitTime) throws Exception {
        StringBuilder placements = new StringBuilder();
        for (int type : new int[]{BANNER, INTERSTITIAL, NATIVE}) {
            int source = type == NATIVE ? AdsConfigTrs.AD_SOURCE_ADMOB : AdsConfigTrs.AD_SOURCE_UNITY;
            placements.append(type == BANNER ? "" : ",").append("{\"bd\":").append(type)
                    .append(",\"be\":1,\"bw\":\"0\",\"bg\":{\"br\":").append(showTime)
                    .append("},\"bh\":{},\"cf\":[{\"bk\":").append(source).append(",\"bj\":").append(type)
                    .append(",\"bi\":\"unit").append(type).append("\"}],\"df\":[]}");
        }
        AdControlManager.saveConfig(mApp, "{\"da\":" + appLimitTime + ",\"bc\":[" + placements + "]}");
    }

    private FullScreenAdStategy load(Context context, int position, FullAdType type) {
        FullScreenAdStategy strategy = new FullScreenAdStategy(context, position, type);
        strategy.loadAd(null);
        idle(0);
        return strategy;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup();
    }

    private List<String> eventCodes() {
        List<String> codes = new ArrayList<>();
        for (JSONObject event : mServer.server().getEvents()) {
            codes.add(event.optString("code"));
        }
        return codes;
    }

    @Test
    public void inAppBannerShowsInAActivityAndTheCloseIconFinishesIt() throws Exception {
        save(0, 0);
        FullScreenAdStategy strategy = load(mApp, BANNER, FullAdType.AppInner);
        AActivity activity = open(AActivity.class).get();

        ViewGroup bannerContainer = activity.findViewById(R.id.banner_container);
        assertSame(strategy.getAdView(), bannerContainer.getChildAt(0));
        assertEquals(activity.getResources().getColor(R.color.ad_bg),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertSame(activity, AActivity.getActivity());
        activity.findViewById(R.id.ad_iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClickClosesAfter500msElseTheShowTimeDoesAndTheAdIsDestroyed() throws Exception {
        save(5, 0);
        FullScreenAdStategy strategy = load(mApp, BANNER, FullAdType.AppInner);
        ActivityController<AActivity> clicked = open(AActivity.class);
        ((ViewGroup) strategy.getAdView()).getChildAt(0).performClick();
        idle(499);
        assertFalse(clicked.get().isFinishing());
        idle(1);
        assertTrue(clicked.get().isFinishing());
        clicked.pause().stop().destroy();

        strategy.loadAd(null);
        idle(0);
        ActivityController<AActivity> timed = open(AActivity.class);
        View banner = ((ViewGroup) strategy.getAdView()).getChildAt(0);
        // (showing the screen takes a few frames)
        idle(4900);
        assertFalse(timed.get().isFinishing());
        idle(100);
        assertTrue(timed.get().isFinishing());
        assertSame(timed.get().findViewById(R.id.banner_container), strategy.getAdView().getParent());
        timed.pause().stop().destroy();
        // the Unity banner took itself down
        assertNull(banner.getParent());
        assertNull(AActivity.getActivity());
    }

    @Test
    public void nativeAdShowsAt371dp() throws Exception {
        AdLoader.putAd("unit3", new UnifiedNativeAd("Headline", "Body", "Install", "Advertiser", null, null));
        save(0, 0);
        FullScreenAdStategy strategy = load(mApp, NATIVE, FullAdType.AppInner);
        AActivity activity = open(AActivity.class).get();

        View adView = strategy.getAdView();
        assertSame(activity.findViewById(R.id.ad_container), adView.getParent());
        assertEquals(DrawUtils.dip2px(371), adView.getLayoutParams().height);
        activity.findViewById(R.id.ad_iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsItselfAndIsClosedAfterTheShowTime() throws Exception {
        save(5, 0);
        final List<String> events = new ArrayList<>();
        final FullScreenAdStategy strategy = new FullScreenAdStategy(mApp, INTERSTITIAL, FullAdType.AppInner);
        strategy.loadAd(null, new AdCallback() {
            @Override public void adLoaded() { events.add("loaded"); strategy.showAd(); }
            @Override public void adFailed() { events.add("failed"); }
            @Override public void adClose() { events.add("close"); }
            @Override public void adShow() { events.add("show"); }
            @Override public void adClick() { events.add("click"); }
        }, new IAdParams() {
            @Override public long getTimeOut() { return 3000; }
            @Override public boolean isLoadNextId() { return false; }
        });
        idle(0);
        assertEquals("unit2", nextStarted(AdUnitActivity.class).getStringExtra(AdUnitActivity.EXTRA_PLACEMENT));
        UnityInterstitialAd unityAd = (UnityInterstitialAd) ((InterstitialAd) strategy.getAd()).getAbstractAd();
        unityAd.onUnityAdsShowClick("unit2");
        assertEquals(Arrays.asList("loaded", "show", "close", "click"), events);

        // closed after 5 s: the ad reports nothing more
        idle(5000);
        unityAd.onUnityAdsShowClick("unit2");
        assertEquals(4, events.size());
    }

    @Test
    public void landscapeKeepsTheAdForALaterShow() throws Exception {
        save(0, 0);
        RuntimeEnvironment.setQualifiers("+land");
        FullScreenAdStategy strategy = load(mApp, BANNER, FullAdType.AppInner);
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertTrue(strategy.hasAd());

        RuntimeEnvironment.setQualifiers("+port");
        strategy.showAd();
        nextStarted(AActivity.class);
        assertFalse(strategy.hasAd());
    }

    @Test
    public void canLoadAdNeedsPortraitOrUsageAccessAndAnUnlockedLitScreen() {
        FullScreenAdStategy strategy = new FullScreenAdStategy(mApp, BANNER, FullAdType.AppInner);
        assertTrue(strategy.canLoadAd());
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(strategy.canLoadAd());
        shadowOf((AppOpsManager) mApp.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mApp.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(strategy.canLoadAd());
        RuntimeEnvironment.setQualifiers("+port");
        assertTrue(strategy.canLoadAd());

        KeyguardManager keyguard = (KeyguardManager) mApp.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertFalse(strategy.canLoadAd());
        shadowOf(keyguard).setinRestrictedInputMode(false);
        shadowOf((PowerManager) mApp.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        assertFalse(strategy.canLoadAd());
        // nothing is requested
        strategy.loadAd(null);
        idle(0);
        assertFalse(strategy.hasAd());
    }

    @Test
    public void anOutsideRequestIsDroppedWhileTheLockIsHeldUntilTheLimitTime() throws Exception {
        save(0, 30);
        load(mApp, BANNER, FullAdType.AppOutside);
        // not an interstitial: OAdActivity opens at once
        nextStarted(OAdActivity.class);
        assertTrue(AvoidApi.isIsLock());

        FullScreenAdStategy second = load(mApp, BANNER, FullAdType.AppOutside);
        assertFalse(second.hasAd());
        idle(29900);
        assertTrue(AvoidApi.isIsLock());
        idle(100);
        assertFalse(AvoidApi.isIsLock());
        // free again: the next request goes through (and holds the lock for another 30 s)
        second.loadAd(null);
        idle(0);
        nextStarted(OAdActivity.class);
        idle(30000);
        assertFalse(AvoidApi.isIsLock());
    }

    @Test
    public void outsideInterstitialShowsTheNoticeThenOAdActivity() throws Exception {
        save(0, 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        load(host, INTERSTITIAL, FullAdType.AppOutside);
        Snackbar notice = SnackbarManager.getCurrentSnackbar();
        assertTrue(notice.isShowing());
        assertEquals("Ad Break\nClick the button to close the ad anytime.", notice.getText().toString());
        idle(2900);
        assertNull(shadowOf(mApp).getNextStartedActivity());
        idle(100);
        ActivityController<OAdActivity> controller = open(OAdActivity.class);
        OAdActivity screen = controller.get();
        nextStarted(AdUnitActivity.class);
        // the ad closed within the two seconds: the screen returns without showing it again
        controller.pause().resume();
        assertNull(shadowOf(mApp).getNextStartedActivity());
        idle(2000);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "com.obviro.libad.core") // its System.currentTimeMillis follows the looper clock
    public void oAdActivityIgnoresBackForTwoSeconds() throws Exception {
        save(0, 0);
        load(mApp, BANNER, FullAdType.AppOutside);
        OAdActivity screen = open(OAdActivity.class).get();
        final List<String> passedOn = new ArrayList<>();
        screen.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                passedOn.add("back");
            }
        });
        idle(1500);
        screen.onBackPressed();
        assertTrue(passedOn.isEmpty());
        idle(500);
        screen.onBackPressed();
        assertEquals(1, passedOn.size());
    }

    @Test
    public void screensWithoutAnAdReportTheirEvents() throws Exception {
        save(0, 0);
        // the start itself fails
        Context failing = new ContextWrapper(mApp) {
            @Override
            public void startActivity(Intent intent) {
                throw new ActivityNotFoundException("none");
            }
        };
        load(failing, BANNER, FullAdType.AppInner);
        // the strategy has no ad view
        AActivity.startAdActivity(mApp, new FullScreenAdStategy(mApp, BANNER, FullAdType.AppInner));
        ActivityController<AActivity> empty = open(AActivity.class);
        assertTrue(empty.get().isFinishing());
        empty.pause().stop().destroy();
        // no strategy at all: reported, the screen stays
        assertFalse(Robolectric.buildActivity(AActivity.class).setup().get().isFinishing());
        assertTrue(eventCodes().containsAll(Arrays.asList("SW03", "SW05", "SW04")));
    }
}
