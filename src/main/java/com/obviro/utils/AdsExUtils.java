/*
 * Keeps one application-wide instance that, for the AppOutside ad type, registers lifecycle
 * callbacks on AdsApi.application and puts a close bar over each Google Mobile Ads AdActivity as
 * it is created. getInstance records the ad type in a static field, so it must run before
 * registerActivityListener.
 */
package com.obviro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.dravidor.commerce.AdsApi;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.obviro.libad.ad.FullAdType;
import com.obviro.statistic.StatisticUtil2;

public class AdsExUtils {
	
	private static AdsExUtils sInstance;
	private Context mContext;
	
	private static FullAdType sAdType = FullAdType.AppInner;
	
	public static AdsExUtils getInstance(Context context, FullAdType adType) {
		if (null == sInstance) {
			
			// Only the first caller's context is stored; later calls reuse the instance and ignore
			// their context.
			synchronized (AdsExUtils.class) {
				if(null == sInstance) {
					sInstance = new AdsExUtils(context);
				}
			}
		}
		
		// Every call overwrites the type, even when the instance already exists. The callback
		// reads it again, so a later non-AppOutside type stops the close bar for later ads without
		// removing the callbacks.
		sAdType = adType;
		
		return sInstance;
	}
	
	@SuppressLint("NewApi")
	private AdsExUtils(Context context) {
		// The application context is kept so that the long-lived singleton does not hold on to an
		// activity.
		mContext = context.getApplicationContext();
	}
	
	@SuppressLint("NewApi")
	public void registerActivityListener() {
		// Application lifecycle callbacks exist only from API 14, so older devices register
		// nothing.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Each call that reaches this point registers another callback set, so calling it
			// twice adds two close bars per ad.
			if (FullAdType.AppOutside == sAdType) {
				AdsApi.application.registerActivityLifecycleCallbacks(
						new Application.ActivityLifecycleCallbacks() {
							@Override
							public void onActivityStopped(Activity activity) {
							}

							@Override
							public void onActivityStarted(Activity activity) {
							}

							@Override
							public void onActivitySaveInstanceState(
									Activity activity, Bundle outState) {
							}

							@Override
							public void onActivityResumed(Activity activity) {
							}

							@Override
							public void onActivityPaused(Activity activity) {
							}

							@Override
							public void onActivityDestroyed(Activity activity) {
							}

							@Override
							public void onActivityCreated(
									final Activity activity, Bundle savedInstanceState) {
								if (null != activity) {
									String activityName = activity.getClass().getName();
									// The activity is matched by its exact class name, so only
									// that ad activity gets the bar.
									if ("com.google.android.gms.ads.AdActivity".equals(activityName)) {
										if (FullAdType.AppOutside == sAdType) {
										    // Show a close action over the ad activity
									        Snackbar snackbar = Snackbar.with(activity)
									                .text("Click here to close the ad. >>")
									                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
									                .actionLabel("Close")
									                .actionColor(Color.RED)
									                .actionListener(new ActionClickListener() {
		                                                @Override
		                                                public void onActionClicked(Snackbar snackbar) {
		                                                    // The close tap is reported with the application
		                                                    // context before the ad activity is finished.
		                                                    StatisticUtil2.submitNoAdEvent(mContext, "TX01", "", "");
		                                                    activity.finish();
		                                                }
		                                            });
									        SnackbarManager.show(snackbar);
										}
									}
								}
							}
						});
			}
		}
	}
}
