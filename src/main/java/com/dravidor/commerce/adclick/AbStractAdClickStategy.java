package com.dravidor.commerce.adclick;

import android.view.View;
import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;

/**
 * Finds a rendered native ad's clickable asset views by the binder's ids; a subclass registers them
 * with its source.
 */
public abstract class AbStractAdClickStategy {

    protected final ViewGroup mView;
    protected final View mIcon;
    protected final View mName;
    protected final View mDesc;
    protected final View mButton;
    protected final View mBannerTop;

    public AbStractAdClickStategy(ViewGroup view, NativeAdViewBinder binder) {
        mView = view;
        mIcon = view.findViewById(binder.adIconId);
        mName = view.findViewById(binder.titleId);
        mDesc = view.findViewById(binder.adBodyId);
        mButton = view.findViewById(binder.callToActionId);
        mBannerTop = view.findViewById(binder.mainImageId);
    }

    public abstract void registerViewForInteraction();
}
