/*
 * Checks that CustomAlarmManager hands out one CustomAlarm per name, with an action built from the
 * package name, and none for an empty name.
 */
package com.dravidor.commerce.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAlarmManagerTest {

    @Test
    public void oneAlarmPerNameWithItsAction() {
        Context context = RuntimeEnvironment.getApplication();
        CustomAlarmManager manager = CustomAlarmManager.getInstance(context);
        CustomAlarm sync = manager.getAlarm("sync");
        // A repeated name returns the same alarm object.
        assertSame(sync, manager.getAlarm("sync"));
        // The action is the package name, then ".commerce.action.alarm.", then the alarm name.
        assertEquals(context.getPackageName() + ".commerce.action.alarm.sync", sync.mAction);
        assertNotSame(sync, manager.getAlarm("upload"));
        assertNull(manager.getAlarm(""));
    }
}
