/*
 * Adds a native ad view to a host container, sized by the full-screen style, and later wires a
 * close button found in that container to a caller's listener. Call addAdView first so the
 * container is known when whenCloseClick runs.
 */
package com.obviro.libad.ad.adshow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravidor.core.adshow.IAdShowState;
import com.dravidor.utils.LogUtils;
import com.obviro.libad.R;
import com.obviro.libad.ad.FullAdType;

public class NativeAdShowState implements IAdShowState {

    Context mContext;
    private ViewGroup mContainer;
    /**
     * Must not be null, because addAdView calls equals on it.
     */
    private final FullAdType mFullAdType;
    private int adHeight;

    public NativeAdShowState(Context context, FullAdType fullAdType, int adHeight) {
        mContext = context;
        mFullAdType = fullAdType;
        this.adHeight = adHeight;
    }

    @Override
    public void addAdView(ViewGroup container, View adView) {
        mContainer = container;
        // AppInner gets full width and the fixed adHeight, for example 600 gives a 600-pixel tall
        // view. Every other style gets full width and wrap-content height, both centred.
        adView.setLayoutParams(mFullAdType.equals(FullAdType.AppInner) ? new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, adHeight, Gravity.CENTER) : new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(adView);
    }

    @Override
    public void whenCloseClick(final OnclickListener onclickListener) {

        // Until addAdView has run this is null, so no listener is attached.
        if (mContainer == null)
            return;
        // Searched across the whole container, so a close view from any child can match; if none
        // exists the listener is silently skipped.
        View closeView = mContainer.findViewById(R.id.ad_iv_close);
        if (closeView != null)
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("myl", "native close");
                    onclickListener.onClick();
                }
            });

    }
}
