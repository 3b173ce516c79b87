package com.obviro.utils;

import android.content.Context;

import com.obviro.floatsdk.FloatUtils;

public class ProcessUtils {

    /** 前台进程(最近使用的 app)的包名 */
    public static String getForegroundProcessName(Context context) {
        return FloatUtils.getTopPackageName(context);
    }
}
