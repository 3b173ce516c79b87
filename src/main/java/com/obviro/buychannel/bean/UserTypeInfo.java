package com.obviro.buychannel.bean;

/**
 * User type values of a buy channel.
 */
public class UserTypeInfo {

    /**
     * Picks the set BuyChannelSetter saves a channel with.
     */
    public enum UserType {
        apkbuy,
        userbuy,
        organic
    }

    /**
     * What the Kochava and AppsFlyer strategies decide.
     */
    public enum SecondUserType {
        ORGNIC,
        GA_USERBUY,
        FB_AUTO,
        FB_NOTAUTO,
        ADWORDS_AUTO,
        ADWORDS_NOTAUTO,
        GOOGLE_SEARCH
    }

    /**
     * Ad channel names, used through toString.
     */
    public enum UserChannel {
        adw,
        fb
    }
}
