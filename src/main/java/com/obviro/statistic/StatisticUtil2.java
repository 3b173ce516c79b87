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
     * Opens the event cache, reads the common parameters and sends what earlier runs left in the
     * cache. (The host starts the user statistic itself: new UserStatistic(application).)
     */
    public void init(Application application) {
        DBHelper.init(application);
        NetApiParam.init(application);
        mEventDao = new CacheEventDao();
        mUploader = new Uploader(Arrays.asList(StatisticConstant.STATISTIC_ID_COMMON,
                StatisticConstant.STATISTIC_ID_TRAFFIC, StatisticConstant.STATISTIC_ID_EVENT), UPLOAD_INTERVAL);
        mUploader.uploadData();
    }

    public static void submitNoAdEvent(Context context, String code, String adUnitId, String position) {
        submitNoAdEvent(context, code, adUnitId, position, null);
    }

    public static void submitNoAdEvent(Context context, String code, String adUnitId, String position, String message) {
        getInstance().submit(StatisticConstant.STATISTIC_ID_EVENT, "code", code, "adUnitId", adUnitId,
                "position", position, "message", message);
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
        getInstance().submit(StatisticConstant.STATISTIC_ID_COMMON, "fromMainActivity", fromMainActivity,
                "openAppCount", configMgr.getOpenAppCount(), "abtest", configMgr.getABTestName());
    }

    public static void submitTrafficStatistic(Context context, String associatedObj, String referrer) {
        getInstance().submit(StatisticConstant.STATISTIC_ID_TRAFFIC, "associatedObj", associatedObj,
                "referrer", referrer);
    }

    /**
     * Caches the common parameters (pno is the event type) plus the event's own key/value pairs,
     * then has the Uploader send the cache.
     */
    private synchronized void submit(int eventType, Object... keyValues) {
        JSONObject content = NetApiParam.getInstance().getNetApiCommonJson(eventType);
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                content.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mUploader == null) {
            LogUtils.w(TAG, "StatisticUtil2 not initialised, event dropped: " + content);
            return;
        }
        mEventDao.add(new CacheEvent(eventType, content.toString()));
        mUploader.uploadData();
    }
}
