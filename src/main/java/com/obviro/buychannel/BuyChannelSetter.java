/*
 * Saves a buy-channel record by picking a save strategy from the channel's user type. getInstance
 * lazily builds one shared instance with double-checked locking. The constructor keeps the
 * application context and a SharedPreferences handle from MultiSpManager. setBuyChannel asks the
 * IBuyChannel for its UserType, builds the matching IBuychannelSet with the stored context, and
 * passes the channel to its saveBuychannel.
 */
package com.obviro.buychannel;

import android.content.Context;
import android.content.SharedPreferences;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.buychannelset.ApkBuySet;
import com.obviro.buychannel.buychannelset.IBuychannelSet;
import com.obviro.buychannel.buychannelset.NormalBuySet;
import com.obviro.buychannel.buychannelset.OrgnicBuySet;

/**
 * Set UserType info
 *
 */
public class BuyChannelSetter {

    private Context mContext;
    private SharedPreferences mSp;
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BuyChannelSetter sInstance;

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static BuyChannelSetter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BuyChannelSetter.class) {
                if (sInstance == null) {
                    sInstance = new BuyChannelSetter(context);
                }
            }
        }
        return sInstance;
    }

    private BuyChannelSetter(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to an
        // Activity; a null context stays null.
        mContext = context != null ? context.getApplicationContext() : null;
        mSp = MultiSpManager.getInstance(mContext).getSharedPreferences(mContext);

    }

    public void setBuyChannel(IBuyChannel buyChannel) {
        UserTypeInfo.UserType userType = buyChannel.getUserType();
        IBuychannelSet set = null;
        switch (userType) {
            case apkbuy:
                set = new ApkBuySet(mContext);
                break;
            case userbuy:
                set = new NormalBuySet(mContext);
                break;
            case organic:
                set = new OrgnicBuySet(mContext);
                break;
        }

        // A user type with no case above leaves set null, and then nothing is saved.
        if (set != null) {
            set.saveBuychannel(buyChannel);
        }
    }

}
