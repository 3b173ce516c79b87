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
     * The AdChoices icon loads like any other image (a layout without its view loads nothing).
     */
    @Override
    public void addPrivacyInformationIcon(ImageView imageView, Image image) {
        NativeImageHelper.loadImageView(image, imageView);
    }
}
