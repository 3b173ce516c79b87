package com.obviro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void requestWindowsAndToday() {
        assertTrue(TimeUtils.isNowRequestAllowed(""));
        // a malformed entry is skipped, the whole-day window matches
        assertTrue(TimeUtils.isNowRequestAllowed("09:00;00:00,23:59"));
        // a window that ends before it starts never matches
        assertFalse(TimeUtils.isNowRequestAllowed("23:59,00:00"));
        assertTrue(TimeUtils.isToday(System.currentTimeMillis()));
        assertFalse(TimeUtils.isToday(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
    }
}
