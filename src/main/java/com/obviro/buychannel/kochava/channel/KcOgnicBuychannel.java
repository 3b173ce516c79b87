/*
 * Organic Kochava channel: reports the organic user type and ORGNIC second type, with no
 * ab_channel.
 */
package com.obviro.buychannel.kochava.channel;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class KcOgnicBuychannel extends KcBaseBuyChannel {
    public KcOgnicBuychannel(IConversionDataBean factoryDataBean) {
        super(factoryDataBean);
    }

    @Override
    public String getAbChannel() {
        return null;
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.organic;
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ORGNIC;
    }

    @Override
    public String getAssociatedObj() {
        // Overridden to empty so the base format, which would print null for the missing
        // ab_channel, is never built.
        return "";
    }
}
