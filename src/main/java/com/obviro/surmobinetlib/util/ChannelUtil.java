/*
 * Reads the CHANNEL_FROM manifest meta-data of the running app once, keeps it in a static field,
 * and offers it as text or as a positive integer.
 */
package com.obviro.surmobinetlib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ChannelUtil {
    /**
     * Null means not yet looked up. After the first lookup it holds the text, or "" when the value
     * is missing or the lookup failed, so the package manager is asked only once.
     */
    private static String sChanel ;
    private static final String CHANNEL_META = "CHANNEL_FROM" ;

    public static String getChannel(Context context){
        if(sChanel != null){
            return sChanel;
        }else{
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA );
                // Meta-data of any type goes through String.valueOf, so an integer value 5 is read
                // as "5".
                Object channelValue = appInfo.metaData == null ? null : appInfo.metaData.get(CHANNEL_META);
                sChanel = channelValue == null ? null : String.valueOf(channelValue);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(sChanel == null){
                sChanel = "" ;
            }
            return sChanel ;
        }
    }

    /**
     * 获取下载渠道，没有默认是1
     * @param context
     * @return
     */
    public static int getChannelInt(Context context){
        String channelStr = getChannel(context) ;
        int channelInt = 0 ;
        if(!TextUtils.isEmpty(channelStr)){
            try {
                channelInt = Integer.parseInt(channelStr) ;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Empty, non-numeric or non-positive text falls back to 1: "12" gives 12, while "abc" and
        // "-3" both give 1.
        if(channelInt <= 0){
            channelInt = 1 ;//字符串不合法，给默认值
        }
        return channelInt ;
    }
}
