/*
 * Checks that AvoidPkgUtil marks the installed non-system apps whose package matches a saved name.
 * It also checks that the package receiver keeps the marked list in step with later installs and
 * removals.
 */
package com.dravidor.commerce.avoid;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvoidPkgUtilTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void savedListMarksMatchingInstalledAppsAndReceiverFollowsInstalls() {
        // Three installs: two match the name saved later, one of them a system app, and one does
        // not match.
        install("com.bad.cleaner", 0);
        install("com.good.app", 0);
        install("com.bad.system", ApplicationInfo.FLAG_SYSTEM);
        // Nothing is avoided until a list is saved.
        assertFalse(AvoidPkgUtil.isAvoidAd(mApp));

        // The saved name differs in case from the packages yet still matches; the system app
        // com.bad.system stays out of the list.
        AvoidPkgUtil.saveAvoidPkg(mApp, "[\"Com.Bad\"]");
        assertTrue(AvoidPkgUtil.isAvoidAd(mApp));
        assertEquals("[com.bad.cleaner]", dangerPkgs().toString());

        // From here on, the receiver adds a matching new install, ignores one that does not match,
        // and drops a removed package.
        AvoidPkgUtil.regesterPackage(mApp);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.bad.booster");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.other");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.bad.cleaner");
        assertEquals("[com.bad.booster]", dangerPkgs().toString());
    }

    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(mApp.getPackageManager()).installPackage(info);
    }

    private void broadcast(String action, String pkg) {
        mApp.sendBroadcast(new Intent(action, Uri.fromParts("package", pkg, null)));
        // Idling delivers the broadcast to the registered receiver before the next step.
        shadowOf(getMainLooper()).idle();
    }

    private List<String> dangerPkgs() {
        List<String> pkgs = new ArrayList<>();
        for (Object bean : AvoidPkgUtil.queryAvoidPkg(mApp)) {
            // queryAvoidPkg returns plain objects, and each is cast to DangerPkgBean.
            pkgs.add(((DangerPkgBean) bean).getPkg());
        }
        return pkgs;
    }
}
