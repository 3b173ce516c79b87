/*
 * Shared base for Facebook installs attributed through AppsFlyer. Each one is a userbuy user from
 * source AF, with the fb tag used as both utm_source and channel. The campaign, referrer and
 * associated string are read from the stored conversion bean, and subclasses choose only the
 * second user type.
 */
package com.obviro.buychannel.appflyer.fb;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 基础FB基础
 */

abstract class FbBaseBuyChannel implements IBuyChannel {

    /**
     * Private, unlike the field in the AdMob base, so subclasses can reach the bean only through
     * getAppflyerConversionDataBean.
     */
    private IConversionDataBean mAppflyerConversionDataBean;

    public FbBaseBuyChannel(IConversionDataBean appflyerConversionDataBean) {
        setAppflyerConversionDataBean(appflyerConversionDataBean);
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public String getAssociatedObj() {
        // getUtmSource is called virtually, so a subclass override would change this string too.
        // The ab_clickid part is always left empty.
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
    public String getUtmSource() {
        return UserTypeInfo.UserChannel.fb.toString();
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
        return UserTypeInfo.UserChannel.fb.toString();
    }

    @Override
    public IBuyChannel.ChannelFrom getChannelFrom() {
        return IBuyChannel.ChannelFrom.AF;
    }

    @Override
    public String getAdClickId() {
        // No click id is reported, which matches the empty ab_clickid in getAssociatedObj.
        return null;
    }
}
