package com.obviro.buychannel.kochava.channel.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class KcAdmobAutoBuychannel extends KcAdmobBaseBuychannel {

    public KcAdmobAutoBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
    }
}
