// Stands in for MoPub's bundled Volley com.mopub.volley.toolbox.ImageLoader (outside code): fetches
// an image URL (http or file) on a worker thread and decodes it.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.mopub.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches and decodes each image on one worker thread and posts the result to the main thread,
 * with no image cache: unlike Volley's ImageLoader, which answers a cached bitmap at once, every
 * get here fetches again.
 */
public class ImageLoader {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public static class ImageContainer {
        private final Bitmap mBitmap;

        ImageContainer(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    /**
     * Answers at once with an empty container, then on the main thread with the decoded image or
     * the error.
     */
    public ImageContainer get(final String requestUrl, final ImageListener listener) {
        ImageContainer empty = new ImageContainer(null);
        listener.onResponse(empty, true);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = new URL(requestUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        error = new IOException("not an image: " + requestUrl);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final VolleyError volleyError = error == null ? null : new VolleyError(error);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (volleyError != null) {
                            listener.onErrorResponse(volleyError);
                        } else {
                            listener.onResponse(new ImageContainer(result), false);
                        }
                    }
                });
            }
        });
        return empty;
    }
}
