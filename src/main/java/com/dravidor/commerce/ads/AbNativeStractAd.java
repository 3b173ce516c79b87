package com.dravidor.commerce.ads;

import android.widget.ImageView;

/**
 * Base of the source wrappers: images are loaded by URL through NativeImageHelper.
 */
public abstract class AbNativeStractAd implements INative {

    public static class Image {
        private final String mUrl;

        public Image(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    @Override
    public void loadImageView(Image image, ImageView imageView) {
        NativeImageHelper.loadImageView(image, imageView);
    }

    /**
     * The AdChoices icon is optional in a layout; without its view nothing is loaded.
     */
    @Override
    public void addPrivacyInformationIcon(ImageView imageView, Image image) {
        if (imageView != null) {
            NativeImageHelper.loadImageView(image, imageView);
        }
    }
}
