/*
 * Google Ads buy channel for non-automatic campaigns; it inherits user type and campaign-id
 * ab_channel and only fixes the second user type to ADWORDS_NOTAUTO.
 */
package com.obviro.buychannel.kochava.channel.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class KcAdmobNotAutoBuychannel extends KcAdmobBaseBuychannel {

    public KcAdmobNotAutoBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_NOTAUTO;
    }
}
