/*
 * Base for Kochava-backed buy channels: holds the conversion bean given at construction and
 * answers shared IBuyChannel queries from it, leaving user type, second user type and ab_channel
 * to subclasses.
 */
package com.obviro.buychannel.kochava.channel;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * 所有买量渠道的父类，需要解析kochava数据以及判断是否有效分出来的String 需要规格化
 * <p>
 * 格式： utm_source=...&ab_channel=...&ab_clickid=&creative=...
 */

public abstract class KcBaseBuyChannel implements IBuyChannel {
    /**
     * Set once by the constructor and shared with subclasses through
     * getAppflyerConversionDataBean.
     */
    IConversionDataBean mKochavaDataBean;

    public KcBaseBuyChannel(IConversionDataBean factoryDataBean) {
        setKochavaDataBean(factoryDataBean);
    }

    private void setKochavaDataBean(IConversionDataBean kochavaDataBean) {
        mKochavaDataBean = kochavaDataBean;

    }

    @Override
    public String getAssociatedObj() {
        // For source fb, channel s1, creative c1 this yields
        // utm_source=fb&ab_channel=s1&ab_clickid=&creative=c1; ab_clickid is always empty, and a
        // null part is written as the text null.
        return "utm_source=" + getUtmSource() + "&ab_channel=" + getAbChannel()+ "&ab_clickid=" + "&creative=" + getCreative();
    }

    @Override
    public String getUtmSource() {
        return mKochavaDataBean.getUtmSource();
    }

    @Override
    public String getAdClickId() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public IConversionDataBean getAppflyerConversionDataBean() {
        //其实是kcDataBean
        return mKochavaDataBean;
    }

    @Override
    public String getReferrer() {
        return mKochavaDataBean.getConversionDataJsonStr();
    }

    @Override
    public ChannelFrom getChannelFrom() {
        return ChannelFrom.KC;
    }

    public String getCreative() {
        return mKochavaDataBean.getCreative();
    }
}
