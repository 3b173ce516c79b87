package com.dravidor.commerce.ads.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.dravidor.commerce.base.AdInterface;

/**
 * The loaded ad of a banner or native source: its view, and an IAd whose destroy releases the
 * source's ad (callers destroy what they show through IAd).
 */
public class AdContainerView extends FrameLayout implements IAd {
    private final AdInterface mAd;

    public AdContainerView(View adView, AdInterface ad) {
        super(adView.getContext());
        mAd = ad;
        addView(adView);
    }

    @Override
    public void destroy() {
        mAd.destroy();
    }
}
