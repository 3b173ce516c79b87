package com.dravidor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtls {

    /** 时间戳 -> "HH:mm" */
    public static String timeFormat(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }
}
