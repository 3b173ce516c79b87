/*
 * Loads each Unity placement (banner, interstitial and rewarded) and an AdMob native placement
 * through AdsApi.loadAdBean, then checks the callbacks, statistic events and views each one
 * produces. setUp saves four open placements. load() requests one of them with a full native view
 * binder and idles the main looper. A Recorder collects every callback of that request as text.
 * Work that is not done after idling, such as the statistics upload and the native icon, is
 * awaited with waitFor, which polls until a condition holds or ten seconds pass.
 */
package com.dravidor.commerce.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.AdsApi;
import com.dravidor.commerce.AdsParams;
import com.dravidor.commerce.RewardListener;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.commerce.ads.ad.RewardLoadListener;
import com.dravidor.commerce.ads.ad.VideoAd;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.commerce.ads.nativeconfig.fb.AdNativeRenderer;
import com.dravidor.commerce.ads.unity.UnityInterstitialAd;
import com.dravidor.commerce.ads.unity.UnityStrategy;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdRequestParams;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obviro.libad.R;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServer;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {
    /**
     * Stub server that receives statistic events, read back through codes().
     */
    @Rule
    public StubServerRule stub = new StubServerRule();
    private Application mApp;

    /** Every event of one request, in order ("load", "fail:CODE", "showed", "clicked", "closed"). */
    static class Recorder implements AdListenr, RewardListener, RewardLoadListener {
        /**
         * The class implements all three listener interfaces, so ad, reward and reward-reload
         * callbacks land in this one ordered list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Last bean given to onAdLoad; the tests cast its ad to the type they expect.
         */
        AdInfoBean loaded;

        @Override public void onAdLoad(AdInfoBean adInfoBean) { loaded = adInfoBean; events.add("load"); }
        @Override public void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean) { events.add("fail:" + statusCode); }
        @Override public void onAdShowed(AdInfoBean adInfoBean) { events.add("showed"); }
        @Override public void onAdClicked(AdInfoBean adInfoBean) { events.add("clicked"); }
        @Override public void onAdClosed(AdInfoBean adInfoBean) { events.add("closed"); }
        @Override public void onRewarded() { events.add("rewarded"); }
        @Override public void onRewardedVideoAdClosed() { events.add("videoClosed"); }
        @Override public void onRewardedVideoStarted() { events.add("videoStarted"); }
        @Override public void onRewardedAdLoaded() { events.add("reloaded"); }
        @Override public void onRewardedAdFailedToLoad() { events.add("reloadFailed"); }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; each failed check sleeps 50 ms, and the assertion fails the test
        // once the deadline has passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    private static String placement(int position, String units) {
        // Every placement here is open (be 1) with zero install days and all bg values zero or
        // empty.
        return "{\"bd\":" + position + ",\"be\":1,\"bw\":\"0\",\"bx\":1,\"bg\":{\"bo\":0,\"bp\":0,\"bq\":\"\",\"br\":0,\"dd\":0},"
                + "\"bh\":{},\"cf\":[" + units + "],\"df\":[]}";
    }

    private static String unit(int source, int type, String id) {
        return "{\"bk\":" + source + ",\"bj\":" + type + ",\"bi\":\"" + id + "\",\"bl\":7}";
    }

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // Four placements: 3001 Unity banner, 3002 Unity interstitial, 3004 Unity rewarded and
        // 3003 AdMob native.
        AdControlManager.saveConfig(mApp, "{\"da\":0,\"bc\":["
                + placement(3001, unit(AdsConfigTrs.AD_SOURCE_UNITY, AdsConfigTrs.AD_TYPE_BANNER320X50, "unity_banner")) + ","
                + placement(3002, unit(AdsConfigTrs.AD_SOURCE_UNITY, AdsConfigTrs.AD_TYPE_FULL_SCREEN, "unity_interstitial")) + ","
                + placement(3004, unit(AdsConfigTrs.AD_SOURCE_UNITY, AdsConfigTrs.AD_TYPE_VIDEO, "unity_rewarded")) + ","
                + placement(3003, unit(AdsConfigTrs.AD_SOURCE_ADMOB, AdsConfigTrs.AD_TYPE_NATIVE, "admob_native")) + "]}");
    }

    private Recorder load(int position) {
        // The renderer binds the native ad's fields into the libad layout ad_in_app_new by view
        // id; only the AdMob native test reads these views.
        AdmobAdConfig admobAdConfig = new AdmobAdConfig().admobNativeConfig(new AdNativeConfig(new AdNativeRenderer(
                new NativeAdViewBinder.Builder(R.layout.ad_in_app_new)
                        .adIconId(R.id.ad_iv_icon)
                        .mainImageId(R.id.ad_iv_preview)
                        .privacyInformationIconImageId(R.id.ad_iv_ad_choice)
                        .titleId(R.id.ad_tv_title)
                        .adBodyId(R.id.ad_tv_desc)
                        .adAdSubtitle(R.id.ad_tv_subtitle)
                        .callToActionId(R.id.ad_btn_action)
                        .build())));
        Recorder recorder = new Recorder();
        // No loadNextId or time-out is set, and each call gets its own Recorder.
        AdsApi.loadAdBean(new AdsParams.Builder(AdContextWrapper.crateAdContext(mApp, null), "position_" + position, recorder)
                .setAdRequestParams(new AdRequestParams.Builder().admobAdConfig(admobAdConfig).build())
                .build());
        // Runs the callbacks due on the main looper, so the load result is recorded before
        // returning.
        shadowOf(getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void unityInterstitialShowsWithOneShowEvent() throws Exception {
        StubServer server = stub.server();
        // Starts the statistics client so the show event reaches the stub server.
        StatisticUtil2.getInstance().init(mApp);
        Recorder recorder = load(3002);
        assertEquals("[load]", recorder.events.toString());
        InterstitialAd ad = (InterstitialAd) recorder.loaded.getAd();
        assertTrue(ad.getAbstractAd() instanceof UnityInterstitialAd);

        // Two shows of the same ad each report showed, then closed.
        ad.show();
        shadowOf(getMainLooper()).idle();
        ad.show();
        shadowOf(getMainLooper()).idle();
        assertEquals("[load, showed, closed, showed, closed]", recorder.events.toString());
        // Showing the interstitial started an activity.
        assertNotNull(shadowOf(mApp).getNextStartedActivity());

        // the show event went out once: count the SW01s that arrived before a later marker
        StatisticUtil2.submitNoAdEvent(mApp, "END", "", "");
        waitFor(() -> codes(server).contains("END"));
        List<String> codes = codes(server);
        // indexOf equals lastIndexOf when SW01 occurs at most once; together with the next check,
        // it occurs exactly once although the ad showed twice.
        assertEquals(codes.indexOf("SW01"), codes.lastIndexOf("SW01"));
        assertTrue(codes.contains("SW01"));

        // a destroyed ad reports nothing more
        ad.destroy();
        ad.show();
        shadowOf(getMainLooper()).idle();
        // Still the five events from before destroy.
        assertEquals(5, recorder.events.size());
    }

    private static List<String> codes(StubServer server) {
        // Codes of all events received so far, in arrival order.
        List<String> codes = new ArrayList<>();
        for (JSONObject event : server.getEvents()) {
            codes.add(event.optString("code"));
        }
        return codes;
    }

    @Test
    public void unityRewardedPassesRewardAndReloadCallbacks() {
        Recorder recorder = load(3004);
        VideoAd videoAd = (VideoAd) recorder.loaded.getAd();
        // Set before show so that the reward and reload callbacks land in the recorder too.
        videoAd.setRewardListener(recorder);
        videoAd.setRewardLoadListener(recorder);
        videoAd.show();
        shadowOf(getMainLooper()).idle();
        // The reward callbacks fall between showed and closed, and the ad reports loading again
        // (reloaded) only after closing.
        assertEquals("[load, showed, videoStarted, rewarded, videoClosed, closed, reloaded]", recorder.events.toString());
    }

    @Test
    public void unityBannerLoadsAsView() {
        // The banner ad comes back as a ViewGroup, and a click on its first child reaches
        // onAdClicked.
        Recorder recorder = load(3001);
        ((ViewGroup) recorder.loaded.getAd()).getChildAt(0).performClick();
        assertEquals("[load, clicked]", recorder.events.toString());
    }

    @Test
    public void unityRefusesNativeType() {
        // The AdMob native unit saved for 3003 is handed straight to UnityStrategy, with no
        // request made.
        AdsConfigTrs nativeUnit = AdControlManager.getAdsConfigs(mApp, "position_3003").get(0);
        assertFalse(new UnityStrategy().preCheckEnv(mApp, new AdsConfigWrapper(nativeUnit, null)));
    }

    @Test
    public void admobNativeRendersRegistersClicksAndLoadsIcon() throws Exception {
        // A 6 by 4 PNG written to a temp file serves as the icon, so the test can tell the loaded
        // bitmap by its width.
        File iconFile = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(iconFile)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // AdLoader hands this native ad out for the unit id admob_native, with the temp file's URI
        // as its icon.
        AdLoader.putAd("admob_native", new UnifiedNativeAd("Headline", "Body text", "Install", "Advertiser",
                iconFile.toURI().toString(), null));

        Recorder recorder = load(3003);
        assertEquals("[load]", recorder.events.toString());
        // The loaded native ad comes back as the inflated view, filled through the binder's ids:
        // headline to title, body to description, call to action to the button, advertiser to the
        // subtitle.
        ViewGroup adView = (ViewGroup) recorder.loaded.getAd();
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_tv_title)).getText().toString());
        assertEquals("Body text", ((TextView) adView.findViewById(R.id.ad_tv_desc)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_btn_action)).getText().toString());
        assertEquals("Advertiser", ((TextView) adView.findViewById(R.id.ad_tv_subtitle)).getText().toString());

        ImageView icon = adView.findViewById(R.id.ad_iv_icon);
        // Idles on every poll so that the icon loader's answers posted to the main looper are
        // applied before the check.
        waitFor(() -> {
            shadowOf(getMainLooper()).idle();
            // the loader first answers with an empty bitmap, then with the file's
            return ((BitmapDrawable) icon.getDrawable()).getBitmap() != null;
        });
        // A width of 6 shows that the drawable now holds the file's bitmap.
        assertEquals(6, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        // A click on the call-to-action view is reported as clicked.
        adView.findViewById(R.id.ad_btn_action).performClick();
        assertEquals("[load, clicked]", recorder.events.toString());
        iconFile.delete();
    }
}
