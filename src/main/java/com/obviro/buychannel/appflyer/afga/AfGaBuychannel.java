/*
 * Buy channel whose values all come from an AppflyerConversionDataBean. utm_source is its
 * mediaSource field, the ab channel is its campaign field, and the associated string also carries
 * its channel and transaction id. The class keeps its own typed reference to the bean and reports
 * user type userbuy, second user type GA_USERBUY and source AF.
 */
package com.obviro.buychannel.appflyer.afga;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

public class AfGaBuychannel extends AfGaBaseBuychannel {


    /**
     * Typed concretely, which lets this class read the bean's mediaSource and campaign fields
     * directly.
     */
    private AppflyerConversionDataBean mAppflyerConversionDataBean;

    public AfGaBuychannel(AppflyerConversionDataBean appflyerConversionDataBean) {
        super();

        setAppflyerConversionDataBean(appflyerConversionDataBean);

    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.GA_USERBUY;
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }

    @Override
    public String getAssociatedObj() {


        // In this string ab_channel holds getChannel(), whereas getAbChannel returns the campaign,
        // and ab_clickid holds the transaction id. A null field is joined as the text "null", for
        // example "utm_source=null&...", which UtmSourceUtils.isAgencyEmpty counts as empty.
        return "utm_source="
                + mAppflyerConversionDataBean.mediaSource
                + "&ab_channel="
                + mAppflyerConversionDataBean.getChannel()
                + "&ab_clickid="
                + mAppflyerConversionDataBean.getTransaction_id();
    }

    @Override
    public String getUtmSource() {
        return mAppflyerConversionDataBean.mediaSource;
    }


    private void setAppflyerConversionDataBean(AppflyerConversionDataBean appflyerConversionDataBean) {
        this.mAppflyerConversionDataBean = appflyerConversionDataBean;
    }

    @Override
    public IConversionDataBean getAppflyerConversionDataBean() {
        return mAppflyerConversionDataBean;
    }

    @Override
    public String getAbChannel() {
        return mAppflyerConversionDataBean.campaign;
    }

    @Override
    public String getReferrer() {
        return mAppflyerConversionDataBean.getConversionDataJsonStr();
    }


    @Override
    public IBuyChannel.ChannelFrom getChannelFrom() {
        return IBuyChannel.ChannelFrom.AF;
    }

    @Override
    public String getAdClickId() {
        // The transaction id appears only in the associated string; this getter still returns
        // null.
        return null;
    }




}
