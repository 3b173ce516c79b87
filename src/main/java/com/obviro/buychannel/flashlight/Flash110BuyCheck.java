/*
 * Returns true only when MultiSpManager holds no successfully checked buy channel bean and the
 * installed app's version code is exactly 111; any other version returns false.
 */
package com.obviro.buychannel.flashlight;

import android.content.Context;

import com.dravidor.utils.AppUtils;
import com.obviro.buychannel.MultiSpManager;

/**
 * flashlight专用判断
 * */
public class Flash110BuyCheck {

    public static boolean setBuyUserIfNeed(Context context){
        int currentCode = AppUtils.getAppVersionCode(context, context.getPackageName());
        boolean noChannelStored = !MultiSpManager.getInstance(context).getBuyChannelBean().isSuccessCheck();
        if(noChannelStored&&currentCode==111){
            return true;
        }
        return false;
    }
}
