/*
 * Resolves the device's country code from a value cached in preferences, then from the SIM card,
 * and then, depending on the entry point, from the device locale or a background network lookup.
 * Every SIM lookup goes through CountryManager: a non-empty cached value wins, and a newly read
 * SIM country is saved so later calls return it directly. getSimCountry alone starts
 * CountryNet.requestCn when nothing is known and returns "AA" in the meantime; the network reply
 * later fills the same cache.
 */
package com.obviro.country;

import android.content.Context;
import android.text.TextUtils;

import com.dravidor.utils.LocalUtil;

public class CountryApi {

    /**
     * Switches CountryNet between its test and production base URLs.
     */
    public static void setDebug(boolean debug) {
        CountryNet.setDEBUG(debug);
    }

    public static String getCountry(Context context) {
        // Uses the locale country only when neither the cache nor the SIM yields a country;
        // otherwise the inner lookup runs a second time to supply the result.
        return TextUtils.isEmpty(
                getSimCountryInner(context)) ? LocalUtil.getLocalCountry(context) : getSimCountryInner(
                context);
    }

    /**
     * Returns "" rather than a locale guess when neither the cache nor the SIM gives a country.
     */
    public static String getCountryNoLocal(Context context) {
        return getSimCountryInner(context);
    }

    public static String getSimCountry(Context context) {
        String lastCountry = CountryManager.getInstance(context).getSpCountry();
        if (!TextUtils.isEmpty(lastCountry)) {
            CounrtyLogUtil.d("already confirm sim country:" + lastCountry);
            return lastCountry;
        }
        String country =
                "";
        if (LocalUtil.hasSimCard(context)) {
            country = LocalUtil.getSIMCountry(context);
            CounrtyLogUtil.d("get sim country:" + country);
        }

        if (!TextUtils.isEmpty(country)) {
            CounrtyLogUtil.d("commit sim country:" + country);
            CountryManager.getInstance(context).savaCountry(country);
            return country;
        }

        // Runs asynchronously and its reply only reaches the cache, so this call still returns
        // "AA" and a later call may find the fetched country.
        CountryNet.requestCn(context);

        return "AA";
    }

    public static CountryBean getCountryBean(Context context) {
        String country = getSimCountryInner(context);

        // The boolean is true when the code came from the cache or the SIM, and false when it came
        // from the locale fallback.
        return TextUtils.isEmpty(country) ? new CountryBean(false,
                LocalUtil.getLocalCountry(context)) : new CountryBean(true,
                country);
    }

    private static String getSimCountryInner(Context context) {
        String lastCountry = CountryManager.getInstance(context).getSpCountry();
        if (!TextUtils.isEmpty(lastCountry)) {
            CounrtyLogUtil.d("already confirm sim country:" + lastCountry);
            return lastCountry;
        }
        String country = "";
        if (LocalUtil.hasSimCard(context)) {
            country = LocalUtil.getSIMCountry(context);
            CounrtyLogUtil.d("get sim country:" + country);
        }
        if (!TextUtils.isEmpty(country)) {
            CounrtyLogUtil.d("commit sim country:" + country);
            CountryManager.getInstance(context).savaCountry(country);

            return country;
        }
        return "";
    }


}
