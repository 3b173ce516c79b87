package com.dravidor.commerce.ads.nativeconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The asset views of one inflated native layout, found by the binder's ids; a missing one is null.
 */
public class StaticNativeViewHolder {
    public View mainView;
    public TextView titleView;
    public TextView adBodyView;
    public TextView callToActionView;
    public TextView adSubtitleView;
    public View mainImageView;
    public ImageView iconImageView;
    public ImageView privacyInformationIconImageView;

    /**
     * tag (the source's ad object) is not needed to find the views.
     */
    public StaticNativeViewHolder fromViewBinder(View view, NativeAdViewBinder binder, Object tag) {
        mainView = view;
        titleView = view.findViewById(binder.titleId);
        adBodyView = view.findViewById(binder.adBodyId);
        callToActionView = view.findViewById(binder.callToActionId);
        adSubtitleView = view.findViewById(binder.adSubtitleId);
        mainImageView = view.findViewById(binder.mainImageId);
        iconImageView = view.findViewById(binder.adIconId);
        privacyInformationIconImageView = view.findViewById(binder.privacyInformationIconImageId);
        return this;
    }
}
