/*
 * Process-wide store for the resolved country, plus a flag recording that a network lookup reply
 * was saved, both kept in the private "country_FILE" preferences. The single instance is built
 * lazily from the application context, so an Activity passed as context is not retained.
 */
package com.obviro.country;

import android.content.Context;

import com.dravidor.commerce.sp.PreferencesManager;

public class CountryManager {
    private final Context mContext;
    private PreferencesManager mSp;
    private static CountryManager sInstance;

    private CountryManager(Context context) {
        this.mContext = context;
        mSp = new PreferencesManager(context, "country_FILE", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation; only the first caller's context is used.
     */
    public static CountryManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CountryManager.class) {
                if (sInstance == null) {
                    sInstance = new CountryManager(context.getApplicationContext());
                }

            }
        }
        return sInstance;
    }

    public String getSpCountry() {
        // An empty string means no country is known yet, and callers treat it as absent.
        return mSp.getString("country", "");
    }

    public void savaCountry(String country) {
        mSp.commitString("country", country);
    }

    public boolean hasReqCn(){
        // Defaults to false, so network lookups are allowed until a reply has been parsed and
        // saved.
        return mSp.getBoolean("HAS_REQ_CN", false);
    }

    public void savaHasReqCn(boolean hasReq){
        mSp.putBoolean("HAS_REQ_CN", hasReq);
        mSp.commit();
    }


}
