/*
 * Chain handler that labels Google Adwords attributions as non-automatic when they are neither
 * search traffic nor tagged with the ab_google source; anything else goes to the successor.
 */
package com.obviro.buychannel.kochava.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

/**
 * Admob非自动
 */

public class KcAdmobNotAuto extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        String utmSource = bean.getUtmSource();
        String google_property = bean.getGoogle_property();
        // Excluding ab_google and search keeps this result disjoint from the ADWORDS_AUTO and
        // GOOGLE_SEARCH checks.
        if (network.equalsIgnoreCase("Google Adwords") && !google_property.equalsIgnoreCase("search") && !utmSource.equalsIgnoreCase("ab_google")) {
            return UserTypeInfo.SecondUserType.ADWORDS_NOTAUTO;
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
