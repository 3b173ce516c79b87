/*
 * Returns FB_AUTO for every bean without reading it or calling getSuccessor, so no strategy set
 * after it in a chain is ever reached.
 */
package com.obviro.buychannel.appflyer.strategy.fb;

import com.obviro.buychannel.appflyer.strategy.AbsAfStrategy;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * 是不是facebook自动版
 * */
public class FbAutoStrategy extends AbsAfStrategy{

    public FbAutoStrategy() {
    }

    @Override
    public UserTypeInfo.SecondUserType parseData(AppflyerConversionDataBean data) {

        return UserTypeInfo.SecondUserType.FB_AUTO;
    }
}
