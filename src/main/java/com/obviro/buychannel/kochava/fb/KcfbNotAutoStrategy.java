/*
 * Chain handler returning FB_NOTAUTO for Facebook or Instagram beans whose site lacks aube; others
 * go to the successor.
 */
package com.obviro.buychannel.kochava.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

public class KcfbNotAutoStrategy extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        String site = bean.getSite();
        // Complements KcfbAutoStrategy's aube test, so a Facebook or Instagram bean matches
        // exactly one of the two.
        if ((network.equalsIgnoreCase("Facebook") || network.equalsIgnoreCase("Instagram")) && !site.contains("aube")) {
            return UserTypeInfo.SecondUserType.FB_NOTAUTO;
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
