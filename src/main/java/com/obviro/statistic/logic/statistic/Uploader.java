/*
 * Uploads cached events of the given types in batches of at most 20, newest first, and deletes
 * each batch once the server reports success. uploadData allows one run per uploadInterval and
 * defers an early call once through ThreadUtil. The uploading flag keeps runs from overlapping. A
 * run ends when a batch comes back empty or when three attempts in a row fail.
 */
package com.obviro.statistic.logic.statistic;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.utils.LogUtils;
import com.obviro.statistic.logic.db.dao.CacheEventDao;
import com.obviro.statistic.logic.model.CacheEvent;
import com.obviro.surmobinetlib.api.NetApiAsync;
import com.obviro.surmobinetlib.api.SimpleResponse;
import com.obviro.surmobinetlib.cache.NetInterfaceBase;

import java.util.Collection;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;

public class Uploader {

    private static final String TAG = StatisticConstant.TAG;
    CacheEventDao eventDao;
    private final long uploadInterval;
    /**
     * 上一次上传的时间
     */
    private long lastUploadTime = System.currentTimeMillis();
    /**
     * 数据是否正在上传
     */
    private boolean uploading = false;
    /**
     * 续传次数
     */
    private int failedCount = 0;
    /**
     * 日志事件类型
     */
    private final Collection<Integer> types;

    private void finishUpload() {
        LogUtils.i(TAG, "finishUpload: ");

        uploading = false;
        lastUploadTime = System.currentTimeMillis();
    }


    /**
     * lastUploadTime starts at construction, so with a positive interval the first upload is
     * deferred rather than run at once.
     */
    public Uploader(Collection<Integer> types, long uploadInterval) {
        eventDao = new CacheEventDao();
        this.types = types;
        this.uploadInterval = uploadInterval;
        this.lastUploadTime = System.currentTimeMillis();
    }

    public void uploadData() {
        _uploadData(false);
    }

    private void _uploadData(boolean delay) {
        // Math.abs keeps the gap positive if the clock moves backwards. Example: with an interval
        // of 60000 ms and the last upload 20 s ago, 20000 < 60000, so a retry is posted 60 s
        // later.
        long interval = Math.abs(System.currentTimeMillis() - lastUploadTime);
        if (uploadInterval > 0 && interval < uploadInterval) {
            // Only a direct call posts a retry. A delayed call that still falls inside the
            // interval just returns, so retries never chain.
            if (!delay) {
                LogUtils.i(TAG, "uploadData: delay: " + (uploadInterval / 1000) + "s");
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        _uploadData(true);
                    }
                }, uploadInterval);
            }
            return;
        }


        if (uploading)
            return;
        uploading = true;
        // Each run starts with a fresh retry budget.
        failedCount = 0;
        tryUpload();
    }


    private void tryUpload() {
        // Each pass reads the newest 20 matching events. After a successful delete, the next pass
        // sees the following 20, so the loop drains the cache.
        final List<CacheEvent> list = eventDao.queryForEvents(types, 20);
        JSONArray jsonArray = CacheEvent.getContents(list);
        if (jsonArray == null
                || jsonArray.length() == 0) {
            finishUpload();
            return;
        }
        LogUtils.i(TAG, "tryUpload: " + jsonArray);

        NetApiAsync.submitStatistic(jsonArray, new NetInterfaceBase.InterfaceParsedCallback<SimpleResponse>() {

            @Override
            public void onRequestFinish(Response response, SimpleResponse simpleResponse, Exception exception) {
                if (simpleResponse.succeed()) {
                    onFinishUploaded(list);
                } else {
                    onFailedUpload();
                }
            }
        });
    }

    private void onFinishUploaded(List<CacheEvent> list) {
        failedCount = 0;
        eventDao.delete(list);
        tryUpload();
    }

    /**
     * Counts consecutive failures. The first and second failures retry the same batch, and the
     * third ends the run. A success in between resets the count to zero.
     */
    private void onFailedUpload() {
        failedCount++;
        if (failedCount == 1) { //第一次上传失败，续传
            tryUpload();
        } else if (failedCount == 2) {//第二次上传失败，续传
            tryUpload();
        } else {
            finishUpload();
        }
    }

}
