/*
 * Singleton that gathers device and app parameters in init and serves them to request code.
 * getNetApiCommonJson builds the common JSON fields, getUrlBase picks the server base from the
 * DEBUG flag, and signBody encrypts a body with the build key. init must run before the fields are
 * read; otherwise they are null and channel is 0. The advertising id comes from preferences or
 * from a background lookup that fills gadid later.
 */
package com.obviro.surmobinetlib.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dravidor.app_base.logic.PreferencesManager;
import com.dravidor.app_base.util.ThreadUtil;
import com.f2prateek.rx.preferences2.Preference;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obviro.country.CountryApi;
import com.obviro.surmobinetlib.BuildConfig;
import com.obviro.surmobinetlib.util.ChannelUtil;
import com.obviro.surmobinetlib.util.DateTransformer;
import com.obviro.surmobinetlib.util.EncryptUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NetApiParam {

    private static final NetApiParam ourInstance = new NetApiParam();

    private static final String URL_BASE = BuildConfig.BASE_URL;
    private static final String URL_BASE_DEBUG = BuildConfig.BASE_URL_TEST;
    /**
     * Public and non-final, so it can be flipped at runtime; getUrlBase reads it on every call, so
     * a change applies to later requests.
     */
    public static boolean DEBUG = BuildConfig.DEBUG;

    private int channel;
    private String packageName;
    private String androidId;
    /**
     * Volatile because the background lookup in requestGPId writes it while other threads read it
     * in getNetApiCommonJson.
     */
    private volatile String gadid;
    private String vn;
    private String vc;
    private String language;
    private String sim;
    private String country;

    public static NetApiParam getInstance() {
        return ourInstance;
    }

    private NetApiParam() {
    }

    public static void init(Context context) {
        getInstance().initParams(context);
    }

    public static String getUrlBase() {
        if (DEBUG) {
            return URL_BASE_DEBUG;
        }

        return URL_BASE;
    }

    /**
     * Builds a new object on each call, with pno supplied by the caller and ct set to the current
     * time in milliseconds. JSONObject.put with a null value removes the key, so fields not yet
     * set by init are left out. ad_id stays "" until the background advertising-id lookup
     * finishes.
     */
    public JSONObject getNetApiCommonJson(int pno) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pno", pno);
            jsonObject.put("prd_id", packageName);
            jsonObject.put("user_id", androidId);
            jsonObject.put("ad_id", gadid);
            jsonObject.put("country", country);
            jsonObject.put("channel", channel);
            jsonObject.put("vc", vc);
            jsonObject.put("vn", vn);
            jsonObject.put("ct", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void initParams(Context context) {
        channel = ChannelUtil.getChannelInt(context);
        packageName = initPackageName(context);
        androidId = initAndroidId(context);
        gadid = requestGPId(context);
        vc = getVersionCode(context);
        vn = getVersionName(context);
        language = getSystemLanguage();
        sim = getSIMCountry(context);
        country = CountryApi.getCountry(context);
    }

    /**
     * A null body is encrypted as the empty string.
     */
    public static String signBody(String body) {
        return EncryptUtils.encrypt(body == null ? "" : body, BuildConfig.ENCRYPT_KEY);
    }

    private String initPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns "" when context is null or the system returns no id.
     */
    private String initAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return androidId == null ? "" : androidId;
    }

    private String requestGPId(final Context context) {
        // The advertising id is cached in preferences under the key "ANDROID_ID"; a non-empty
        // cached value is returned at once.
        final Preference<String> adIdRef = new PreferencesManager(context).getString("ANDROID_ID", "");
        String adId = adIdRef.get();
        if (!TextUtils.isEmpty(adId)) {
            return adId;
        }

        // On a cache miss the blocking Play services lookup runs off the calling thread and this
        // method returns "". A successful result is written to both the preference and gadid, so
        // later init calls hit the cache.
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (info != null && !TextUtils.isEmpty(info.getId())) {
                        adIdRef.set(info.getId());
                        gadid = info.getId();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        return "";
    }

    private String getVersionName(Context context) {
        String versionName = null;
        try {
            // Both version lookups lock PackageManager.class, so they never run at the same time
            // as each other.
            synchronized (PackageManager.class) {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionName == null ? "" : versionName;
    }

    private String getVersionCode(Context context) {
        String versionCode = null;
        try {
            synchronized (PackageManager.class) {
                // The int code becomes a string, e.g. 42 gives "42"; any failure yields "".
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionCode == null ? "" : versionCode;
    }

    private String getSIMCountry(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService
                            (Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
            // ignore.
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "";
        }
        // An empty or missing SIM country becomes "", so toLowerCase never sees null.
        return countryCode.toLowerCase();
    }

    private String getLocalCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        String country = config.locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            country = "";
        }
        return country.toLowerCase();
    }

    private String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "";
        }
        // Lowercased language code from the default locale, or "" when it is empty.
        return language.toLowerCase();
    }

    private String getCurrentTime() {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return DateTransformer.dateTransformBetweenTimeZone(Calendar.getInstance().getTime(), formatter, TimeZone.getDefault(), TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Returns the value stored by the last init, or null if init has not run.
     */
    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }
}
