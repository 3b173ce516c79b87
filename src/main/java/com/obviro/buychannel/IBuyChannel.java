/*
 * Describes one attributed install. It gives the user type and second user type that decide how
 * the install is stored, the source that attributed it, and the raw and derived campaign fields.
 * Two enums map channel kinds and attribution sources to the lowercase strings that are stored or
 * sent.
 */
package com.obviro.buychannel;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.IConversionDataBean;

/**
 * UserBuy type definition
 */

public interface IBuyChannel {


    /**
     * UserBuy type
     */
    enum BuychannelType {
        FB("fb"),
        ADWORDS("adwords"),
        ADWORDS_GDN("adwords_gdn"),
        UNKNOWN_BUYCHANNEL("unknown_buychannel");

        private String mValue;

        BuychannelType(String value) {
            this.mValue = value;
        }

        /**
         * Returns the lowercase tag; for example, ADWORDS_GDN gives "adwords_gdn", which
         * AdmobGdnBuychannel returns as its utm_source.
         */
        public String getValue() {
            return mValue;
        }
    };

    /**
     * Channel Source
     */
    enum ChannelFrom {
        AF("appflyer"),
        GP("google"),
        APK("apk"),
        KC("kochava");

        private String mValue;

        ChannelFrom(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    };

    /**
     * BuyChannelSetter reads this to choose which save strategy stores the channel.
     */
    UserTypeInfo.UserType getUserType();

    /**
     * get origin buychannel  info
     */
    IConversionDataBean getAppflyerConversionDataBean();

    String getUtmSource();

    String getAbChannel();

    String getAdClickId();

    String getAssociatedObj();

    String getReferrer();

    UserTypeInfo.SecondUserType getSecondUserType();

    /**
     * channel of ad
     */
    String getChannel();

    ChannelFrom getChannelFrom();


}
