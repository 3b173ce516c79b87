/*
 * Buy channel for an AdMob install attributed through AppsFlyer whose campaign is matched
 * automatically. It fixes utm_source to the adw channel tag and the second user type to
 * ADWORDS_AUTO, and inherits everything else from AdmobBaseBuyChannel.
 */
package com.obviro.buychannel.appflyer.admob;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 用户来自Admob广告（campaign支持自动匹配）
 */

public class AdmobAutoBuychannel extends AdmobBaseBuyChannel {


    public AdmobAutoBuychannel(IConversionDataBean conversionDataBean) {
        super(conversionDataBean);
    }

    /**
     * appflyer 广告分到adwords（自动设置）
     */
    @Override
    public String getUtmSource() {
        return UserTypeInfo.UserChannel.adw.toString();
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
    }




}
