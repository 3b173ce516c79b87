/*
 * Facebook automatic buy channel: only sets the second user type to FB_AUTO, with user type and
 * site-based ab_channel inherited from the Facebook base.
 */
package com.obviro.buychannel.kochava.channel.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class KcFbAutoBuychannel extends KcFbBaseBuychannel {
    public KcFbAutoBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.FB_AUTO;
    }
}
