package com.obviro.buychannel.buychannelset;

import android.content.Context;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.MultiSpManager;

/**
 * Saves the channel only where isCover lets it replace what is stored.
 */
public abstract class AbStractBuyset implements IBuychannelSet {

    protected Context mContext;

    public AbStractBuyset(Context context) {
        mContext = context;
    }

    public abstract boolean isCover(IBuyChannel buyChannel);

    @Override
    public void saveBuychannel(IBuyChannel buyChannel) {
        if (isCover(buyChannel)) {
            MultiSpManager.getInstance(mContext).createBuyChannelBean(buyChannel);
        }
    }
}
