/*
 * Ends the KochavaDataBean chain, returning ORGNIC for any bean without consulting a successor.
 */
package com.obviro.buychannel.kochava;

import com.obviro.buychannel.bean.UserTypeInfo;

public class KcOrgnicStrategy extends AbsKcStrategy {
    @Override
    public UserTypeInfo.SecondUserType parseData(KochavaDataBean data) {
        return UserTypeInfo.SecondUserType.ORGNIC;
    }
}
