/*
 * Lists the reasons AdsApi refuses a load or AdLoadTask fails one. Each reason carries the
 * statistic event that AdsApi.submitEvent sends, together with the constant's name.
 */
package com.dravidor.commerce;

import com.obviro.statistic.logic.statistic.StatisticConstant;

/**
 * Why a load failed, with the StatisticConstant event submitted for it.
 */
public enum StatusCode {
    NO_AD_CONFIG(StatisticConstant.AD_OPT_NO_AD_CONFIG),// 没有该位置的配置
    AD_CLOSED(StatisticConstant.AD_OPT_LIST_EMPTY),// 位置已关闭, 无广告单元
    REQUEST_TIME_NOT_ALLOWED(StatisticConstant.AD_OPT_REQUEST_TIME),// 不在请求时间段
    INSTALL_DAYS_NOT_REACHED(StatisticConstant.AD_OPT_INSTALL_DAYS),
    /**
     * Uses the same event as REQUEST_TIME_NOT_ALLOWED, so the two are told apart only by the name
     * that submitEvent sends along with the event.
     */
    DAILY_MAX_REQUEST_COUNT(StatisticConstant.AD_OPT_REQUEST_TIME),
    DAILY_MAX_SHOW_COUNT(StatisticConstant.AD_OPT_DAILY_MAX_SHOWCOUNT),
    SHOW_INTERVAL_TIME(StatisticConstant.AD_OPT_SHOW_INTERVAL_TIME),
    TIME_OUT(StatisticConstant.AD_OPT_TIMEOUT),
    NO_FILL(StatisticConstant.AD_OPT_NOT_FEEL),
    AVOID_AD(StatisticConstant.AD_OPT_AVOID_AD);// 装有屏蔽列表中的应用

    /**
     * The event is fixed when each constant is created and never changes.
     */
    private final String mEvent;

    StatusCode(String event) {
        mEvent = event;
    }

    public String getEvent() {
        return mEvent;
    }
}
