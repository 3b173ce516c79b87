/*
 * Google Ads buy channel for search traffic, returning the same GOOGLE_SEARCH type that
 * KcAdmobSearch assigns; user type and campaign-id ab_channel come from the admob base class.
 */
package com.obviro.buychannel.kochava.channel.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * kc google搜索
 */

public class KcGoogleSearchBuychannel extends KcAdmobBaseBuychannel {
    public KcGoogleSearchBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.GOOGLE_SEARCH;
    }
}
