package com.obviro.buychannel;

import android.content.Context;

public class BuyChannelUtils {

    /**
     * True while no buy channel has been stored.
     */
    public static boolean isOldEmpty(Context context) {
        return !MultiSpManager.getInstance(context).getBuyChannelBean().isSuccessCheck();
    }
}
