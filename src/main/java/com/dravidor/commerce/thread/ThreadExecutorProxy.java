package com.dravidor.commerce.thread;

import com.dravidor.app_base.util.ThreadUtil;

public class ThreadExecutorProxy {
    private static ThreadExecutorProxy sInstance;

    public static synchronized ThreadExecutorProxy getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadExecutorProxy();
        }
        return sInstance;
    }

    public void runOnMainThread(Runnable runnable) {
        ThreadUtil.postOnUIThread(runnable);
    }

    public void runOnMainThread(Runnable runnable, long delayMs) {
        ThreadUtil.postOnUIThread(runnable, delayMs);
    }
}
