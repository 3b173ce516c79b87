package com.obviro.floatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class FloatUtilsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    private void used(String pkg, long lastUsed) {
        UsageStatsManager usm = (UsageStatsManager) mApp.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(lastUsed - 1000).setLastTimeStamp(lastUsed)
                        .setLastTimeUsed(lastUsed).build());
    }

    private void setUsageMode(int mode) {
        AppOpsManager appOps = (AppOpsManager) mApp.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mApp.getPackageName(), mode);
    }

    @Test
    public void launcherCheckNeedsUsageAccessAndReadsTheLastUsedPackage() {
        long now = System.currentTimeMillis();
        used("com.example.mail", now - 60000);
        used("com.android.launcher", now - 30000);
        setUsageMode(AppOpsManager.MODE_IGNORED);
        assertFalse(FloatUtils.isGrantedUsageStatsPermission(mApp));
        assertFalse(FloatUtils.checkIfCurrentPackageIsLauncher(mApp));

        setUsageMode(AppOpsManager.MODE_ALLOWED);
        assertTrue(FloatUtils.isGrantedUsageStatsPermission(mApp));
        assertEquals("com.android.launcher", FloatUtils.getTopPackageName(mApp));
        assertTrue(FloatUtils.checkIfCurrentPackageIsLauncher(mApp));

        used("com.example.mail", now - 1000);
        assertFalse(FloatUtils.checkIfCurrentPackageIsLauncher(mApp));
    }
}
