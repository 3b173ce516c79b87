/*
 * Drives the example host through each SDK feature in one Robolectric run, against a stub server
 * started once for the whole class. Each step calls one ExampleActivity method, then plays
 * Android's part: launch opens whatever activity the SDK asked to start, and idle advances the
 * paused main looper so the SDK's delayed posts fire. Afterwards the step prints one line about
 * what it saw. waitFor covers answers that arrive from the server on other threads. The steps
 * share mApp and the one ExampleActivity and must keep their order: the stored config is awaited
 * first, and the statistic events are read last.
 */
package com.obviro.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.commerce.AdsApi;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nispok.snackbar.SnackbarManager;
import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.MultiSpManager;
import com.obviro.country.CountryApi;
import com.obviro.daemonsdk.WatchDogService;
import com.obviro.libad.R;
import com.obviro.libad.core.AActivity;
import com.obviro.libad.core.OAdActivity;
import com.obviro.permissionlib.PermissionRequestActivity;
import com.obviro.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Runs the example host under Robolectric (the Android here) against the stubs/ server: Android's
 * part (launching the screens the SDK starts, the passing time) and the user's part (tapping,
 * granting) are played here; each step prints one line saying what the SDK did. Not a test: it
 * asserts nothing. Start: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleHost {
    private static StubServer sServer;
    private Application mApp;

    /**
     * The port comes from the system property example.port and falls back to 18089 when the
     * property is not set.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // the SDK's URLs reach it through -Dhttp.proxyHost/-Dhttp.proxyPort (the example profile)
        sServer = StubServer.start(Integer.getInteger("example.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        // Throws a NullPointerException if startServer failed before it assigned sServer.
        sServer.stop();
    }

    /**
     * Every line starts with "[example] " and then the step's name, so the run's output can be
     * filtered by that prefix.
     */
    private static void print(String step, String text) {
        System.out.println("[example] " + step + ": " + text);
    }

    /**
     * Moves the main looper's clock forward by ms and runs each task that falls due in that span;
     * idle(0) runs only the tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (10 s at most) for an answer of the server, running the main thread's posted work. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition before each round, for at most 200 rounds of about 50 ms each, so
        // roughly 10 s in all. When time runs out it returns without throwing, and the next step
        // prints whatever it finds.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            // Runs the main-thread work that network callbacks have posted; without it, a
            // condition that depends on that work would never turn true.
            idle(0);
            Thread.sleep(50);
        }
    }

    /** Android's part: launches the screen the SDK started last, if it is of the given class. */
    private <T extends Activity> ActivityController<T> launch(Class<T> screen) {
        // Takes an intent off Robolectric's record of started activities, so a second call does
        // not see the same intent again.
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        // Checks for null before getComponent, and it assumes the SDK's intents name their
        // component explicitly.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new IllegalStateException("the SDK did not start " + screen.getSimpleName() + " but " + intent);
        }
        // setup() takes the activity through create, start, resume and visible, using the SDK's
        // own intent and its extras.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Returns the simple class name of the started component, for example
     * "com.obviro.libad.core.OAdActivity" becomes "OAdActivity"; returns "nothing" when there is
     * no intent.
     */
    private static String started(Intent intent) {
        if (intent == null) {
            return "nothing";
        }
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Returns the views present in views but not in earlier; removeAll compares with equals, and
     * for a View that means the same instance.
     */
    private static List<View> without(List<View> views, List<View> earlier) {
        List<View> added = new ArrayList<>(views);
        added.removeAll(earlier);
        return added;
    }

    @Test
    public void run() throws Exception {
        // Robolectric has already created ExampleApp from @Config, so its onCreate has already
        // started the config request.
        mApp = RuntimeEnvironment.getApplication();
        // Placement 1020 is the one the out-of-app ad step needs later, so the run waits until its
        // limits are stored.
        waitFor(() -> AdsApi.getAdControlConfig(ExampleActivity.POSITION_OUTSIDE, mApp) != null);
        print("start", "ExampleApp started the SDK; AdsApi fetched the ad control config from the stub server on port "
                + sServer.getPort() + (AdsApi.getAdControlConfig(1022, mApp) != null
                ? " (placements 1020, 2001, 2002, 1022 stored)" : " - no config stored"));
        ActivityController<ExampleActivity> host = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = host.get();

        activity.requestPermissions();
        // Opens the screen that requestPermissions asked Android to start.
        ActivityController<PermissionRequestActivity> permission = launch(PermissionRequestActivity.class);
        // Lets the permission screen post its dialog before the dialog is looked up.
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(com.obviro.permission.R.id.per_list);
        // Asks the adapter to build row 0, then reads that row's title text.
        String row = ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(com.obviro.permission.R.id.tv_title)).getText().toString();
        // Taps row 0. The permission screen answers by starting a settings screen, and the next
        // line reads that screen's action.
        rows.performItemClick(null, 0, 0);
        String settings = shadowOf(permission.get()).getNextStartedActivity().getAction();
        // the user turns the permission on in the settings screen and comes back
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming the permission screen is how a return from the settings screen
        // looks to that activity.
        permission.pause().resume();
        // Gives the permission screen's delayed work 2.5 s to run before mAnswers is printed.
        idle(2500);
        print("permissions", "PermissionRequestActivity listed \"" + row + "\"; the user tapped it, turned it on in "
                + settings + " and came back; the host's IPermission got " + activity.mAnswers);

        // no ad network here: the host puts the AdMob native ad into the AdLoader stand-in
        AdLoader.putAd("admob_native", new UnifiedNativeAd("Example headline", "Example body", "Install",
                "Example advertiser", null, null));
        activity.showInAppAd();
        // Runs the loading work that showInAppAd posted, so the ad screen has been started before
        // launch is called.
        idle(0);
        ActivityController<AActivity> inApp = launch(AActivity.class);
        String headline = ((TextView) inApp.get().findViewById(R.id.ad_tv_title)).getText().toString();
        // Long enough for the placement's 5 s show time to pass; only then is isFinishing
        // meaningful.
        idle(5000);
        print("in-app ad", "placement 2002 (AppInner): the AdMob native ad \"" + headline + "\" (put into the AdLoader"
                + " stand-in by this host) opened AActivity; after the placement's 5 s show time it "
                + (inApp.get().isFinishing() ? "closed itself" : "is still open"));
        // Destroys the in-app ad screen, so it is gone before the out-of-app ad step opens the
        // next one.
        inApp.pause().stop().destroy();

        activity.showOutOfAppAd();
        idle(0);
        // Reads the notice right after the post, before the 3 s notice time below has passed.
        String notice = SnackbarManager.getCurrentSnackbar() == null ? "none"
                : SnackbarManager.getCurrentSnackbar().getText().toString().replace('\n', ' ');
        idle(3000);
        ActivityController<OAdActivity> outside = launch(OAdActivity.class);
        // OAdActivity starts a further activity to play the ad, and this takes that activity's
        // name off the record.
        String played = started(shadowOf(mApp).getNextStartedActivity());
        idle(2000);
        print("out-of-app ad", "placement 1020 (AppOutside): a Unity interstitial; the SDK showed the notice \"" + notice
                + "\" for 3 s, then opened OAdActivity, which played the ad in " + played
                + " (Unity stand-in) and " + (outside.get().isFinishing() ? "closed 2 s later" : "stays open"));
        outside.pause().stop().destroy();

        // The window manager's shadow lists every view added to it, the overlay window included.
        ShadowWindowManagerImpl windows = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        // Snapshot taken before showFloat, so the views it adds can be told apart from the ones
        // already there.
        List<View> shown = new ArrayList<>(windows.getViews());
        activity.showFloat();
        idle(0);
        shown = without(windows.getViews(), shown);
        idle(8000);
        // Uses the first view that showFloat added; params is null when no view was added, and the
        // print below only touches shown.get(0) when params is not null.
        WindowManager.LayoutParams params = shown.isEmpty() ? null : (WindowManager.LayoutParams) shown.get(0).getLayoutParams();
        print("float", params == null ? "FloatSdkApi.showFloat showed nothing"
                : "FloatSdkApi.showFloat(DiluteFloatParm) put placement 1022's AdMob native ad into an overlay window ("
                + params.width + "x" + params.height + " px, TYPE_APPLICATION_OVERLAY: " + (params.type
                == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) + ", as the overlay permission is on); after the"
                + " 8 s show time the SDK " + (windows.getViews().contains(shown.get(0)) ? "left it up" : "took it down"));

        // Called before the server has answered, so this shows the first answer that askCountry
        // gives.
        String asked = activity.askCountry();
        // Waits until the country that came back from the server has been stored.
        waitFor(() -> !CountryApi.getCountryNoLocal(mApp).isEmpty());
        print("country", "no SIM: CountryApi.getSimCountry answered \"" + asked
                + "\" and asked the stub server; after its answer CountryApi.getCountry is \"" + activity.country() + "\"");

        String conversion = "{\"network\":\"Facebook\",\"site\":\"aube_1\",\"tracker\":\"fb\",\"creative\":\"c\"}";
        IBuyChannel channel = activity.saveKochavaChannel(conversion);
        print("buy channel", "KochavaFactory classified " + conversion + " as " + channel.getSecondUserType()
                + " (" + channel.getUserType() + ", ab_channel " + channel.getAbChannel() + "); BuyChannelSetter stored user type \""
                + MultiSpManager.getInstance(mApp).getBuyChannelBean().getUserType() + "\"");

        activity.keepAlive();
        // Keeps each service name once, in the order the services were started.
        Set<String> services = new LinkedHashSet<>();
        for (Intent intent : shadowOf(mApp).getAllStartedServices()) {
            services.add(started(intent));
        }
        // Reads whether WatchDogService was left enabled in the package manager.
        int watchDog = mApp.getPackageManager().getComponentEnabledSetting(new ComponentName(mApp, WatchDogService.class));
        print("daemon", "WatchDogStrategy.doDaemon started " + services + ", bound "
                + shadowOf(mApp).getBoundServiceConnections().size() + " of them and "
                + (watchDog == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? "enabled" : "did not enable")
                + " WatchDogService, which restarts the host's service when it stops");

        // Waits until the stub server has received at least one statistic event.
        waitFor(() -> !sServer.getEvents().isEmpty());
        List<String> codes = new ArrayList<>();
        for (JSONObject event : sServer.getEvents()) {
            // An event with no "code" field is labelled by its pno field instead; optInt gives 0
            // when that field is missing too.
            codes.add(event.optString("code", "pno " + event.optInt("pno")));
        }
        print("statistics", "the stub server received " + codes.size() + " statistic event(s): " + codes);
        // Closes the host screen last, after every step has used it.
        host.pause().stop().destroy();
    }
}
