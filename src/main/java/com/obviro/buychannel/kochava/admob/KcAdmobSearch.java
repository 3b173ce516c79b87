/*
 * Chain handler returning GOOGLE_SEARCH for Google Adwords beans whose Google property is search
 * (case ignored); other beans go to the successor.
 */
package com.obviro.buychannel.kochava.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

/**
 * 谷歌搜索买量
 */

public class KcAdmobSearch extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        String google_property = bean.getGoogle_property();
        // Beans with source ab_google and property search also pass the ADWORDS_AUTO check, so
        // chain order decides their type.
        if (network.equalsIgnoreCase("Google Adwords") && google_property.equalsIgnoreCase("search")) {
            return UserTypeInfo.SecondUserType.GOOGLE_SEARCH;
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
