package com.obviro.buychannel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The buy channel MultiSpManager stores, kept as JSON. Without a stored channel the bean is empty.
 */
public class BuyChannelBean {

    private static final String USER_TYPE = "user_type";

    private JSONObject mJson = new JSONObject();

    BuyChannelBean(String json) {
        if (json != null) {
            try {
                mJson = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    static String toJson(IBuyChannel buyChannel) {
        Map<String, String> values = new HashMap<>();
        values.put(USER_TYPE, String.valueOf(buyChannel.getUserType()));
        values.put("second_user_type", String.valueOf(buyChannel.getSecondUserType()));
        values.put("channel_from", String.valueOf(buyChannel.getChannelFrom()));
        values.put("utm_source", buyChannel.getUtmSource());
        values.put("ab_channel", buyChannel.getAbChannel());
        values.put("associated_obj", buyChannel.getAssociatedObj());
        values.put("referrer", buyChannel.getReferrer());
        return new JSONObject(values).toString();
    }

    /**
     * True once a channel has been stored.
     */
    public boolean isSuccessCheck() {
        return mJson.has(USER_TYPE);
    }

    /**
     * The stored UserTypeInfo.UserType name, "" when nothing is stored.
     */
    public String getUserType() {
        return mJson.optString(USER_TYPE);
    }
}
