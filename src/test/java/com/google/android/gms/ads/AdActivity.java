package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Test helper: an activity under the name of AdMob's ad screen, which AdsExUtils watches for.
 */
public class AdActivity extends Activity {
}
