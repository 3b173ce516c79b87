package com.dravidor.commerce;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravidor.commerce.adcontrol.AdControlManager;
import com.dravidor.commerce.adcontrol.AdCountCache;
import com.dravidor.commerce.adcontrol.ExtraConfig;
import com.dravidor.commerce.adcontrol.UserInfoCache;
import com.dravidor.commerce.ads.ad.CtrUtils;
import com.dravidor.commerce.ads.admob.AdmobStrategy;
import com.dravidor.commerce.ads.unity.UnityStrategy;
import com.dravidor.commerce.avoid.AvoidPkgUtil;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.newscfgtr.AdBaseConfigTrs;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.utils.LogUtils;
import com.obviro.libad.ad.AdConstant;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.surmobinetlib.api.NetApiParam;

import java.util.HashMap;
import java.util.List;

/**
 * Entry of the ad engine: init fetches and stores the ad control config, loadAdBean loads an ad
 * for a position under that config's limits.
 */
public class AdsApi {
    private static final String TAG = "AdsApi";

    public static Application application;

    /**
     * The strategy of each ad source, keyed by AdsConfigTrs.AD_SOURCE_*. A unit whose source has
     * none here fails like a unit that did not fill.
     */
    static final HashMap<Integer, AdStrategy> STRATEGIES = new HashMap<>();

    static {
        STRATEGIES.put(AdsConfigTrs.AD_SOURCE_ADMOB, new AdmobStrategy());
        STRATEGIES.put(AdsConfigTrs.AD_SOURCE_UNITY, new UnityStrategy());
    }

    /**
     * The start: keeps the application, watches installs for the avoid list and fetches the ad
     * control config in the background.
     */
    public static void init(Application app) {
        application = app;
        AvoidPkgUtil.regesterPackage(app);
        NetApiParam.init(app);
        AdControlManager.requestConfig(app);
    }

    /**
     * The stored limits of a placement, or null when none is stored.
     */
    public static AdBaseConfigTrs getAdControlConfig(int position, Context context) {
        return AdControlManager.getAdBaseConfig(context, AdConstant.getAdPositionKey(position));
    }

    /**
     * The placement's "bh" JSON as the server sent it, or null.
     */
    public static String getExtConfig(int position, Context context) {
        ExtraConfig extraConfig = AdControlManager.getExtraConfig(context, AdConstant.getAdPositionKey(position));
        return extraConfig == null ? null : extraConfig.getExtConfig();
    }

    /**
     * Seconds; 0 until a config was stored.
     */
    public static long getAppLimitTime(Context context) {
        return AdControlManager.getAppLimitTime(context);
    }

    /**
     * Refuses under the placement's limits, else loads its units in order through their source
     * strategies. Every answer goes to adsParams.mAdListenr.
     */
    public static void loadAdBean(AdsParams adsParams) {
        Context context = adsParams.mAdContextWrapper.getApplicationContext();
        String position = adsParams.mAdPosition;
        List<AdsConfigTrs> units = AdControlManager.getAdsConfigs(context, position);
        StatusCode refused = checkLimits(context, position, units);
        if (refused != null) {
            LogUtils.d(TAG, "loadAdBean " + position + " refused: " + refused);
            submitEvent(context, refused, "", position);
            adsParams.mAdListenr.onAdFail(refused, null);
            return;
        }
        new AdLoadTask(context, adsParams, units).start();
    }

    private static StatusCode checkLimits(Context context, String position, List<AdsConfigTrs> units) {
        AdBaseConfigTrs config = AdControlManager.getAdBaseConfig(context, position);
        if (config == null) {
            return StatusCode.NO_AD_CONFIG;
        }
        if (units.isEmpty()) {
            return StatusCode.AD_CLOSED;
        }
        if (AvoidPkgUtil.isOpenAvoid(context) && AvoidPkgUtil.isAvoidAd(context)) {
            return StatusCode.AVOID_AD;
        }
        String requestTime = config.getRequestTimeAllowed();
        if (!TextUtils.isEmpty(requestTime) && !CtrUtils.checkRequestTimeAllowed(requestTime)) {
            return StatusCode.REQUEST_TIME_NOT_ALLOWED;
        }
        if (UserInfoCache.getInstance(context).getInstallDays() < parseInt(config.getInstallDays())) {
            return StatusCode.INSTALL_DAYS_NOT_REACHED;
        }
        AdCountCache counts = new AdCountCache(context, position);
        if (config.getDailyMaxReqCount() > 0 && counts.getRequestCount() >= config.getDailyMaxReqCount()) {
            return StatusCode.DAILY_MAX_REQUEST_COUNT;
        }
        if (config.getDailyMaxShowCount() > 0 && counts.getShowCount() >= config.getDailyMaxShowCount()) {
            return StatusCode.DAILY_MAX_SHOW_COUNT;
        }
        if (config.getShowIntervalTime() > 0
                && System.currentTimeMillis() - counts.getLastShowTime() < config.getShowIntervalTime() * 1000L) {
            return StatusCode.SHOW_INTERVAL_TIME;
        }
        counts.addRequest();
        return null;
    }

    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void submitEvent(Context context, StatusCode statusCode, String adUnitId, String position) {
        StatisticUtil2.submitNoAdEvent(context, statusCode.getEvent(), adUnitId, position, statusCode.name());
    }
}
