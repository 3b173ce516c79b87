/*
 * Classifies a bean as ADWORDS_AUTO when its media source matches one fixed id, and otherwise
 * passes it down the chain.
 */
package com.obviro.buychannel.appflyer.strategy.admob;

import com.obviro.buychannel.appflyer.strategy.AbsAfStrategy;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * 是不是Admob 自动版
 * */
public class AdwordsAutoAfStrategy extends AbsAfStrategy{

    public AdwordsAutoAfStrategy() {
    }

    @Override
    public UserTypeInfo.SecondUserType parseData(AppflyerConversionDataBean data) {

        // Calling equalsIgnoreCase on the literal means a null mediaSource gives false instead of
        // throwing.
        if ("googleadwords_int".equalsIgnoreCase(data.mediaSource)) {
            return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
        }

        return getSuccessor().parseData(data);
    }
}
