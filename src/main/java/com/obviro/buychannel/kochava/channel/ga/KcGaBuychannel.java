/*
 * Buy channel for networks KcGaStrategy labels GA_USERBUY, meaning any network other than
 * Facebook, Instagram or Google Adwords; it reports bought users and the site as ab_channel.
 */
package com.obviro.buychannel.kochava.channel.ga;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;
import com.obviro.buychannel.kochava.channel.KcBaseBuyChannel;

public class KcGaBuychannel extends KcBaseBuyChannel {
    public KcGaBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.GA_USERBUY;
    }

    @Override
    public String getAbChannel() {
        // Reads site like the Facebook channels rather than a campaign id.
        return getAppflyerConversionDataBean().getSite();
    }
}
