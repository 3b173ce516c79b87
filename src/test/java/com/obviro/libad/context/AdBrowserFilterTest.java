/*
 * Checks how AdBrowserFilter.filter picks a browser for a VIEW intent on one URL. The helper
 * registers fake browser activities, in the order given, with Robolectric's package manager, then
 * returns the filtered intent. The component on that intent names the browser that was chosen, or
 * stays null when the filter leaves the intent unchanged.
 */
package com.obviro.libad.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBrowserFilterTest {

    private static final Uri URL = Uri.parse("https://example.org/ad");

    /**
     * Each package gets an activity named after the package plus ".Main", so a test can check the
     * chosen class name as well as the package.
     */
    private Intent filter(String... browsers) {
        Application app = RuntimeEnvironment.getApplication();
        // The fake entries answer only this exact query: a VIEW with the BROWSABLE category and
        // URL as its data.
        Intent query = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(URL);
        for (String pkg : browsers) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(query, info);
        }
        // The intent passed to filter is a plain VIEW of URL and has no category or component of
        // its own.
        return AdBrowserFilter.filter(app, new Intent(Intent.ACTION_VIEW, URL));
    }

    @Test
    public void picksABrowserOtherThanChromeSamsungOrTaobao() {
        Intent intent = filter("org.other.browser", AdBrowserFilter.BROWSER_SYSTEM,
                AdBrowserFilter.BROWSER_CHROME, AdBrowserFilter.BROWSER_SANSUNG, AdBrowserFilter.BROWSER_TAOBAO);
        assertEquals("org.other.browser", intent.getComponent().getPackageName());
        assertEquals("org.other.browser.Main", intent.getComponent().getClassName());
    }

    @Test
    public void fallsBackToTheSystemBrowser() {
        // With only the system browser and Chrome registered, the system browser is the one set on
        // the intent.
        Intent intent = filter(AdBrowserFilter.BROWSER_SYSTEM, AdBrowserFilter.BROWSER_CHROME);
        assertEquals(AdBrowserFilter.BROWSER_SYSTEM, intent.getComponent().getPackageName());
    }

    @Test
    public void onlyChromeLeavesTheIntentAlone() {
        // With only Chrome and Samsung registered, no component is set at all.
        assertNull(filter(AdBrowserFilter.BROWSER_CHROME, AdBrowserFilter.BROWSER_SANSUNG).getComponent());
    }
}
