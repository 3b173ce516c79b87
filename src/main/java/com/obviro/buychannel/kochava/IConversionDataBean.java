package com.obviro.buychannel.kochava;

/**
 * Conversion data a channel is built from (Kochava or AppsFlyer).
 */
public interface IConversionDataBean {

    String getSite();

    String getCreative();

    String getCampaignid();

    /**
     * The raw conversion JSON, used as the channel's referrer.
     */
    String getConversionDataJsonStr();

    String getUtmSource();

    String getCampaign();
}
