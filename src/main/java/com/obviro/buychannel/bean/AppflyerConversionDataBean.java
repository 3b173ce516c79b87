package com.obviro.buychannel.bean;

import com.obviro.buychannel.kochava.IConversionDataBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * AppsFlyer conversion data, as its conversion listener hands it over. A missing key leaves its
 * field null.
 */
public class AppflyerConversionDataBean implements IConversionDataBean {

    private static final String MEDIA_SOURCE = "media_source";
    private static final String AGENCY = "agency";
    private static final String CAMPAIGN = "campaign";
    private static final String CAMPAIGN_ID = "campaign_id";
    private static final String CHANNEL = "af_channel";
    private static final String SITE = "af_siteid";
    private static final String CREATIVE = "af_ad";
    private static final String TRANSACTION_ID = "transaction_id";

    public String mediaSource;
    public String agency;
    public String campaign;
    private String mCampaignId;
    private String mChannel;
    private String mSite;
    private String mCreative;
    private String mTransactionId;
    private String mConversionDataJsonStr;

    public AppflyerConversionDataBean(Map<String, ?> conversionData) {
        JSONObject json = new JSONObject(conversionData);
        mConversionDataJsonStr = json.toString();
        mediaSource = json.optString(MEDIA_SOURCE, null);
        agency = json.optString(AGENCY, null);
        campaign = json.optString(CAMPAIGN, null);
        mCampaignId = json.optString(CAMPAIGN_ID, null);
        mChannel = json.optString(CHANNEL, null);
        mSite = json.optString(SITE, null);
        mCreative = json.optString(CREATIVE, null);
        mTransactionId = json.optString(TRANSACTION_ID, null);
    }

    public String getChannel() {
        return mChannel;
    }

    public String getTransaction_id() {
        return mTransactionId;
    }

    @Override
    public String getSite() {
        return mSite;
    }

    @Override
    public String getCreative() {
        return mCreative;
    }

    @Override
    public String getCampaignid() {
        return mCampaignId;
    }

    @Override
    public String getConversionDataJsonStr() {
        return mConversionDataJsonStr;
    }

    /**
     * The media source the user came from.
     */
    @Override
    public String getUtmSource() {
        return mediaSource;
    }

    @Override
    public String getCampaign() {
        return campaign;
    }
}
