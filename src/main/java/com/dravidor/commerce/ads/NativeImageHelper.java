/*
 * Loads a native ad image into an ImageView through MoPub's Volley ImageLoader. Null inputs are
 * handled up front. Otherwise the request is posted via ThreadExecutorProxy.runOnMainThread, and
 * the listener sets the bitmap or clears the view on error.
 */
package com.dravidor.commerce.ads;

import android.widget.ImageView;

import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.commerce.adtest.AdmobTestLog;
import com.mopub.common.Preconditions;
import com.mopub.network.Networking;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class NativeImageHelper {

    @SuppressWarnings("deprecation")
    public static void loadImageView(final AbNativeStractAd.Image image, final ImageView imageView) {
        String url =null;
        if(image!=null)
            url =image.getUrl();
        // NoThrow checks return false instead of throwing, so a null view simply ends the call.
        if (!Preconditions.NoThrow.checkNotNull(imageView, "Cannot load image into null ImageView")) {
            return;
        }

        if (!Preconditions.NoThrow.checkNotNull(url, "Cannot load image with null url")) {
            // A null image or url clears any previous picture rather than leaving a stale one.
            imageView.setImageDrawable(null);
            return;
        }

        // Copied to a final local because url is reassigned above, and the anonymous class can
        // only capture an effectively final variable.
        final String tempUrl = url;

        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final ImageLoader imageLoader = Networking.getImageLoader(imageView.getContext());

                // Volley's ImageLoader.get must run on the main thread, which is why the call is
                // posted there.
                imageLoader.get(tempUrl, new ImageLoader.ImageListener() {

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onResponse(final ImageLoader.ImageContainer response,
                                           final boolean isImmediate) {
                        // Volley first calls back immediately, with a null bitmap on a cache miss,
                        // and again once the download ends, so the view may be cleared first and
                        // filled afterwards.
                        if (!isImmediate) {
                            AdmobTestLog.i("Image was not loaded immediately into your ad view. You "
                                    + "should call preCacheImages as part of your custom event loading "
                                    + "process.");
                        }

                        imageView.setImageBitmap(response.getBitmap());
                        // FIT_XY stretches the bitmap to the view's bounds without keeping its
                        // aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        AdmobTestLog.i("Failed to load image.", volleyError);
                        imageView.setImageDrawable(null);
                    }
                });
            }
        });
    }

}
