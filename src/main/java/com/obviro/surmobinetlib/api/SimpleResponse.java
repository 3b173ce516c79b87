/*
 * Holds one success flag parsed from a JSON reply. json2Item starts from false and replaces it
 * only when a non-null top-level success key is present: {"success":true} gives true, while empty
 * text, invalid JSON or {"result":0} give false.
 */
package com.obviro.surmobinetlib.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResponse {

    private Boolean success;

    public SimpleResponse(Boolean success) {
        this.success = success;
    }

    public static SimpleResponse json2Item(String content) {
        SimpleResponse response = new SimpleResponse(false);
        if (TextUtils.isEmpty(content)) {
            return response;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            if (!jsonObject.isNull("success")) {
                response = new SimpleResponse(jsonObject.optBoolean("success"));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return response;
    }

    /**
     * Never null when built by json2Item, though the constructor and setter accept null.
     */
    public Boolean succeed() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
