/*
 * Uses a static ReentrantLock as a timed flag. Lock takes it when the configured app limit time is
 * non-zero, unLock releases it that many seconds later, and isIsLock reports whether it is held.
 * Both changes are posted through the main-thread proxy and run under the class monitor.
 */
package com.dravidor.core.avoid;

import com.dravidor.commerce.AdsApi;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.obviro.libad.core.ObviroAd;
import com.dravidor.utils.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

public class AvoidApi {

    private static ReentrantLock reentrankLock = new ReentrantLock();

    public static void Lock() {
        long period = AdsApi.getAppLimitTime(ObviroAd.sContext);
        LogUtils.d("Avoid", "limit time = " + period);
        if (period == 0) {
            return;
        }
        // The isIsLock check stops a second Lock from adding to the hold count, so one delayed
        // unlock is enough to release it.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                synchronized (AvoidApi.class) {
                    if (!isIsLock()) {
                        reentrankLock.lock();
                        LogUtils.d("myl", "begin lock");
                    }
                    return;
                }
            }
        });
    }

    public static boolean isIsLock() {
        return reentrankLock.isLocked();
    }

    public static void unLock() {
        long period = AdsApi.getAppLimitTime(ObviroAd.sContext);
        LogUtils.d("Avoid", "limit time = " + period);
        // ReentrantLock.unlock succeeds only from the thread that holds the lock, so this runnable
        // must run on the same thread as the one in Lock. With a limit of 30 it runs 30000 ms
        // later.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                synchronized (AvoidApi.class) {
                    if (isIsLock()) {
                        reentrankLock.unlock();
                        LogUtils.d("myl", "realase lock");
                    }
                    return;
                }
            }
        }, period * 1000L);
    }
}
