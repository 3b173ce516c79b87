/*
 * Static logging front for the ads code: every level forwards to LogUtils under a shared tag, and
 * LogUtils also holds the on/off switch. Varargs overloads join the pieces with assembleMsg before
 * logging.
 */
package com.dravidor.commerce.adtest;

import android.util.Log;

import com.dravidor.utils.LogUtils;

/**
 * 日志打印输出
 */
public class AdmobTestLog {
    /**
     * Static and mutable, so a setTAG call changes the tag for every later call from any caller.
     */
    static String TAG = "AdmobTest";

    public static void setTAG(String tag) {
        TAG = tag;
    }

    public static void setShowLog(boolean showLog) {
        LogUtils.setShowLog(showLog);
    }

    public static boolean isShowLog() {
        return LogUtils.isShowLog();
    }

    public static void v(String msg) {
        LogUtils.v(TAG, msg);
    }

    public static void v(String msg, Throwable tr) {
        LogUtils.v(TAG, msg, tr);
    }

    /**
     * Each varargs overload joins its pieces through assembleMsg and then calls the single-string
     * form of the same level.
     */
    public static void v(String... msg) {
        v(assembleMsg(msg));
    }

    public static void i(String msg) {
        LogUtils.i(TAG, msg);
    }

    public static void i(String msg, Throwable tr) {
        LogUtils.i(TAG, msg, tr);
    }

    public static void i(String... msg) {
        i(assembleMsg(msg));
    }

    public static void d(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void d(String msg, Throwable tr) {
        LogUtils.d(TAG, msg, tr);
    }

    public static void d(String... msg) {
        d(assembleMsg(msg));
    }

    public static void w(String msg) {
        LogUtils.w(TAG, msg);
    }

    public static void w(String msg, Throwable tr) {
        LogUtils.w(TAG, msg, tr);
    }

    public static void w(String... msg) {
        w(assembleMsg(msg));
    }

    public static void e(String msg) {
        LogUtils.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        LogUtils.e(TAG, msg, tr);
    }

    public static void e(String... msg) {
        e(assembleMsg(msg));
    }

    /**
     * Gives an empty string when logging is off, so callers skip building the trace text.
     */
    public static String getStackTraceString(Throwable tr) {
        return isShowLog() ? Log.getStackTraceString(tr) : "";
    }


    /**
     * Null elements are skipped, and each kept piece is followed by a space, so ("a", null, "b")
     * yields "a b " with a trailing space. A null or empty array yields "".
     */
    static String assembleMsg(String... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null && msg.length > 0) {
            for (int i = 0; i < msg.length; i++) {
                if (msg[i] != null) {
                    sb.append(msg[i]);
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }
}
