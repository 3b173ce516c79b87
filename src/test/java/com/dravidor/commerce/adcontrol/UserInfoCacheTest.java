/*
 * Checks that UserInfoCache counts install days in whole days from the stored install time, and
 * that it reads an update user from the stored install version code.
 */
package com.dravidor.commerce.adcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravidor.commerce.sp.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoCacheTest {

    @Test
    public void installDaysAndUpdateUser() {
        UserInfoCache cache = UserInfoCache.getInstance(RuntimeEnvironment.getApplication());
        PreferencesManager preferences = cache.getPreferencesManager();
        preferences.commitLong("PK_INSTALL_TIME_INTERVAL", System.currentTimeMillis() - 36 * 3600 * 1000L);
        // 36 hours ago counts as 1 day and 23 hours ago as 0, so partial days are dropped.
        assertEquals(1, cache.getInstallDays());
        preferences.commitLong("PK_INSTALL_TIME_INTERVAL", System.currentTimeMillis() - 23 * 3600 * 1000L);
        assertEquals(0, cache.getInstallDays());

        // A stored install version code of -1 makes this an update user, and therefore not a new
        // one.
        preferences.commitInt("PK_INSTALL_APP_VERSION_CODE", -1);
        assertTrue(cache.isUpdateUser());
        assertFalse(cache.isNewUser());
    }
}
