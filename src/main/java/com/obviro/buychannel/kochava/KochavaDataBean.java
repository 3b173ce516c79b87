/*
 * Holds attribution values parsed from a JSON string, together with the raw string, and exposes
 * them through the IConversionDataBean getters. The static parseKochavaDataBean fills the fields;
 * the public constructor leaves every field empty.
 */
package com.obviro.buychannel.kochava;

import org.json.JSONException;
import org.json.JSONObject;

public class KochavaDataBean implements IConversionDataBean {


    private static final String DATA = "data";
    private static final String NETWORK = "network";
    private static final String ATTRIBUTION = "attribution";

    private static final String SITE = "site";
    private static final String CAMPAIGN_ID = "campaignid";
    private static final String TRACKER = "tracker";
    private static final String GOOGLE_PROPERTY = "google_property";
    private static final String CREATIVE = "creative";


    /**
     * Every field starts as an empty string, so all getters except getCampaign return non-null
     * even when a key is absent or parsing fails.
     */
    private String campaignId = "";
    private String utm_source = "";
    private String kochavaData = "";
    private String site = "";
    private String network = "";
    private String google_property = "";
    private String creative = "";

    public String getGoogle_property() {
        return google_property;
    }

    public String getNetwork() {
        return network;
    }

    @Override
    public String getSite() {
        return site;
    }

    @Override
    public String getCreative() {
        return creative;
    }

    public static KochavaDataBean parseKochavaDataBean(String kochavaData) {
        KochavaDataBean kochavaDataBean = new KochavaDataBean();
        // Stored before parsing, so getConversionDataJsonStr returns the input even when it is not
        // valid JSON.
        kochavaDataBean.kochavaData = kochavaData;
        try {
            JSONObject jsonObject = new JSONObject(kochavaData);
            // The tracker key feeds utm_source, and optString gives an empty string for a missing
            // key. For example, input with only tracker t1 and site s1 gives getUtmSource t1,
            // getSite s1, and empty values for the rest.
            String utmSource = jsonObject.optString(TRACKER);
            String campaignId = jsonObject.optString(CAMPAIGN_ID);
            String googleProperty = jsonObject.optString(GOOGLE_PROPERTY);

            String site = jsonObject.optString(SITE);
            String network = jsonObject.optString(NETWORK);
            String creative = jsonObject.optString(CREATIVE);


            kochavaDataBean.google_property = googleProperty;
            kochavaDataBean.campaignId = campaignId;
            kochavaDataBean.utm_source = utmSource;


            kochavaDataBean.site = site;
            kochavaDataBean.network = network;
            kochavaDataBean.creative = creative;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return kochavaDataBean;
    }

    public KochavaDataBean() {
    }

    @Override
    public String getCampaignid() {
        return campaignId;
    }

    @Override
    public String getConversionDataJsonStr() {
        return kochavaData;
    }

    @Override
    public String getUtmSource() {
        return utm_source;
    }

    @Override
    public String getCampaign() {
        return null;
    }
}
