/*
 * Posts data to the server asynchronously. request joins the base URL chosen by NetApiParam with a
 * path, turns the content into a string, encrypts it with NetApiParam.signBody and posts it
 * through NetInterfaceBase.asyncPOST with an empty header map. On failure the callback gets the
 * exception and a null body. Otherwise it gets the response text, which is logged as an error
 * unless its top-level result field is 0. submitStatistic wraps request for the /statistic path
 * and turns the text into a SimpleResponse.
 */
package com.obviro.surmobinetlib.api;

import android.text.TextUtils;

import com.dravidor.utils.LogUtils;
import com.obviro.surmobinetlib.cache.NetInterfaceBase;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetApiAsync extends NetInterfaceBase {

    private static final String TAG = "NetApiAsync";

    /**
     * The array's toString output becomes the request body; callback may be null, in which case
     * the result is dropped.
     */
    public static void submitStatistic(JSONArray jsonArray, final InterfaceParsedCallback<SimpleResponse> callback) {
        request("/statistic", jsonArray, new InterfaceParsedCallback<String>() {
            @Override
            public void onRequestFinish(Response response, String parseResult, Exception exception) {
                if (callback != null) {
                    // A null or unparsable body still yields a non-null SimpleResponse whose flag
                    // is false, so callers on the failure path receive an item as well as the
                    // exception.
                    callback.onRequestFinish(response, SimpleResponse.json2Item(parseResult), exception);
                }
            }
        });
    }

    //path, 是拼在baseurl 后面的 路径, example: /hello
    public static void request(String path, final Object content, final InterfaceParsedCallback<String> responseCallback) {
        // A null or empty path returns without sending anything and without calling the callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // For example, path "/statistic" with DEBUG false gives the release base URL followed by
        // "/statistic".
        String url = NetApiParam.getUrlBase() + path;
        String postBody = null;
        if (content != null) {
            try {
                postBody = content.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null content is sent as the encryption of an empty string, so a body is always posted.
        final String finalBody = NetApiParam.signBody(postBody == null ? "" : postBody);

        NetInterfaceBase.asyncPOST(url, finalBody, new HashMap(), new InterfaceOriginCallback() {
            @Override
            public void onRequestFinish(Response response, Exception e) {
                if (e != null) {
                    // Any exception thrown while reading request or response details for these
                    // logs is swallowed, so the callback below still runs.
                    try {
                        LogUtils.e(TAG, "lxb onRequestFinish: " + e.toString());
                        LogUtils.e(TAG, "lxb request url: " + response.request().url().toString());
                        LogUtils.e(TAG, "lxb request header: " + response.request().headers().toString());
                        LogUtils.e(TAG, "lxb request body: " + finalBody);
                        LogUtils.e(TAG, "lxb response header: " + response.headers().toString());
                    } catch (Exception ee) {
                        // ignore.
                    }

                    if (responseCallback != null) {
                        responseCallback.onRequestFinish(response, null, e);
                    }
                } else {
                    ResponseBody responseBody = response.body();
                    String body = null;
                    if (responseBody != null) {
                        try {
                            // OkHttp's string() consumes the body stream, so it is read once here
                            // and the text is reused for parsing, logging and the callback.
                            body = responseBody.string();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                    boolean isSucceed = false;
                    if (responseBody != null) {
                        try {
                            // Success means the top-level result key exists and equals 0:
                            // {"result":0} succeeds, while {"result":1} or a reply without result
                            // stays false.
                            JSONObject jsonObject = new JSONObject(body);
                            if (!jsonObject.isNull("result")) {
                                isSucceed = jsonObject.optInt("result") == 0;
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }

                    // isSucceed only decides the log level; the body is passed on with a null
                    // exception either way.
                    if (!isSucceed) {
                        LogUtils.e(TAG, "lxb onRequestFinish: " + body);
                    }
                    if (responseCallback != null) {
                        responseCallback.onRequestFinish(response, body, null);
                    } else {
                        LogUtils.i(TAG, "lxb onRequestFinish: " + body);
                    }
                }
            }
        });
    }
}
