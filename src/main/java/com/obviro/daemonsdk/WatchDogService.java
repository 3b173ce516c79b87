package com.obviro.daemonsdk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Disabled in the manifest until WatchDogStrategy enables and starts it; then it checks every
 * minute that the services DaemonManager started still run, and starts again those that do not.
 */
public class WatchDogService extends Service {

    private static final long CHECK_INTERVAL = 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            DaemonManager manager = DaemonManager.getInstance(WatchDogService.this);
            for (Class<? extends Service> serviceClass : new ArrayList<>(manager.mConnections.keySet())) {
                if (!ServiceUtil.isServiceRunning(WatchDogService.this, serviceClass.getName())) {
                    manager.startServiceMayBind(serviceClass);
                }
            }
            mHandler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mHandler.removeCallbacks(mCheck);
        mHandler.post(mCheck);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheck);
        super.onDestroy();
    }
}
