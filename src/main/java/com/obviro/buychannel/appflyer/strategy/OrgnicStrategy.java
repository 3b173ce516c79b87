/*
 * Ends a chain of AppflyerConversionDataBean strategies: any bean that reaches it is ORGNIC, and
 * no successor is consulted.
 */
package com.obviro.buychannel.appflyer.strategy;

import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * 自然量
 * */
public class OrgnicStrategy extends AbsAfStrategy{
    @Override
    public UserTypeInfo.SecondUserType parseData(AppflyerConversionDataBean data) {
        return UserTypeInfo.SecondUserType.ORGNIC;
    }
}
