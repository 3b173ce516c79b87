/*
 * Checks that AlarmTaskReceiver sends a common-statistics report, marked as not coming from the
 * main activity, for its own action and sends nothing for any other action.
 */
package com.obviro.statistic.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTaskReceiverTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void submitsOnItsActionAndIgnoresOthers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatisticUtil2.getInstance().init(app);

        // Called directly with an unknown action, the receiver must not reach the server.
        new AlarmTaskReceiver().onReceive(app, new Intent("other_action"));
        assertTrue(stub.server().getEvents().isEmpty());

        // delivered through the manifest declaration
        app.sendBroadcast(new Intent(AlarmTaskReceiver.ALARM_TASK_SUBMIT_COMMON_STATISTICS));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<JSONObject> events = stub.server().getEvents();
        assertEquals(1, events.size());
        assertFalse(events.get(0).getBoolean("fromMainActivity"));
    }
}
