// Stand-in for Google AdMob's native ad view base (an ad service that can't be had here): the
// asset views registered on it report a click to the bound ad; attaching it reports an impression.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    private final List<View> mAssetViews = new ArrayList<>();
    private NativeAd mNativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    protected void addAssetView(View view) {
        if (view != null) {
            mAssetViews.add(view);
        }
    }

    public void setHeadlineView(View view) {
        addAssetView(view);
    }

    public void setBodyView(View view) {
        addAssetView(view);
    }

    public void setCallToActionView(View view) {
        addAssetView(view);
    }

    public void setImageView(View view) {
        addAssetView(view);
    }

    public void setIconView(View view) {
        addAssetView(view);
    }

    protected void bind(NativeAd nativeAd) {
        mNativeAd = nativeAd;
        for (View view : mAssetViews) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNativeAd.recordClick();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNativeAd != null) {
            mNativeAd.recordImpression();
        }
    }
}
