/*
 * Reads single values out of a referrer string made of key=value pairs joined by "&". Each getter
 * splits the referrer on "&" and takes the first piece that contains its key. It then splits that
 * piece on "=" and returns the second part, or "" when the referrer is empty or no piece yields a
 * value. isAgencyEmpty treats the text "null" like an empty value.
 */
package com.obviro.buychannel;

import android.text.TextUtils;

public class UtmSourceUtils {

    /**
     * get utm_source form referrer
     */
    public static String getUtmSource(String referrer) {
        String[] splits;
        if (!TextUtils.isEmpty(referrer)) {
            splits = referrer.split("&");
            if (null != splits && splits.length >= 0) {
                for (String s : splits) {
                    // Matching uses contains, not an exact key test. For "a=1&utm_source=fb&x=y",
                    // the second piece matches and "fb" is returned.
                    if (null != s
                            && s.contains("utm_source")) {
                        splits = s.split("=");
                        if (null != splits && splits.length > 1) {
                            // Only the text between the first and second "=" is returned, so
                            // "utm_source=a=b" gives "a".
                            return splits[1];
                        }
                    }
                }
            }
        }

        // An empty string rather than null comes back when nothing matches, so callers can test
        // the result with isEmpty.
        return "";
    }

    /**
     * get ab_clickid form referrer
     */
    public static String getAdClickid(String referrer) {
        String[] splits;
        if (!TextUtils.isEmpty(referrer)) {
            splits = referrer.split("&");
            if (null != splits && splits.length >= 0) {
                for (String s : splits) {
                    if (null != s
                            && s.contains("ab_clickid")) {
                        splits = s.split("=");
                        if (null != splits && splits.length > 1) {
                            return splits[1];
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * get ab_channel orm referrer
     */
    public static String getAdChannel(String referrer) {
        String[] splits;
        if (!TextUtils.isEmpty(referrer)) {
            splits = referrer.split("&");
            if (null != splits && splits.length >= 0) {
                for (String s : splits) {
                    if (null != s
                            && s.contains("ab_channel")) {
                        splits = s.split("=");
                        if (null != splits && splits.length > 1) {
                            return splits[1];
                        }
                    }
                }
            }
        }

        return "";
    }


    public static boolean isAgencyEmpty(String agency) {
        // The comparison ignores case, so "NULL" and "Null" count as empty, just like null and "".
        return TextUtils.isEmpty(agency) || agency.equalsIgnoreCase("null");
    }
}
