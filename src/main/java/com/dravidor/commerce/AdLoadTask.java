/*
 * Walks a placement's ad units in their stored order, one at a time. loadNext wraps the next unit,
 * finds the strategy for its source and asks it to load with a fresh UnitListener. Each unit's
 * listener takes only the first of load, fail or timeout. A failure submits a statistic event,
 * then either moves on, when mLoadNextId is set and units remain, or reports the failure to the
 * caller's listener. mIndex is the cursor that loadNext advances and onAdFail reads.
 */
package com.dravidor.commerce;

import android.content.Context;

import com.dravidor.commerce.adcontrol.AdCountCache;
import com.dravidor.commerce.adcontrol.db.DBHelper;
import com.dravidor.commerce.adload.AdLoadedBean;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.base.AdStrategy;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.utils.LogUtils;

import java.util.List;

/**
 * One loadAdBean request: hands the units in order to their source strategies. A unit that fails
 * or gives no answer within mTimeOut ends the request, or with mLoadNextId hands over to the next
 * unit.
 */
class AdLoadTask {
    private static final String TAG = "AdLoadTask";

    private final Context mContext;
    private final AdsParams mAdsParams;
    private final List<AdsConfigTrs> mUnits;
    /**
     * Starts at -1 so the first loadNext lands on unit 0; AdsApi refuses an empty list before it
     * ever creates a task.
     */
    private int mIndex = -1;

    AdLoadTask(Context context, AdsParams adsParams, List<AdsConfigTrs> units) {
        mContext = context;
        mAdsParams = adsParams;
        mUnits = units;
    }

    void start() {
        loadNext();
    }

    private void loadNext() {
        mIndex++;
        AdsConfigWrapper wrapper = new AdsConfigWrapper(mUnits.get(mIndex), mAdsParams);
        final UnitListener listener = new UnitListener(wrapper);
        AdStrategy strategy = AdsApi.STRATEGIES.get(wrapper.getAdsConfig().getAdSource());
        // A source with no strategy, or a failed pre-check, fails the unit at once with NO_FILL,
        // and that failure can hand over to the next unit.
        if (strategy == null || !strategy.preCheckEnv(mAdsParams.mAdContextWrapper, wrapper)) {
            listener.onAdFail(StatusCode.NO_FILL, null);
            return;
        }
        // The timer for a unit is not removed when the unit answers; answer() then makes it do
        // nothing. With mTimeOut 3000, a unit still silent at 3 s fails with TIME_OUT and the next
        // unit starts, and a load that arrives later is dropped.
        if (mAdsParams.mTimeOut > 0) {
            ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFail(StatusCode.TIME_OUT, null);
                }
            }, mAdsParams.mTimeOut);
        }
        try {
            strategy.loadAd(wrapper, listener);
        } catch (Throwable e) {
            LogUtils.e(TAG, "loadAd " + wrapper, e);
            listener.onAdFail(StatusCode.NO_FILL, null);
        }
    }

    /**
     * Takes the first answer of one unit (load, fail or timeout) and drops later ones; after a
     * load, passes show, click and close on.
     */
    private class UnitListener implements AdListenr {
        private final AdsConfigWrapper mWrapper;
        private boolean mAnswered;

        UnitListener(AdsConfigWrapper wrapper) {
            mWrapper = wrapper;
        }

        /**
         * Synchronized because answers can arrive on the strategy's thread and on the main thread
         * from the timer; only the first caller gets true.
         */
        private synchronized boolean answer() {
            boolean first = !mAnswered;
            mAnswered = true;
            return first;
        }

        @Override
        public void onAdLoad(AdInfoBean adInfoBean) {
            if (!answer()) {
                LogUtils.w(TAG, "late load dropped: " + adInfoBean);
                return;
            }
            try {
                // Records the loaded unit before the caller hears of it; a failure to save is only
                // logged and does not stop the load from being reported.
                DBHelper.getHelper(mContext).getDao(AdLoadedBean.class).createOrUpdate(new AdLoadedBean(mWrapper));
            } catch (Exception e) {
                LogUtils.e(TAG, "save loaded ad", e);
            }
            mAdsParams.mAdListenr.onAdLoad(adInfoBean);
        }

        @Override
        public void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean) {
            if (!answer()) {
                return;
            }
            AdsApi.submitEvent(mContext, statusCode, mWrapper.getAdsConfig().getAdUnitId(), mAdsParams.mAdPosition);
            if (mAdsParams.mLoadNextId && mIndex + 1 < mUnits.size()) {
                // Runs inside the failed unit's own callback, so units that fail at once in their
                // pre-check recurse once per unit.
                loadNext();
            } else {
                // The caller always gets an AdInfoBean here, unlike the refusals in AdsApi, which
                // pass null.
                mAdsParams.mAdListenr.onAdFail(statusCode, adInfoBean != null ? adInfoBean : new AdInfoBean(mWrapper, null));
            }
        }

        @Override
        public void onAdShowed(AdInfoBean adInfoBean) {
            // Shows are not filtered by answer(). Each one raises the position's show count, which
            // AdsApi checks against the daily show limit and the show interval.
            new AdCountCache(mContext, mAdsParams.mAdPosition).addShow();
            mAdsParams.mAdListenr.onAdShowed(adInfoBean);
        }

        @Override
        public void onAdClicked(AdInfoBean adInfoBean) {
            mAdsParams.mAdListenr.onAdClicked(adInfoBean);
        }

        @Override
        public void onAdClosed(AdInfoBean adInfoBean) {
            mAdsParams.mAdListenr.onAdClosed(adInfoBean);
        }
    }
}
