/*
 * Chain handler that treats any non-empty network other than Facebook, Instagram or Google Adwords
 * as GA_USERBUY; the rest go to the successor.
 */
package com.obviro.buychannel.kochava.ga;

import android.text.TextUtils;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.AbsKcStrategy;
import com.obviro.buychannel.kochava.KochavaDataBean;

public class KcGaStrategy extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean bean) {
        String network = bean.getNetwork();
        // A null or empty network is not treated as GA traffic and goes straight to the successor.
        if (network != null && !TextUtils.isEmpty(network) && network.length() > 0) {
            if (!network.equalsIgnoreCase("Facebook") && !network.equalsIgnoreCase("Instagram") && !network.equalsIgnoreCase("Google Adwords")) {
                return UserTypeInfo.SecondUserType.GA_USERBUY;
            } else {
                // Names compare ignoring case, so INSTAGRAM is also deferred to the successor.
                return getSuccessor().parseData(bean);
            }
        } else {
            return getSuccessor().parseData(bean);
        }
    }
}
