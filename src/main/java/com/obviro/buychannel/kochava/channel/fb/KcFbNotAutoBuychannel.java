/*
 * Facebook non-automatic buy channel: only fixes the second user type to FB_NOTAUTO, inheriting
 * bought user type and site-based ab_channel from the Facebook base.
 */
package com.obviro.buychannel.kochava.channel.fb;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class KcFbNotAutoBuychannel extends KcFbBaseBuychannel {
    public KcFbNotAutoBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.FB_NOTAUTO;
    }
}
