/*
 * Contract for placing an ad view inside a container and for registering a close-click callback.
 */
package com.dravidor.core.adshow;

import android.view.View;
import android.view.ViewGroup;

public interface IAdShowState {
    public void addAdView(ViewGroup container, View adView);

    void whenCloseClick(OnclickListener onclickListener);

    public interface OnclickListener {
        void onClick();
    }
}
