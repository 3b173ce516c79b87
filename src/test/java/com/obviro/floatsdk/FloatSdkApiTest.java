package com.obviro.floatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obviro.floatsdk.rec.BannerFloatParm;
import com.obviro.floatsdk.rec.IFloatParm;
import com.obviro.floatsdk.rec.LeftBubbleFloatParam;
import com.obviro.floatsdk.rec.NormlFloatParm;
import com.obviro.floatsdk.rec.TopBubbleFloatParam;
import com.obviro.floatsdk.strategy.WinManagerStrategy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatSdkApiTest {
    // placement 1020 of the floats: one AdMob native unit, shown 8 s
    private static final String CONFIG = "{\"da\":0,\"bc\":[{\"bd\":1020,\"be\":1,\"bw\":\"0\",\"bx\":1,"
            + "\"bg\":{\"bo\":0,\"bp\":0,\"bq\":\"\",\"br\":8,\"dd\":0},\"bh\":{},"
            + "\"cf\":[{\"bk\":1,\"bj\":3,\"bi\":\"float_native\",\"bl\":7}],\"df\":[]}]}";
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        FloatSdkApi.init(mApp);
        FloatSdkApi.sIsTest = false;
        assertTrue(AdControlManager.saveConfig(mApp, CONFIG));
        AdLoader.putAd("float_native", new UnifiedNativeAd("Float title", "Float body", "Open", "Adv", null, null));
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private List<View> windowViews() {
        ShadowWindowManagerImpl wm = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** Shows the param's float and returns the view the window manager got. */
    private View showWithOverlay(IFloatParm parm) {
        ShadowSettings.setCanDrawOverlays(true);
        FloatSdkApi.showFloat(parm);
        idle(0);
        List<View> views = windowViews();
        assertEquals(1, views.size());
        return views.get(0);
    }

    @Test
    public void normalFloatIsAddedWithItsParamsAndRemovedAfterShowTime() {
        NormlFloatParm parm = NormlFloatParm.getInstance();
        View view = showWithOverlay(parm);
        WindowManager.LayoutParams expected = parm.getLayoutParm();
        WindowManager.LayoutParams actual = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(expected.width, actual.width);
        assertEquals(expected.height, actual.height);
        assertEquals(expected.gravity, actual.gravity);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, actual.type);
        assertNotNull(view.findViewById(R.id.float_icon));

        idle(7);
        assertEquals(1, windowViews().size());
        idle(1);
        assertTrue(windowViews().isEmpty());
    }

    @Test
    public void eachFloatIsTakenDownByItsOwnShowTime() {
        showWithOverlay(NormlFloatParm.getInstance());
        idle(4);
        FloatSdkApi.showFloat(new LeftBubbleFloatParam());
        idle(0);
        View second = windowViews().get(1);
        idle(4);
        assertEquals(Arrays.asList(second), windowViews());
        idle(4);
        assertTrue(windowViews().isEmpty());
    }

    @Test
    public void closeIconTakesTheFloatDown() {
        View view = showWithOverlay(NormlFloatParm.getInstance());
        view.findViewById(R.id.close_icon).performClick();
        assertTrue(windowViews().isEmpty());
    }

    @Test
    public void withoutOverlayPermissionTheFloatGoesThroughAToast() {
        ShadowSettings.setCanDrawOverlays(false);
        FloatSdkApi.showFloat(new BannerFloatParm(true));
        idle(0);
        assertTrue(windowViews().isEmpty());
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("Float title", ((TextView) view.findViewById(R.id.ad_tv_title)).getText().toString());
        assertEquals("Float body", ((TextView) view.findViewById(R.id.ad_tv_desc)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());

        // kept up beyond one toast's length, until the show time or the close icon
        idle(4);
        assertEquals(2, ShadowToast.shownToastCount());
        view.findViewById(R.id.close_icon).performClick();
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        idle(10);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void topBubbleStartsItsAnimationOnTheShownView() {
        // Robolectric's choreographer runs the animation to its end while the looper idles
        View view = showWithOverlay(new TopBubbleFloatParam());
        assertEquals(360f, view.findViewById(R.id.iv_fg).getRotation(), 0.1f);
        assertEquals(0f, view.getPivotY(), 0.1f);
    }

    @Test
    public void winManagerStrategyAddsOnlyWithPermissionAndRemovesOnlyAttachedViews() {
        FloatSdkApi.sIsTest = true;
        View view = LayoutInflater.from(mApp).inflate(R.layout.float_layout, null);
        WinManagerStrategy strategy = new WinManagerStrategy(view, NormlFloatParm.getInstance());
        ShadowSettings.setCanDrawOverlays(false);
        strategy.showFloatView();
        assertTrue(windowViews().isEmpty());
        strategy.destroyFloatView();

        ShadowSettings.setCanDrawOverlays(true);
        strategy.showFloatView();
        idle(0);
        assertEquals(1, windowViews().size());
        strategy.destroyFloatView();
        assertTrue(windowViews().isEmpty());
    }
}
