package com.dravidor.commerce;

/**
 * Why a load failed.
 */
public enum StatusCode {
    NO_AD_CONFIG,// 没有该位置的配置
    AD_CLOSED,// 位置已关闭, 无广告单元
    REQUEST_TIME_NOT_ALLOWED,// 不在请求时间段
    INSTALL_DAYS_NOT_REACHED,
    DAILY_MAX_REQUEST_COUNT,
    DAILY_MAX_SHOW_COUNT,
    SHOW_INTERVAL_TIME,
    TIME_OUT,
    NO_FILL
}
