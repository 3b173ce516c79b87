/*
 * Ad screen that behaves like AActivity, but has its own launchers and ignores the back button for
 * the first 2 seconds after it first resumes. The launchers set the same static sStrategy as
 * AActivity and use the same flags and SW03 reporting, but target OAdActivity.
 */
package com.obviro.libad.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravidor.utils.LogUtils;
import com.obviro.libad.ad.FullScreenAdStategy;
import com.obviro.statistic.StatisticUtil2;

public class OAdActivity extends AActivity {

    /**
     * 首次显示时间
     */
    private long showTime;

    private boolean isFirstShow = true;

    public static void startAdActivity(Context context, FullScreenAdStategy strategy) {
        startAdActivity(context, strategy, false);
    }

    public static void startAdActivity(Context context, FullScreenAdStategy strategy, boolean diluteAd) {
        sStrategy = strategy;
        Intent intent = new Intent(context, OAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_DILUTE_AD, diluteAd);

        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            StatisticUtil2.submitNoAdEvent(context, "SW03",
                    getAdUnitId(), String.valueOf(sStrategy.getAdPosition()), e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isFirstShow) {
            showTime = System.currentTimeMillis();
            isFirstShow = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled only 2000 ms or more after the first resume. For example, a press at
        // 1500 ms is ignored, while one at 2000 ms closes the screen.
        boolean hasBack = (System.currentTimeMillis() - showTime) >= 2000;
        if (!hasBack) {
            LogUtils.d("JINO", "can not return show less than 2s.");
            return;
        }

        super.onBackPressed();
    }
}
