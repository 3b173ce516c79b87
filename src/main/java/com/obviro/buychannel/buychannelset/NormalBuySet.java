package com.obviro.buychannel.buychannelset;

import android.content.Context;

import com.obviro.buychannel.BuyChannelUtils;
import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.MultiSpManager;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * Bought user
 */
public class NormalBuySet extends AbStractBuyset {

    public NormalBuySet(Context context) {
        super(context);
    }

    /**
     * Replaces nothing or an organic user; an earlier bought or apk user stays.
     */
    @Override
    public boolean isCover(IBuyChannel buyChannel) {
        return BuyChannelUtils.isOldEmpty(mContext) || UserTypeInfo.UserType.organic.name()
                .equals(MultiSpManager.getInstance(mContext).getBuyChannelBean().getUserType());
    }
}
