/*
 * Chain handler returning FB_AUTO for Facebook or Instagram beans whose site contains aube; others
 * go to the successor.
 */
package com.obviro.buychannel.kochava.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

public class KcfbAutoStrategy extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        String site = bean.getSite();
        // contains is case-sensitive: site xaube1 matches, site Aube does not, while network names
        // ignore case.
        if ((network.equalsIgnoreCase("Facebook") || network.equalsIgnoreCase("Instagram")) && site.contains("aube")) {
            return UserTypeInfo.SecondUserType.FB_AUTO;
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
