/*
 * Base for Facebook buy channels: users count as bought and ab_channel is the bean's site.
 */
package com.obviro.buychannel.kochava.channel.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;
import com.obviro.buychannel.kochava.channel.KcBaseBuyChannel;

/**
 * 主要是属于买的用户的子类的基类，针对有机用户，没有用到这里
 * <p>
 * fb自动和非自动的都继承这里。
 */

public abstract class KcFbBaseBuychannel extends KcBaseBuyChannel {

    public KcFbBaseBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public String getAbChannel() {
        // Same site value KcfbAutoStrategy searches for aube when choosing automatic versus
        // non-automatic.
        return getAppflyerConversionDataBean().getSite();
    }
}
