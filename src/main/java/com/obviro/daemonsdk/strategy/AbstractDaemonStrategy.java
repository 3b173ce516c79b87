package com.obviro.daemonsdk.strategy;

import android.content.Context;

/**
 * A way of keeping a service alive.
 */
public abstract class AbstractDaemonStrategy {

    protected final Context mContext;

    public AbstractDaemonStrategy(Context context) {
        mContext = context;
    }

    public abstract void doDaemon();
}
