/*
 * Formats a Date after shifting its instant by the difference between two time zones' raw offsets.
 */
package com.obviro.surmobinetlib.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTransformer {

    /**
     * 根据两个时区之间的差别，转换日期格式
     * @param oldDate
     * @param format
     * @param oldTimeZone
     * @param newTimeZone
     * @return
     */
    public static String dateTransformBetweenTimeZone(Date oldDate, DateFormat format, TimeZone oldTimeZone, TimeZone newTimeZone){
        Long oldTimeStamp = oldDate.getTime() ;
        // Raw offsets leave out daylight saving. Going from UTC+8 to UTC+0 moves the time back 8
        // hours, then format applies its own zone.
        Long newTimeStamp = (oldTimeStamp - oldTimeZone.getRawOffset()) + newTimeZone.getRawOffset() ;
        Date newDate = new Date(newTimeStamp) ;
        return format.format(newDate) ;
    }
}
