/*
 * Forwards log calls at five levels to LogUtils under one shared, changeable tag, and lets callers
 * pass several string pieces as one message. Each varargs overload joins its pieces with
 * assembleMsg and then calls the single-string overload of the same level, so all output uses the
 * same tag. LogUtils holds the show-log switch, and getStackTraceString checks it so that a trace
 * is only rendered while logging is on.
 */
package com.obviro.country;

import android.util.Log;

import com.dravidor.utils.LogUtils;

/**
 * 类描述：API 日志帮助类
 */

public class CounrtyLogUtil {
    /**
     * Shared by every overload; setTAG replaces it for all later calls from any caller.
     */
    static String TAG = "country";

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

    public static void v(String msg, Throwable throwable) {
        LogUtils.v(TAG, msg, throwable);
    }

    public static void v(String... msg) {
        v(assembleMsg(msg));
    }

    public static void i(String msg) {
        LogUtils.i(TAG, msg);
    }

    public static void i(String msg, Throwable throwable) {
        LogUtils.i(TAG, msg, throwable);
    }

    public static void i(String... msg) {
        i(assembleMsg(msg));
    }


    public static void d(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void d(String msg, Throwable throwable) {
        LogUtils.d(TAG, msg, throwable);
    }

    public static void d(String... msg) {
        d(assembleMsg(msg));
    }

    public static void w(String msg) {
        LogUtils.w(TAG, msg);
    }

    public static void w(String msg, Throwable throwable) {
        LogUtils.w(TAG, msg, throwable);
    }

    public static void w(String... msg) {
        w(assembleMsg(msg));
    }

    public static void e(String msg) {
        LogUtils.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        LogUtils.e(TAG, msg, throwable);
    }

    public static void e(String... msg) {
        e(assembleMsg(msg));
    }

    public static String getStackTraceString(Throwable throwable) {
        // When logging is off the trace is not rendered and an empty string is returned instead.
        if (isShowLog()) {
            return Log.getStackTraceString(throwable);
        } else {
            return "";
        }
    }

    /**
     * Appends each non-null piece followed by one space, so ("a", null, "b") gives "a b " with a
     * trailing space; a null or empty array gives "".
     */
    static String assembleMsg(String... msg) {
        StringBuilder builder = new StringBuilder();
        if (msg != null && msg.length > 0) {
            for (int i = 0; i < msg.length; i++) {
                if (msg[i] != null) {
                    builder.append(msg[i]).append(" ");
                }
            }
        }
        return builder.toString();
    }
}
