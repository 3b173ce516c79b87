/*
 * Shared base for AdMob installs attributed through AppsFlyer. Each one is a userbuy user from
 * source AF on the adw channel. The campaign, referrer and associated string come from the stored
 * conversion bean, and subclasses supply only utm_source and the second user type.
 */
package com.obviro.buychannel.appflyer.admob;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 基础Admob基础
 */

abstract class AdmobBaseBuyChannel implements IBuyChannel{



    /**
     * Protected so that AdmobNotAutoBuychannel can read its utm_source from the bean.
     */
    protected IConversionDataBean mAppflyerConversionDataBean;

    public AdmobBaseBuyChannel(IConversionDataBean appflyerConversionDataBean) {
        setAppflyerConversionDataBean(appflyerConversionDataBean);
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public String getAssociatedObj() {
        // Builds a referrer-style string that UtmSourceUtils can parse, with the click id left
        // empty. For "ab_clickid=", splitting on "=" gives a single piece, so getAdClickid returns
        // "".
        return "utm_source="
                + getUtmSource()
                + "&ab_channel="
                + mAppflyerConversionDataBean.getCampaign()
                + "&ab_clickid=";
    }


    private void setAppflyerConversionDataBean(IConversionDataBean appflyerConversionDataBean) {
        this.mAppflyerConversionDataBean = appflyerConversionDataBean;
    }

    @Override
    public IConversionDataBean getAppflyerConversionDataBean() {
        return mAppflyerConversionDataBean;
    }

    @Override
    public String getAbChannel() {
        return mAppflyerConversionDataBean.getCampaign();
    }

    @Override
    public String getReferrer() {
        return mAppflyerConversionDataBean.getConversionDataJsonStr();
    }

    @Override
    public String getChannel() {
        return UserTypeInfo.UserChannel.adw.toString();
    }

    @Override
    public ChannelFrom getChannelFrom() {
        return ChannelFrom.AF;
    }

    @Override
    public String getAdClickId() {
        // No click id is reported, which matches the empty ab_clickid in getAssociatedObj.
        return null;
    }


}
