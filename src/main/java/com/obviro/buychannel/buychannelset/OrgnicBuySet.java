/*
 * A buy set whose isCover ignores its channel argument and returns true only when
 * BuyChannelUtils.isOldEmpty reports true for the inherited mContext.
 */
package com.obviro.buychannel.buychannelset;

import android.content.Context;

import com.obviro.buychannel.BuyChannelUtils;
import com.obviro.buychannel.IBuyChannel;

/**
 * Orgnic
 */

public class OrgnicBuySet extends AbStractBuyset {

    public OrgnicBuySet(Context context) {
        super(context);
    }

    @Override
    public boolean isCover(IBuyChannel buyChannel) {
        if (BuyChannelUtils.isOldEmpty(mContext)) {
            return true;
        }
        return false;
    }
}
