/*
 * Shared base for Google Ads buy channels: marks users as bought and uses the campaign id from the
 * Kochava bean as ab_channel, which the base class puts into the associated string.
 */
package com.obviro.buychannel.kochava.channel.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;
import com.obviro.buychannel.kochava.channel.KcBaseBuyChannel;

public abstract class KcAdmobBaseBuychannel extends KcBaseBuyChannel {
    public KcAdmobBaseBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public String getAbChannel() {
        return getAppflyerConversionDataBean().getCampaignid();
    }
}
