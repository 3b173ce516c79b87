/*
 * Checks, under Robolectric with the stub server catching the SDK's HTTP traffic, that
 * UserStatistic reports an app open only when an activity whose manifest meta-data carries
 * "entrance" true is created, and that it then sets a repeating alarm for submitting common
 * statistics.
 */
package com.obviro.statistic.logic.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.obviro.statistic.StatisticUtil2;
import com.obviro.statistic.receiver.AlarmTaskReceiver;
import com.obviro.statistic.util.AlarmUtil;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserStatisticTest {
    /**
     * Only this activity gets the entrance meta-data below; OtherActivity shows that an unmarked
     * activity sends nothing.
     */
    public static class MainActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    @Rule
    public StubServerRule stub = new StubServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The statistics singleton is initialised with the Robolectric application before each
        // test, ahead of any UserStatistic being made.
        StatisticUtil2.getInstance().init(app);
    }

    @Test
    public void reportsWhenMarkedActivityIsCreatedOnly() throws Exception {
        ActivityInfo info = new ActivityInfo();
        info.name = MainActivity.class.getName();
        info.packageName = app.getPackageName();
        info.metaData = new Bundle();
        info.metaData.putBoolean("entrance", true);
        // Registers MainActivity with the shadow package manager, so a lookup of its ActivityInfo
        // finds entrance=true.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);

        // Only the constructor runs here; the report checked below follows from creating the
        // marked activity, not from a call on this object.
        new UserStatistic(app);
        Robolectric.buildActivity(OtherActivity.class).create();
        // Events can be read right after create because the rule runs OkHttp calls on the calling
        // thread.
        assertTrue(stub.server().getEvents().isEmpty());
        Robolectric.buildActivity(MainActivity.class).create();

        List<JSONObject> events = stub.server().getEvents();
        assertEquals(1, events.size());
        assertTrue(events.get(0).getBoolean("fromMainActivity"));
        // One report, counted as the first open of the app.
        assertEquals(1, events.get(0).getInt("openAppCount"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm must repeat every STATISTIC_INTERVAL, and its PendingIntent must carry the
        // receiver's submit action and AlarmUtil's request code.
        assertEquals(UserStatistic.STATISTIC_INTERVAL, alarm.getIntervalMs());
        assertEquals(AlarmTaskReceiver.ALARM_TASK_SUBMIT_COMMON_STATISTICS,
                shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(AlarmUtil.REQUEST_CODE_SUBMIT_COMMON, shadowOf(alarm.operation).getRequestCode());
    }
}
