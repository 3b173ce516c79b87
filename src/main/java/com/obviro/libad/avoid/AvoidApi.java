/*
 * Keeps one global ReentrantLock as a flag: Lock takes it and unLock releases it after a delay
 * derived from the app limit time. isIsLock reports whether it is held. Both changes are posted
 * through runOnMainThread and checked under the class monitor. The flag is therefore held by the
 * thread that later frees it.
 */
package com.obviro.libad.avoid;

import com.dravidor.commerce.AdsApi;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.utils.LogUtils;
import com.obviro.libad.core.ObviroAd;

import java.util.concurrent.locks.ReentrantLock;

public class AvoidApi {

    private static ReentrantLock reentrankLock = new ReentrantLock();

    public static void Lock() {
        long DURATION = AdsApi.getAppLimitTime(ObviroAd.sContext);
        LogUtils.d("Avoid", "limit time = " + DURATION);
        // With a zero limit time the lock is never taken.
        if (DURATION == 0)
            return;
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (AvoidApi.class) {

                    // Checking first keeps the hold count at one, so a single unlock fully frees
                    // it.
                    if (!isIsLock()) {
                        reentrankLock.lock();
                        LogUtils.d("myl", "begin lock");
                    }
                }
            }
        });
    }

    public static boolean isIsLock() {

        return reentrankLock.isLocked();
    }

    public static void unLock() {
        long DURATION = AdsApi.getAppLimitTime(ObviroAd.sContext);
        LogUtils.d("Avoid", "limit time = " + DURATION);
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (AvoidApi.class) {
                    // ReentrantLock.unlock throws if the calling thread does not hold the lock, so
                    // this relies on both tasks running on the same thread.
                    if (isIsLock()) {
                        reentrankLock.unlock();
                        LogUtils.d("myl", "realase lock");
                    }
                }
            }
        }, DURATION * 1000);
    }

}
