// Stands in for MoPub's com.mopub.network.Networking (outside code): hands out the one image loader.
package com.mopub.network;

import android.content.Context;

import com.mopub.volley.toolbox.ImageLoader;

public class Networking {
    private static ImageLoader sImageLoader;

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (sImageLoader == null) {
            sImageLoader = new ImageLoader();
        }
        return sImageLoader;
    }
}
