package com.obviro.buychannel.appflyer.strategy;

import com.obviro.buychannel.bean.AppflyerConversionDataBean;

/**
 * 买量策略的基类
 * */
public abstract class AbsAfStrategy extends Strategy<AppflyerConversionDataBean>{
    
}
