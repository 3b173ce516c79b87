/*
 * Buy channel for a Facebook install through AppsFlyer whose campaign is not auto-matched.
 * Everything comes from FbBaseBuyChannel except the second user type, which is FB_NOTAUTO.
 */
package com.obviro.buychannel.appflyer.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 用户来自FB广告（campaign不支持自动匹配存在多个系列）
 */

public class FbNotAutoBuychannel extends FbBaseBuyChannel {


    public FbNotAutoBuychannel(IConversionDataBean conversionDataBean) {
        super(conversionDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.FB_NOTAUTO;
    }


}
