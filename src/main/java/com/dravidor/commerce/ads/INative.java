package com.dravidor.commerce.ads;

import android.widget.ImageView;

/**
 * A native ad of any source as the renderers see it.
 */
public interface INative {
    String getAdTitle();

    String getAdBody();

    String getAdCallToAction();

    String getAdSubtitle();

    AbNativeStractAd.Image getAdCoverImage();

    AbNativeStractAd.Image getAdIcon();

    AbNativeStractAd.Image getAdChoicesIcon();

    void loadImageView(AbNativeStractAd.Image image, ImageView imageView);

    void addPrivacyInformationIcon(ImageView imageView, AbNativeStractAd.Image image);
}
