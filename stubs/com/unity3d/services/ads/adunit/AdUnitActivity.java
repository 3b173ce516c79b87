// Stand-in for the Unity Ads full-screen ad activity (an ad service that can't be had here); the
// SDK probes for it by name. It closes at once: the stand-in ad has nothing to play.
package com.unity3d.services.ads.adunit;

import android.app.Activity;
import android.os.Bundle;

public class AdUnitActivity extends Activity {
    public static final String EXTRA_PLACEMENT = "placementId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
