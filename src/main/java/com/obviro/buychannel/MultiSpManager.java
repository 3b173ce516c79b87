package com.obviro.buychannel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the buy channel and the statistic upload flags in preferences shared by the app's
 * processes.
 */
public class MultiSpManager {

    private static final String SP_NAME = "buy_channel";
    private static final String KEY_BUY_CHANNEL = "buy_channel_bean";
    private static final String KEY_UPLOAD_AF = "is_upload_af";
    private static final String KEY_UPLOAD_GA = "is_upload_ga";

    private static MultiSpManager sInstance;
    private final Context mContext;

    public static MultiSpManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MultiSpManager.class) {
                if (sInstance == null) {
                    sInstance = new MultiSpManager(context);
                }
            }
        }
        return sInstance;
    }

    private MultiSpManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Asked for on each use, so a write from another process is seen.
     */
    public SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
    }

    public void createBuyChannelBean(IBuyChannel buyChannel) {
        getSharedPreferences(mContext).edit()
                .putString(KEY_BUY_CHANNEL, BuyChannelBean.toJson(buyChannel)).commit();
    }

    public BuyChannelBean getBuyChannelBean() {
        return new BuyChannelBean(getSharedPreferences(mContext).getString(KEY_BUY_CHANNEL, null));
    }

    public void saveUploadAf(boolean isUpload) {
        getSharedPreferences(mContext).edit().putBoolean(KEY_UPLOAD_AF, isUpload).commit();
    }

    public boolean getIsUploadAf() {
        return getSharedPreferences(mContext).getBoolean(KEY_UPLOAD_AF, false);
    }

    public void saveUploadGa(boolean isUpload) {
        getSharedPreferences(mContext).edit().putBoolean(KEY_UPLOAD_GA, isUpload).commit();
    }

    public boolean getIsUploadGa() {
        return getSharedPreferences(mContext).getBoolean(KEY_UPLOAD_GA, false);
    }
}
