/*
 * Buy channel for an AdMob display-network install. Its utm_source is the "adwords_gdn" tag from
 * BuychannelType, while its second user type is ADWORDS_AUTO, the same as AdmobAutoBuychannel, so
 * only utm_source tells the two apart.
 */
package com.obviro.buychannel.appflyer.admob;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class AdmobGdnBuychannel extends AdmobBaseBuyChannel {


    public AdmobGdnBuychannel(IConversionDataBean appflyerConversionDataBean) {
        super(appflyerConversionDataBean);
    }

    /**
     * 注意：支持自动匹配
     */
    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
    }

    @Override
    public String getUtmSource() {
        return IBuyChannel.BuychannelType.ADWORDS_GDN.getValue();
    }
}
