package com.obviro.statistic;

import android.app.Application;
import android.content.Context;

import com.dravidor.utils.LogUtils;
import com.obviro.statistic.logic.config.ConfigMgr;
import com.obviro.statistic.logic.db.DBHelper;
import com.obviro.statistic.logic.db.dao.CacheEventDao;
import com.obviro.statistic.logic.model.CacheEvent;
import com.obviro.statistic.logic.statistic.StatisticConstant;
import com.obviro.statistic.logic.statistic.Uploader;
import com.obviro.statistic.logic.statistic.UserStatistic;
import com.obviro.surmobinetlib.api.NetApiParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * 统计入口：事件存入缓存（CacheEvent），再由 Uploader 上传。
 * 宿主在 Application 中调用 StatisticUtil2.getInstance().init(application) 启动。
 */
public class StatisticUtil2 {
    private static final String TAG = StatisticConstant.TAG;
    /**
     * 上传节流间隔，0 为不节流：每次提交后立即上传
     */
    private static final long UPLOAD_INTERVAL = 0;
    private static StatisticUtil2 sInstance;

    private Uploader mUploader;
    private CacheEventDao mEventDao;

    public static synchronized StatisticUtil2 getInstance() {
        if (sInstance == null) {
            sInstance = new StatisticUtil2();
        }
        return sInstance;
    }

    /**
     * Opens the event cache, reads the common parameters, starts the user statistic and sends
     * what earlier runs left in the cache.
     */
    public void init(Application application) {
        DBHelper.init(application);
        NetApiParam.init(application);
        mEventDao = new CacheEventDao();
        mUploader = new Uploader(Arrays.asList(StatisticConstant.STATISTIC_ID_COMMON,
                StatisticConstant.STATISTIC_ID_TRAFFIC, StatisticConstant.STATISTIC_ID_EVENT), UPLOAD_INTERVAL);
        new UserStatistic(application);
        mUploader.uploadData();
    }

    public static void submitNoAdEvent(Context context, String code, String adUnitId, String position) {
        submitNoAdEvent(context, code, adUnitId, position, null);
    }

    public static void submitNoAdEvent(Context context, String code, String adUnitId, String position, String message) {
        JSONObject json = NetApiParam.getInstance().getNetApiCommonJson(StatisticConstant.STATISTIC_ID_EVENT);
        try {
            json.put("code", code);
            json.put("adUnitId", adUnitId);
            json.put("position", position);
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().submit(StatisticConstant.STATISTIC_ID_EVENT, json);
    }

    /**
     * 用户分层统计；从主界面进入时累计打开次数
     */
    public static void submitUserStatistic(Context context, boolean fromMainActivity) {
        ConfigMgr configMgr = new ConfigMgr(context);
        if (fromMainActivity) {
            configMgr.setOpenAppCount(configMgr.getOpenAppCount() + 1);
            configMgr.setLastGenerateOpenLogTime(System.currentTimeMillis());
        }
        JSONObject json = NetApiParam.getInstance().getNetApiCommonJson(StatisticConstant.STATISTIC_ID_COMMON);
        try {
            json.put("fromMainActivity", fromMainActivity);
            json.put("openAppCount", configMgr.getOpenAppCount());
            json.put("abtest", configMgr.getABTestName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().submit(StatisticConstant.STATISTIC_ID_COMMON, json);
    }

    public static void submitTrafficStatistic(Context context, String associatedObj, String referrer) {
        JSONObject json = NetApiParam.getInstance().getNetApiCommonJson(StatisticConstant.STATISTIC_ID_TRAFFIC);
        try {
            json.put("associatedObj", associatedObj);
            json.put("referrer", referrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().submit(StatisticConstant.STATISTIC_ID_TRAFFIC, json);
    }

    private synchronized void submit(int eventType, JSONObject content) {
        if (mUploader == null) {
            LogUtils.w(TAG, "StatisticUtil2 not initialised, event dropped: " + content);
            return;
        }
        mEventDao.add(new CacheEvent(eventType, content.toString()));
        mUploader.uploadData();
    }
}
