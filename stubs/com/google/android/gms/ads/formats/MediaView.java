// Stand-in for Google AdMob's media view (an ad service that can't be had here): a plain frame the
// ad's main image or video would fill.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
