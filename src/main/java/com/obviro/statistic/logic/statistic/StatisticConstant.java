/*
 * Holds shared constants for statistics: a log tag, three int log id kinds, and the AD_OPT topic
 * with its short sub-event codes. Most codes are a letter group plus two digits; the SW codes have
 * four characters. Codes are grouped loosely by meaning, not by code order.
 */
package com.obviro.statistic.logic.statistic;

public class StatisticConstant {
    /**
     * Log tag reused by Uploader and UserStatistic.
     */
    public final static String TAG = "Statistic2";

    // log id
    public final static int STATISTIC_ID_COMMON = 1; //一般事件，无参数
    public final static int STATISTIC_ID_TRAFFIC = 2; //流量事件，需要记录流量问题，可以包含时长
    public final static int STATISTIC_ID_EVENT = 3; //类型事件，包含点参数、值、时间参数，无时长

    /**
     * The codes below are sub-event types under this topic. No two of them share a value, and a
     * new code should keep it that way.
     */
    public final static String AD_OPT = "AD_OPT";//主题
    //次级事件类型
    public final static String AD_OPT_ACTIVE = "A00";// 激活
    public final static String AD_OPT_REQUEST = "R00";// 请求
    public final static String AD_OPT_INSTALL = "I00";// 安装
    public final static String AD_OPT_FILL = "F00";// 填充
    public final static String AD_OPT_SHOW = "D00";// 展示
    public final static String AD_OPT_CLICK = "C00";// 点击
    public final static String AD_OPT_FILL_NEW = "H00";// 新填充
    /**
     * F01 and F02 split fill outcomes by whether a timeout occurred, alongside the plain fill code
     * F00.
     */
    public final static String AD_OPT_FILL_TIME_OUT = "F01";// 填充超时
    public final static String AD_OPT_FILL_NOT_TIME_OUT = "F02";// 填充非超时

    public final static String AD_OPT_DAEMON = "G01";// 守护进程
    public final static String AD_OPT_REC_ADS_CONFIG = "G02";// 获得广告配置
    public final static String AD_OPT_SERVER_EXCEPTION = "G03";// 服务器异常
    public final static String AD_OPT_ADS_CONFIG_EMPTY = "G04";// 广告配置为空
    public final static String AD_OPT_GET_MAP_EMPTY = "K01";// 异步获取时填充的中间件为空
    public final static String AD_OPT_LIST_EMPTY = "K02";// 广告列表为空
    public final static String AD_OPT_PUT_MAP = "K03";// 放入中间件的数量
    public final static String AD_OPT_LIST_NULL= "K04";// 广告列表为NULL
    public final static String AD_OPT_LIST_OBJ_NULL= "K05";// 广告列表对象为NULL
    public final static String AD_OPT_ANY_ADS_EMPTY= "K06";// 任意广告为空
    public final static String AD_OPT_ANY_SP_EMPTY= "K07";// 任意商店的广告列表为空

    public final static String AD_OPT_REQUEST_TIME= "N07";// 广告请求次数
    public final static String AD_OPT_DATACHANNEL_ERROR= "N08";// 通道非法
    public final static String AD_OPT_LOCK_CLOSEDAYS= "N09";// 锁屏时间未到
    /**
     * N04 sits with these request-related codes, while N01 to N03, N05 and N06 are under ERROR
     * below. N11 is the next unused N code.
     */
    public final static String AD_OPT_INSTALL_DAYS= "N04";// 安装天数未到
    /**
     * R01 to R03 refine the request code R00 by the reason the request failed.
     */
    public final static String AD_OPT_NO_NET= "R01";// 请求时无网络
    public final static String AD_OPT_TIMEOUT= "R02";// 请求时网络超时
    public final static String AD_OPT_NOT_FEEL= "R03";// 请求填充失败

    // ERROR
    public final static String AD_OPT_SHOW_INTERVAL_TIME= "N06";// 广告每次展示间隔未到
    public final static String AD_OPT_NO_AD_CONFIG= "N01";// 未获得广告配置
    public final static String AD_OPT_NO_SIM= "N02";// 无sim或非三大运营商
    public final static String AD_OPT_AD_CONTROL_EMPTY= "N03";// adControl对象为空
    public final static String AD_OPT_DAILY_MAX_SHOWCOUNT= "N05";// 广告每日最大展示已达到
    public final static String AD_OPT_EXTRA_CONFIG_EMPTY= "N10";// extra_config为空

    //SW  屏蔽逻辑
    public final static String AD_OPT_SHOW_AD= "SW01";
    public final static String AD_OPT_AVOID_AD= "SW02";//开始屏蔽广告开屏广告
}
