/*
 * A full-screen activity that shows one ad, which the caller hands over through the static
 * sStrategy field that startAdActivity sets before launching. onResume sets up each new strategy
 * once: an interstitial is shown by the strategy and the screen finishes after 2 seconds, while
 * any other ad view is placed in the container through a banner or native show state. A view ad
 * closes on its close button, 500 ms after an ad click, or after the strategy's auto close time.
 * onDestroy clears the shared strategy and, for view ads, destroys it, while getActivity exposes
 * the open screen through a weak reference.
 */
package com.obviro.libad.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.commerce.ads.ad.InterstitialAd;
import com.dravidor.utils.DrawUtils;
import com.dravidor.utils.LogUtils;
import com.obviro.libad.R;
import com.obviro.libad.ad.AdCallback;
import com.obviro.libad.ad.FullScreenAdStategy;
import com.obviro.libad.ad.adshow.BannerAdShowState;
import com.dravidor.core.adshow.IAdShowState;
import com.obviro.libad.ad.adshow.NativeAdShowState;
import com.obviro.statistic.StatisticUtil2;

import java.lang.ref.WeakReference;

/**
 * 广告页面
 */
public class AActivity extends ActivityBase {

    protected FrameLayout container;
    /**
     * Static, so it is shared by the launcher and the new instance, and by every AActivity and
     * OAdActivity. It must be set before startActivity, is read in onResume and is cleared in
     * onDestroy. A later startAdActivity call replaces it for any screen already open.
     */
    protected static FullScreenAdStategy sStrategy;

    /**
     * Extras key under which the launchers store the diluteAd flag.
     */
    protected static final String ARG_DILUTE_AD = "dilute_ad";

    /**
     * Held weakly so the static field does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> sActivity;

    /**
     * The open ad screen (AActivity or OAdActivity), null when none.
     */
    public static Activity getActivity() {
        return sActivity != null ? sActivity.get() : null;
    }

    public static void startAdActivity(Context context, FullScreenAdStategy strategy) {
        startAdActivity(context, strategy, false);
    }

    public static void startAdActivity(Context context, FullScreenAdStategy strategy, boolean diluteAd) {
        sStrategy = strategy;
        Intent intent = new Intent(context, AActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_DILUTE_AD, diluteAd);

        intent.putExtras(bundle);
        // NEW_TASK lets a non-activity context such as the application start the screen.
        // REORDER_TO_FRONT with SINGLE_TOP brings an existing instance forward instead of stacking
        // another. The reused instance goes through onResume again, which sets up the new strategy
        // because it differs from mSetUpStrategy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed launch is reported as SW03 with the unit id, position and exception
            // message, and sStrategy stays set.
            StatisticUtil2.submitNoAdEvent(context, "SW03",
                    getAdUnitId(), String.valueOf(sStrategy.getAdPosition()), e.getMessage());
        }
    }

    /**
     * Returns an empty string when there is no strategy or no ad info, so the statistics calls
     * always get a non-null unit id.
     */
    protected static String getAdUnitId() {
        if (sStrategy != null && sStrategy.getAdInfoBean() != null) {
            return sStrategy.getAdInfoBean().getAdUnitId();
        } else {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window flags and the no-title feature are applied before setContentView, because a
        // window feature cannot be requested once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ad);
        container = findViewById(R.id.ad_container);
        // Published in onCreate, so getActivity returns this screen even before onResume has set
        // up the ad.
        sActivity = new WeakReference<Activity>(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no strategy it only reports SW04 and does not close the screen. The set-up below
        // runs once per strategy handed over, not again when the screen returns (e.g. from an
        // interstitial).
        if (sStrategy == null) {
            StatisticUtil2.submitNoAdEvent(getApplicationContext(), "SW04", "", "");
            return;
        }
        if (sStrategy == mSetUpStrategy) {
            return;
        }
        mSetUpStrategy = sStrategy;

        LogUtils.d("myl", "adactivity onCreate,pos:" + sStrategy.getAdPosition());

        Object adObject = sStrategy.getAd();
        // An interstitial is displayed by the strategy over this screen, which only waits 2 * 1000
        // = 2000 ms and then finishes. mIsInterstitial keeps onDestroy from destroying the
        // strategy.
        if (adObject instanceof InterstitialAd) {
            mIsInterstitial = true;
            sStrategy.showInterstitialAd(adObject);
            ThreadUtil.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    AActivity.this.finish();
                }
            }, 2 * 1000);
        } else {
            View adView = sStrategy.getAdView();
            // Called after getAdView and before the null check, so the strategy is told the screen
            // was created even when it has no view to show.
            sStrategy.onActivityCreate();

            if (adView == null) {
                StatisticUtil2.submitNoAdEvent(getApplicationContext(), "SW05", getAdUnitId(), String.valueOf(sStrategy.getAdPosition()));
                finish();
                return;
            }

            // A View can have only one parent, so the view is detached from any earlier parent
            // before the show state adds it. Adding it while still attached would throw
            // IllegalStateException.
            container.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            // Only adClick is acted on. It waits 500 ms, empties the container and finishes, and
            // the other events are ignored.
            AdCallback callback = new AdCallback() {
                @Override
                public void adLoaded() {

                }

                @Override
                public void adFailed() {

                }

                @Override
                public void adClose() {

                }

                @Override
                public void adShow() {

                }

                @Override
                public void adClick() {
                    ThreadUtil.postOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("myl", "container removeAllViews");
                            container.removeAllViews();
                            finish();
                        }
                    }, 500);
                }
            };

            sStrategy.setAdCallback(callback);
            IAdShowState state;
            //banner的布局和原生广告不同
            if (sStrategy.isBanner()) {
                state = new BannerAdShowState(getApplicationContext());
                getWindow().getDecorView().setBackgroundColor(
                        getResources().getColor(R.color.ad_bg));
            } else {
                state = new NativeAdShowState(getApplicationContext(), sStrategy.getAdStyle(), getAdHeight());
            }
            state.addAdView(container, adView);
            state.whenCloseClick(new IAdShowState.OnclickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
        // The value is in seconds, so 5 schedules finish after 5000 ms, and zero or a negative
        // value turns it off. It is scheduled for interstitials too, alongside the 2-second
        // finish.
        int autoCloseTime = sStrategy.getAutoCloseTime();
        if (autoCloseTime > 0) { //到时间自动关闭
            ThreadUtil.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, autoCloseTime * 1000);
        }
    }

    /**
     * Height of the native ad area, 371 dp converted to pixels. Subclasses can override it.
     */
    protected int getAdHeight() {
        return DrawUtils.dip2px(371);
    }

    /**
     * True once this instance has shown an interstitial. onDestroy then leaves the strategy
     * undestroyed.
     */
    private boolean mIsInterstitial;
    /**
     * Strategy this instance has already set up, compared by identity. It keeps onResume from
     * rebuilding the ad when the screen returns with the same strategy.
     */
    private FullScreenAdStategy mSetUpStrategy;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only when it points to this instance, so a newer ad screen
        // stays reachable.
        if (getActivity() == this) {
            sActivity = null;
        }
        if (sStrategy != null && (!mIsInterstitial)) {
            sStrategy.destroy();
        }

        // This screen's callback is removed from the strategy before the shared field is cleared.
        if (sStrategy != null) {
            sStrategy.setAdCallback(null);
        }
        sStrategy = null;
    }
}
