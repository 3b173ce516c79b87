/*
 * Base for native-ad renderers: a view binder fixed at construction supplies the layout to
 * inflate, and subclasses fill that view from an ad. Callers first get a view from createAdView
 * and then pass it to renderAdView, which subclasses implement through update and
 * setViewVisibility.
 */
package com.dravidor.commerce.ads.nativeconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravidor.commerce.ads.INative;

public abstract class AbsNativeAdRenderer {

    protected final NativeAdViewBinder mViewBinder;

    public NativeAdViewBinder getViewBinder() {
        return mViewBinder;
    }

    public AbsNativeAdRenderer(final NativeAdViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }


    /**
     * Inflates without attaching, so the caller must add the returned view to a parent itself. The
     * parent is passed only so the layout parameters resolve.
     */
    public View createAdView(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    public abstract View renderAdView(View view, INative nativeAd, Object adObj);

    protected abstract void update(StaticNativeViewHolder staticNativeViewHolder, INative nativeAd);


    /**
     * Only mainView is changed, and only when the holder found one.
     */
    protected void setViewVisibility(StaticNativeViewHolder nativeViewHolder, int visibility) {
        if (nativeViewHolder.mainView != null) {
            nativeViewHolder.mainView.setVisibility(visibility);
        }
    }


}
