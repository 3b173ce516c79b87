/*
 * One link in a chain of handlers: returns ADWORDS_AUTO for matching Google Adwords beans,
 * otherwise defers to the successor.
 */
package com.obviro.buychannel.kochava.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

/**
 * Admob自动
 */

public class KcAdmobAuto extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        String utmSource = bean.getUtmSource();
        // Both checks ignore case, so network GOOGLE ADWORDS with source AB_Google still matches.
        if (network.equalsIgnoreCase("Google Adwords")&& utmSource.equalsIgnoreCase("ab_google")) {
            return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
