/*
 * A buy set whose isCover returns true for any channel; the constructor passes the context
 * straight to AbStractBuyset.
 */
package com.obviro.buychannel.buychannelset;

import android.content.Context;

import com.obviro.buychannel.IBuyChannel;

/**
 * ApkBuySet
 */

public class ApkBuySet extends AbStractBuyset {
    public ApkBuySet(Context context) {
        super(context);
    }
    @Override
    public boolean isCover(IBuyChannel buyChannel) {
        return true;
    }
}
