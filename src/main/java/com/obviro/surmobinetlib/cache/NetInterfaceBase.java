/*
 * Sends HTTP POST and GET requests through OkHttp and turns JSON response bodies into fastjson
 * objects or typed lists. asyncPOST and syncGET share one static client. setHttpClient replaces
 * that client; setCache replaces it with a client built from scratch that adds RetryIntercepter
 * and EnhancedCacheInterceptor, so whichever of the two runs last decides the client. The async
 * path serializes a parameter map to JSON, posts it, and reports the outcome through
 * InterfaceOriginCallback. The sync paths return the Response, or null after logging a failure.
 * parseResponse and parseListFromMapResponse work on a body string the caller has already read.
 */
package com.obviro.surmobinetlib.cache;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基本网络访问接口
 * 
 */
public class NetInterfaceBase {
    public static final String LOG_TAG = "FLNetworkInterface";
    public static final String EXCEPTION_RESPONSE_EMPTY = "EXCEPTION_RESPONSE_EMPTY";
    public static final String EXCEPTION_RESPONSE_CODE = "EXCEPTION_RESPONSE_CODE";
    public static final String EXCEPTION_UNEXPECTED_RESULT_CODE = "EXCEPTION_UNEXPECTED_RESULT_CODE";
    public static final String EXCEPTION_UNEXPECTED_PARAMS = "EXCEPTION_UNEXPECTED_PARAMS";
    private static final String TAG = "NetInterfaceBase";
    /**
     * Shared by asyncPOST and syncGET but not by syncPOST; it starts as a plain client with no
     * cache and no interceptors.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Null until setCache runs; EnhancedCacheInterceptor is only put into a client by setCache,
     * after this field is assigned.
     */
    private static EnhanceCache enhanceCache = null;
    /**
     * Passes each request on unchanged and hands the resulting response to enhanceCache.put before
     * returning it. It is added after RetryIntercepter, so it runs inside the retry loop and sees
     * the response of every attempt, failed ones included.
     */
    private static final Interceptor EnhancedCacheInterceptor = new Interceptor() {

		@Override
		public okhttp3.Response intercept(Chain chain) throws IOException {
			okhttp3.Response response = chain.proceed(chain.request()) ;
			enhanceCache.put(response) ;
			return response ;
		}
	};

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void setHttpClient(OkHttpClient httpClient) {
        NetInterfaceBase.httpClient = httpClient;
    }

    /**
     * A null cache is ignored and leaves the current client as it is. Otherwise the client is
     * rebuilt from a fresh builder, so any client given earlier to setHttpClient is dropped;
     * application interceptors run in the order added, so the retry step wraps the enhanced-cache
     * step.
     */
    public static void setCache(Cache cache) {
        if (cache != null) {
            enhanceCache = new EnhanceCache(cache.directory(), cache.maxSize()) ;
            httpClient = new OkHttpClient.Builder().cache(cache).addInterceptor(new RetryIntercepter(3)).addInterceptor(EnhancedCacheInterceptor).build();
        }
    }

    /**
     * 初始化addInterceptor(new RetryIntercepter(3))
     *
     */
    public static class RetryIntercepter implements Interceptor {
        public int maxRetry;//最大重试次数

        public RetryIntercepter(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        /**
         * Re-sends the same request while the response is not 2xx, up to maxRetry extra times:
         * with maxRetry 3 and a server that keeps answering 500, the request goes out 4 times and
         * the fourth 500 is returned. An IOException from proceed is not caught, so it ends the
         * loop and reaches the caller.
         */
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // counted per request: each request gets its own retries
            int retryNum = 0;
            System.out.println("retryNum=" + retryNum);
            okhttp3.Response response = chain.proceed(request);
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                System.out.println("retryNum=" + retryNum);
                // the refused answer is closed so its connection is freed for the retry
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }

    public interface InterfaceOriginCallback {
        void onRequestFinish(okhttp3.Response response, Exception e);
    }

    /**
     * 每个请求要求返回值类型不同，需要扩展实现
     *
     * @param <T>
     */
    public interface InterfaceParsedCallback<T> {
        void onRequestFinish(okhttp3.Response response, T entity, Exception e);
    }

    /**
     * Copies each header entry onto the connection with setRequestProperty, which replaces any
     * value already set for that key; a null connection or a null or empty map changes nothing.
     */
    private static void setRequestHeader(HttpURLConnection con, Map<String, String> headers) {
        if (con == null) {
            return;
        }
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                con.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }


    /**
     * 异步POST请求接口
     *
     * @param url
     * @param params
     * @param headers
     * @param responseCallback
     */
    public static void asyncPOST(String url, Map<String, Object> params, Map<String, String> headers, InterfaceOriginCallback responseCallback) {
        // Delegates with timeout 0 seconds, which becomes Cache-Control max-age=0 on the request.
        asyncPOST(url, params, headers, 0, TimeUnit.SECONDS, responseCallback);
    }

    public static void asyncPOST(String url, Map<String, Object> params, Map<String, String> headers, int timeout, TimeUnit timeUnit, InterfaceOriginCallback responseCallback) {
        // A null or empty map is sent as the JSON text {} rather than as an empty body.
        String objectStr = JSON.toJSONString(params == null || params.size() == 0 ? new HashMap<String, Object>() : params);
        asyncPOST(url, objectStr, headers, timeout, timeUnit, responseCallback);
    }

    public static void asyncPOST(String url, String paramJsonStr, Map<String, String> headers, InterfaceOriginCallback responseCallback) {
        asyncPOST(url, paramJsonStr, headers, 0, TimeUnit.SECONDS, responseCallback) ;
    }

    /**
     * 异步POST请求接口
     *
     * @param url
     * @param paramJsonStr
     * @param headers
     * @param timeout
     * @param timeUnit
     * @param responseCallback
     */
    public static void asyncPOST(String url, String paramJsonStr, Map<String, String> headers, int timeout, TimeUnit timeUnit
            , InterfaceOriginCallback responseCallback) {
        if(paramJsonStr == null) {
            paramJsonStr = "" ;//参数不能为null
        }
        // With a null media type the body carries no Content-Type of its own and the string is
        // encoded as UTF-8, so any content type has to come from headers.
        RequestBody body=RequestBody.create(null, paramJsonStr) ;
        // The built Headers replace all headers on the request builder; the cacheControl call
        // after it then sets the Cache-Control header on top of them.
        Headers headerObjects = Headers.of(headers) ;
        // timeout is not a connection or read timeout here: it only sets the max-age the request
        // accepts from a cached response.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headerObjects)
                .cacheControl(new CacheControl.Builder().maxAge(timeout, timeUnit).build())
                .build();

        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // isInstance is false for a null callback, so a request sent without one still
                // runs but nothing is reported.
                if (InterfaceOriginCallback.class.isInstance(responseCallback)) {
                    responseCallback.onRequestFinish(null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
				if (InterfaceOriginCallback.class.isInstance(responseCallback)) {
					// Only status 200 counts as success; a 201 or 204, for example, goes to the
					// branch that reports an exception.
					if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
						try {
							// If the callback itself throws, the exception is logged and the same
							// callback is invoked a second time with the same response and that
							// exception.
							responseCallback.onRequestFinish(response, null);
						} catch (Exception e) {
							Log.e(LOG_TAG, "request felink interface error: "+e.toString());
							responseCallback.onRequestFinish(response, e);
						}
					} else if(response != null) {
                        // The exception message is just the status code, for example "404". The
                        // response is handed over open; nothing here closes it.
                        responseCallback.onRequestFinish(response, new Exception("" + response.code()));
                    } else {
                        responseCallback.onRequestFinish(response, new Exception(EXCEPTION_RESPONSE_CODE));
                    }
                }
            }
        });
    }

    /**
     * 同步请求接口
     *
     * @param url
     * @param params
     * @param headers
     * @return
     */
    public static okhttp3.Response syncPOST(String url, Map<String, Object> params, Map<String, String> headers) {
        // As in asyncPOST, null or empty params are sent as {}.
        String objectStr = JSON.toJSONString(params == null || params.size() == 0 ? new HashMap<String, Object>() : params);
        return syncPOST(url, objectStr, headers);
    }

    public static okhttp3.Response syncPOST(String url, String paramJsonStr, Map<String, String> headers) {
        if(paramJsonStr == null) {
            paramJsonStr = "" ;//请求参数不能为null
        }
        // A fresh client for each call, so the shared client's cache, retries and enhanced-cache
        // interceptor do not apply to synchronous POSTs, and no Cache-Control is set.
        OkHttpClient client = new OkHttpClient();
        RequestBody body=RequestBody.create(null, paramJsonStr) ;
        Headers headerObjects = Headers.of(headers) ;
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headerObjects)
                .build();

        okhttp3.Response response = null;

        // Any exception, a network IOException included, is logged and leaves response null, so
        // callers must check for null; a returned response is the caller's to read and close.
        try {
            response = client.newCall(request).execute();

        } catch (Exception e) {
            Log.e(LOG_TAG, "get http data error: " + e.toString());
        }
        return response;
    }

    /**
     * Uses the shared client, so a cache and retries set up by setCache apply here; returns null
     * after logging if execute throws.
     */
    public static okhttp3.Response syncGET(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        okhttp3.Response response = null;
        try {
            response = httpClient.newCall(request).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "get http data error: " + e.toString());
        }
        return response;
    }

    /**
     * Null or empty text gives null without parsing; other text goes to fastjson, whose parse
     * errors are not caught here.
     */
    public static JSONObject parseResponse(String responseBody) {
        if (responseBody != null && !responseBody.isEmpty()) {
            return JSON.parseObject(responseBody);
        } else {
            return null;
        }
    }

    /**
     * Reads the value under dataKey, which must be a JSON array, and converts it to a List of cls
     * by writing it back to JSON text and parsing that text as an array of cls; a null or empty
     * body or an absent key gives null.
     */
    public static <T> List<T> parseListFromMapResponse(String responseBody, String dataKey, Class<T> cls) {
        JSONObject jsonObject = parseResponse(responseBody);
        if (jsonObject != null) {
            JSONArray array = (JSONArray) jsonObject.get(dataKey);
            if (array != null) {
                return JSON.parseArray(JSON.toJSONString(array), cls);
            }
        }
        return null;
    }

}
