/*
 * Fills a native ad view from an INative: renderAdView wraps the given view in a
 * StaticNativeViewHolder using the binder and tag, passes it to update to copy text, images and
 * the privacy icon, then shows the main view. The caller's view is returned as is, not a new one.
 */
package com.dravidor.commerce.ads.nativeconfig;

import android.view.View;
import android.widget.ImageView;

import com.dravidor.commerce.ads.INative;
import com.dravidor.commerce.ads.NativeRendererHelper;

public class NativeAdRenderer extends AbsNativeAdRenderer {

    public NativeAdRenderer(NativeAdViewBinder viewBinder) {
        super(viewBinder);
    }

    @Override
    public View renderAdView(View convertView, INative nativeAd, Object tag) {
        final StaticNativeViewHolder nativeViewHolder = new StaticNativeViewHolder().fromViewBinder(convertView, mViewBinder, tag);
        //Handle native ads
        update(nativeViewHolder, nativeAd);
        // Runs even when update returned early for a null ad, so the main view is still made
        // visible.
        setViewVisibility(nativeViewHolder, View.VISIBLE);
        return convertView;
    }

    @Override
    protected void update(StaticNativeViewHolder nativeViewHolder, INative nativeAd) {
        // A null ad leaves every bound view unchanged.
        if (nativeAd == null) {
            return;
        }
        NativeRendererHelper.addTextView(nativeViewHolder.titleView, nativeAd.getAdTitle());
        NativeRendererHelper.addTextView(nativeViewHolder.adBodyView, nativeAd.getAdBody());
        NativeRendererHelper.addTextView(nativeViewHolder.callToActionView, nativeAd.getAdCallToAction());
        NativeRendererHelper.addTextView(nativeViewHolder.adSubtitleView, nativeAd.getAdSubtitle());
        // The cover view is cast, so the binder must map it to an ImageView or this throws
        // ClassCastException.
        nativeAd.loadImageView(nativeAd.getAdCoverImage(), (ImageView) nativeViewHolder.mainImageView);
        nativeAd.loadImageView(nativeAd.getAdIcon(), nativeViewHolder.iconImageView);
        nativeAd.addPrivacyInformationIcon(nativeViewHolder.privacyInformationIconImageView, nativeAd.getAdChoicesIcon());


    }

}
