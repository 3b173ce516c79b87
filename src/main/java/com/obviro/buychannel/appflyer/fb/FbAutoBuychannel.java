/*
 * Buy channel for a Facebook install through AppsFlyer with an auto-matched campaign. It differs
 * from FbNotAutoBuychannel only in reporting the second user type FB_AUTO.
 */
package com.obviro.buychannel.appflyer.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 用户来自FB广告（campaign支持自动匹配）
 */

public class FbAutoBuychannel extends FbBaseBuyChannel {


    public FbAutoBuychannel(IConversionDataBean conversionDataBean) {
        super(conversionDataBean);
    }


    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.FB_AUTO;
    }


}
