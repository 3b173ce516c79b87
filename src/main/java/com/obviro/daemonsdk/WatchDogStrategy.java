/*
 * Daemon strategy that starts the configured service through DaemonManager on each doDaemon call.
 * On the first call only, it also enables and starts WatchDogService. The singleton keeps the
 * service class from its first creation and uses DaemonEnv.sApp as its context.
 */
package com.obviro.daemonsdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obviro.daemonsdk.strategy.AbstractDaemonStrategy;

/**
 * 永久守护
 */
public class WatchDogStrategy extends AbstractDaemonStrategy {

    /**
     * Passed to DaemonManager on every doDaemon call.
     */
    Class<? extends Service> mServiceClass;


    private static WatchDogStrategy sInstance;
    private final Context mContext;

    private WatchDogStrategy(Class<? extends Service> serviceClass) {
        super(DaemonEnv.sApp);
        this.mServiceClass = serviceClass;
        this.mContext = DaemonEnv.sApp;
    }

    /**
     * Only the first call's serviceClass is kept; arguments from later calls are ignored.
     */
    public static WatchDogStrategy getInstance(
            Class<? extends Service> serviceClass) {
        if (sInstance == null) {
            synchronized (WatchDogStrategy.class) {
                if (sInstance == null) {
                    sInstance = new WatchDogStrategy(serviceClass);
                }

            }
        }
        return sInstance;
    }

    /**
     * An instance field that is not persisted, so the enable step runs again after the process
     * restarts.
     */
    private boolean mFirstStarted = true;

    @Override
    public void doDaemon() {
        DaemonManager.getInstance(mContext).startServiceMayBind(mServiceClass);
        if (mFirstStarted) {

            // Enables the WatchDogService component before starting it; DONT_KILL_APP keeps the
            // app process running while the setting changes.
            DaemonEnv.sApp.getPackageManager()
                    .setComponentEnabledSetting(
                            new ComponentName(mContext.getPackageName(),
                                    WatchDogService.class.getName()),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
            DaemonManager.getInstance(mContext).startServiceMayBind(WatchDogService.class);

        }

        // Reached only if the steps above finish; if one throws, the flag stays true and the next
        // call repeats the enable step.
        mFirstStarted = false;
    }
}
