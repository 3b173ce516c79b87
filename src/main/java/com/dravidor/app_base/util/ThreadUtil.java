/*
 * Runs work on the main looper, on one background HandlerThread that is created when first needed
 * and used from then on, or on a cached thread pool. The pool creates a thread when none is idle
 * and reuses idle ones.
 */
package com.dravidor.app_base.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static Handler sWorkHandler;
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void postOnUIThread(Runnable runnable) {
        postOnUIThread(runnable, 0);
    }

    public static void postOnUIThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** 在后台 HandlerThread 上延时执行 */
    public static synchronized void post(Runnable runnable, long delayMillis) {
        // post is synchronized, so two first calls made at once cannot create two HandlerThreads.
        if (sWorkHandler == null) {
            HandlerThread thread = new HandlerThread("app_base_work");
            thread.start();
            sWorkHandler = new Handler(thread.getLooper());
        }
        sWorkHandler.postDelayed(runnable, delayMillis);
    }

    public static void executeMore(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
