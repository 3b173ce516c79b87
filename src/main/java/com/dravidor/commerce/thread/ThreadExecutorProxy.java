package com.dravidor.commerce.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadExecutorProxy {
    private static ThreadExecutorProxy sInstance;

    public static synchronized ThreadExecutorProxy getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadExecutorProxy();
        }
        return sInstance;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void runOnMainThread(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
