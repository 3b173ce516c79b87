package com.dravidor.utils;

import android.util.Log;

/**
 * android.util.Log behind a show switch.
 */
public class LogUtils {
    private static boolean sShowLog = false;

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }

    public static boolean isShowLog() {
        return sShowLog;
    }

    public static void v(String tag, String msg) {
        if (sShowLog) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.v(tag, String.valueOf(msg), tr);
        }
    }

    public static void d(String tag, String msg) {
        if (sShowLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void d(String tag, String... msgs) {
        if (sShowLog) {
            StringBuilder sb = new StringBuilder();
            for (String msg : msgs) {
                sb.append(msg);
            }
            Log.d(tag, sb.toString());
        }
    }

    public static void i(String tag, String msg) {
        if (sShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void w(String tag, String msg) {
        if (sShowLog) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static String getCurrentStackTraceString() {
        return Log.getStackTraceString(new Throwable());
    }
}
