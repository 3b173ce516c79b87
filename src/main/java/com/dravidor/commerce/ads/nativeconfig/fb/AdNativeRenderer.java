package com.dravidor.commerce.ads.nativeconfig.fb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravidor.commerce.ads.INative;
import com.dravidor.commerce.ads.nativeconfig.NativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.commerce.ads.nativeconfig.StaticNativeViewHolder;

/**
 * Renderer for layouts whose main image slot is a container (a source may put its media view
 * there): the cover is loaded into an image view that fills the container.
 */
public class AdNativeRenderer extends NativeAdRenderer {

    public AdNativeRenderer(NativeAdViewBinder viewBinder) {
        super(viewBinder);
    }

    @Override
    protected void update(StaticNativeViewHolder nativeViewHolder, INative nativeAd) {
        View mainImage = nativeViewHolder.mainImageView;
        if (mainImage instanceof ViewGroup) {
            ImageView cover = new ImageView(mainImage.getContext());
            ((ViewGroup) mainImage).removeAllViews();
            ((ViewGroup) mainImage).addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            nativeViewHolder.mainImageView = cover;
        }
        super.update(nativeViewHolder, nativeAd);
    }
}
