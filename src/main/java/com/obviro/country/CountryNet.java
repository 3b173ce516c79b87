/*
 * Fetches the country code from a remote endpoint and stores it through CountryManager. requestCn
 * builds a JSON body holding the package name, version code and Android ID, and passes it to
 * request. request encrypts the body with ENCRYPT_KEY, posts it asynchronously, decrypts the reply
 * and hands the plain text to a callback. The callback in requestCn reads the "country" field and
 * saves it along with the has-requested flag, which stops any further requests. Two static fields
 * are shared by all callers: DEBUG chooses the base URL, and lastTime limits attempts to one per
 * minute.
 */
package com.obviro.country;

import android.content.Context;
import android.text.TextUtils;

import com.dravidor.commerce.adtest.AdmobTestLog;
import com.dravidor.utils.AppUtils;
import com.dravidor.utils.SystemUtils;
import com.obviro.surmobinetlib.cache.NetInterfaceBase;
import com.obviro.surmobinetlib.util.EncryptUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CountryNet {


    /**
     * When true, getUrlBase returns the test base URL; it is set through CountryApi.setDebug.
     */
    private static boolean DEBUG = false;
    /**
     * 请求与应答的加密密钥
     */
    public static final String ENCRYPT_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    public static void setDEBUG(boolean DEBUG) {
        CountryNet.DEBUG = DEBUG;
    }

    public static String getUrlBase() {
        return DEBUG ? "http://test.api.example/outer-ad-control" :
                "http://ads.api.example";
    }

    /**
     * Time in milliseconds of the last dispatched request; the initial zero lets the first call
     * through.
     */
    private static long lastTime = 0;

    public static void requestCn(final Context context) {

        // A call within 60 000 ms of the last dispatch returns at once; lastTime is set only after
        // request has been called, so a failure while building the body does not start the
        // one-minute wait.
        if (System.currentTimeMillis() - lastTime < 1000 * 60) {
            AdmobTestLog.d("requestCn too fequence");
            return;
        }

        CountryManager manager = CountryManager.getInstance(context);

        // Once a reply has been saved this flag is true, and no request is made again, even after
        // the one-minute wait has passed.
        if (!manager.hasReqCn()) {

            JSONObject body = new JSONObject();
            try {
                String androidId;
                androidId = SystemUtils.getAndroidId(context);
                body.put("packageName", context.getPackageName());
                body.put("versionCode", AppUtils.getAppVersionCode(context, context.getPackageName()));
                body.put("userId", androidId);
                request("/common/getCountry", body, new NetInterfaceBase.InterfaceParsedCallback<String>() {
                    @Override
                    public void onRequestFinish(Response response, String result, Exception e) {
                        AdmobTestLog.i("CountryNet response body:" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // A null result, as on a failed request, or a reply without "country"
                            // throws here; the catch leaves both values unsaved, so a later call
                            // retries.
                            String simCountry = json.getString("country");

                            CountryManager.getInstance(context).savaCountry(simCountry);
                            // Saved after the country, so the flag is never set without a stored
                            // code.
                            CountryManager.getInstance(context).savaHasReqCn(true);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }


                    }
                });
                lastTime = System.currentTimeMillis();

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }


    }


    /**
     * 对body进行签名
     */
    public static String signBody(String body) {
        // Returns EncryptUtils.encrypt of the whole body under ENCRYPT_KEY, and request sends that
        // as the POST payload; a null body is encrypted as "".
        return EncryptUtils.encrypt(
                body == null ? "" : body, ENCRYPT_KEY);
    }


    private static void request(String path, Object body,
                                final NetInterfaceBase.InterfaceParsedCallback<String> responseCallback) {
        // An empty path sends nothing and never invokes the callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final String url = getUrlBase() + path;
        AdmobTestLog.i("CountryNet request url:" + url);
        String bodyStr = null;
        if (body != null) {
            try {
                bodyStr = body.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null body, or one whose toString throws, is sent as an empty string.
        if (bodyStr == null) {
            bodyStr = "";
        }
        AdmobTestLog.i("CountryNet request body:" + bodyStr);

        final String signBody = signBody(bodyStr);
        NetInterfaceBase.asyncPOST(url, signBody, new HashMap<String, String>(),
                new NetInterfaceBase.InterfaceOriginCallback() {
                    @Override
                    public void onRequestFinish(Response response, Exception e) {
                        // On a transport failure the callback receives a null result together with
                        // the exception.
                        if (e != null) {
                            try {
                                AdmobTestLog.e("CountryNet onRequestFinish: " + e.toString());
                                AdmobTestLog.e("CountryNet request body: " + signBody);
                            } catch (Exception e1) {

                            }
                            if (responseCallback != null) {
                                responseCallback.onRequestFinish(response, null, e);
                            }
                            return;
                        }

                        final ResponseBody body = response.body();
                        String resultBody = null;
                        if (body != null) {
                            try {
                                resultBody = body.string();
                                if (!TextUtils.isEmpty(resultBody)) {
                                    // Only a non-empty body is decrypted; if reading the body
                                    // throws, resultBody stays null.
                                    resultBody =
                                            EncryptUtils.decrypt(resultBody, ENCRYPT_KEY);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        boolean isSuccess = false;
                        if (body != null) {
                            try {
                                JSONObject json = new JSONObject(resultBody);
                                // Success means a non-null "result" equal to 0; it only decides
                                // whether an error is logged, and the callback gets the body
                                // either way.
                                if (!json.isNull("result") && json.optInt("result") == 0) {
                                    isSuccess = true;
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        if (!isSuccess) {
                            AdmobTestLog.e("CountryNet onRequestFinish: " + resultBody);
                        }


                        if (responseCallback != null) {
                            // Called with a null exception even when the server reported failure,
                            // so the caller must check the body itself.
                            responseCallback.onRequestFinish(response, resultBody, null);
                        } else {
                            AdmobTestLog.i("onRequestFinish: " + resultBody);
                        }

                    }
                });


    }
}
