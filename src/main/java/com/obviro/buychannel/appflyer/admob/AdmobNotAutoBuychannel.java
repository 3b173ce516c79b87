/*
 * Buy channel for an AdMob install whose campaign is not auto-matched. Its utm_source is read from
 * the conversion data instead of being fixed, and its second user type is ADWORDS_NOTAUTO.
 */
package com.obviro.buychannel.appflyer.admob;

import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * 用户来自Admob广告（campaign非自动匹配由用户自己填写）
 */

public class AdmobNotAutoBuychannel extends AdmobBaseBuyChannel {

    /**
     * Takes the concrete AppflyerConversionDataBean, a narrower type than the IConversionDataBean
     * the other AdMob channels accept.
     */
    public AdmobNotAutoBuychannel(AppflyerConversionDataBean conversionDataBean) {
        super(conversionDataBean);
    }

    @Override
    public String getUtmSource() {
        return mAppflyerConversionDataBean.getUtmSource();
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_NOTAUTO;
    }

}
