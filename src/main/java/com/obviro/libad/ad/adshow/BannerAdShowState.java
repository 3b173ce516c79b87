/*
 * Puts a banner view inside an inflated wrapper layout and centres that wrapper in the host
 * container. Later it wires the wrapper's close button to a caller's listener. addAdView must run
 * before whenCloseClick, since the close lookup uses the container it records.
 */
package com.obviro.libad.ad.adshow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravidor.core.adshow.IAdShowState;
import com.dravidor.utils.LogUtils;
import com.obviro.libad.R;

public class BannerAdShowState implements IAdShowState {

    Context mContext;
    private ViewGroup mContainer;

    public BannerAdShowState(Context context) {

        mContext = context;
    }

    @Override
    public void addAdView(ViewGroup container, View adView) {
        mContainer = container;

        // Inflated with a null parent, so the attach flag has no effect and the wrapper is added
        // by hand below at wrap-content size, centred.
        View bannerAdView = LayoutInflater.from(mContext).inflate(R.layout.view_ad_in_app_banner1, null, true);
        ViewGroup bannerContainer = bannerAdView.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        container.addView(bannerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void whenCloseClick(final OnclickListener onclickListener) {

        // Without a prior addAdView there is no container, and no listener is set.
        if (mContainer == null)
            return;
        // The close view must be somewhere in the container's hierarchy, such as inside the banner
        // wrapper; if none is found the click is never wired.
        View closeView = mContainer.findViewById(R.id.ad_iv_close);
        if (closeView != null)
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("myl", "banner close");
                    onclickListener.onClick();
                }
            });

    }
}
