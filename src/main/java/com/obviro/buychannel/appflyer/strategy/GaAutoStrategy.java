/*
 * Classifies an AppflyerConversionDataBean as GA_USERBUY, or hands it to the next strategy in the
 * chain.
 */
package com.obviro.buychannel.appflyer.strategy;

import android.text.TextUtils;

import com.obviro.buychannel.UtmSourceUtils;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * ga买量用户
 * */
public class GaAutoStrategy extends  AbsAfStrategy{

    @Override
    public UserTypeInfo.SecondUserType parseData(AppflyerConversionDataBean data) {

        // TextUtils.isEmpty counts null as empty, so a bean with a null mediaSource always falls
        // through to the successor.
        if (!TextUtils.isEmpty(data.mediaSource) && UtmSourceUtils.isAgencyEmpty(data.agency)) {
            return UserTypeInfo.SecondUserType.GA_USERBUY;
        }

        return getSuccessor().parseData(data);
    }
}
