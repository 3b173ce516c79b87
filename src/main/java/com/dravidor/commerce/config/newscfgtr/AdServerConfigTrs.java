/*
 * Converts the whole parsed reply into its stored-form counterpart. transfer copies the error
 * code, status, appLimitTime and openSubs, then builds one AdResultTrs per result in order, and an
 * AdHitConfigTrs when the reply has one.
 */
package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.newscfg.AdHitConfig;
import com.dravidor.commerce.config.newscfg.AdResult;
import com.dravidor.commerce.config.newscfg.AdServerConfig;

import java.util.ArrayList;
import java.util.List;

public class AdServerConfigTrs {

    private AdHitConfigTrs adHitConfigTrs;

    private int openSubs;

    private int errorCode;

    private long appLimitTime;

    public AdHitConfigTrs getAdHitConfigTrs() {
        return adHitConfigTrs;
    }

    public int getOpenSubs() {
        return openSubs;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getAppLimitTime() {
        return appLimitTime;
    }

    public String getStatus() {
        return status;
    }

    public List<AdResultTrs> getAdResultTrs() {
        return mAdResultTrs;
    }

    private String status;

    private List<AdResultTrs> mAdResultTrs = new ArrayList<>();

    public void transfer(AdServerConfig adServerConfig) {
        this.errorCode = adServerConfig.getErrorCode();
        this.status = adServerConfig.getStatus();
        this.appLimitTime = adServerConfig.getAppLimitTime();
        this.openSubs = adServerConfig.getOpenSubs();
        List<AdResult> adResults = adServerConfig.getResults();
        // A missing results key leaves the list empty instead of failing, but each present entry
        // still goes through AdResultTrs.transfer, which needs its own lists.
        if (adResults != null) {
            for (int i = 0; i < adResults.size(); i++) {
                AdResultTrs adResultTrs = new AdResultTrs();
                adResultTrs.transfer(adResults.get(i));
                mAdResultTrs.add(adResultTrs);
            }
        }

        // Without a hit config the field stays null, so callers of getAdHitConfigTrs must check
        // for null.
        AdHitConfig adHitConfig = adServerConfig.getAdHitConfig();

        if (adHitConfig != null) {
            AdHitConfigTrs adHitConfigTrs = new AdHitConfigTrs();
            adHitConfigTrs.transfer(adHitConfig);
            this.adHitConfigTrs = adHitConfigTrs;
        }
    }
}
