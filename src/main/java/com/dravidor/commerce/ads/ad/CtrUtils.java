/*
 * Decides whether the current local time falls inside a daily window given as a string such as
 * "08:30,22:00".
 */
package com.dravidor.commerce.ads.ad;

import android.text.TextUtils;

import com.dravidor.utils.LogUtils;
import com.dravidor.utils.TimeUtls;

import java.util.Arrays;
import java.util.List;

/*
 *  时间过滤
 * */
public class CtrUtils {


    public static boolean checkRequestTimeAllowed(String requestTime) {
        LogUtils.d("myl","request time allowed: "+requestTime);
        if (TextUtils.isEmpty(requestTime)) {
            return false;
        }

        // Each bound's hour and minute digits are joined and compared as numbers. "08:30,22:00"
        // gives 830 and 2200, and a current time of 13:05 gives 1305, which lies inside because
        // both bounds are inclusive.
        List<String> timeRange = Arrays.asList(requestTime.split(","));

        if (timeRange.isEmpty()) {
            return false;
        }

        // A missing part (no comma or no colon) or a non-numeric one is caught here and yields false.
        try {
            String[] strStart = timeRange.get(0).split(":");
            String strStartHM = strStart[0]+strStart[1];

            String[] strEnd = timeRange.get(1).split(":");
            String strEndHM = strEnd[0]+strEnd[1];

            String strCurHour = TimeUtls.timeFormat(System.currentTimeMillis());
            String strCur [] = strCurHour.split(":");
            String strCurHourHM = strCur[0]+strCur[1];
            Integer curHourHM = Integer.parseInt(strCurHourHM);

            // Start must not exceed end, and minutes need two digits, since "8:5" reads as 85.
            if (curHourHM >= Integer.parseInt(strStartHM) && curHourHM <= Integer.parseInt(strEndHM)) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }
}
