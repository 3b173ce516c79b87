package com.dravidor.commerce.config;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import com.dravidor.commerce.adtest.AdmobTestLog;
import com.dravidor.utils.LogUtils;
import com.mopub.common.Preconditions;
import com.obviro.libad.core.AActivity;

import java.lang.ref.WeakReference;

public class AdContextWrapper extends ContextWrapper {
    private final WeakReference<Activity> mActivityRef;
    private final Context mContext;

    public Context getContext() {
        return mContext;
    }

    /**
     * A null context throws here. A null activity falls back to AActivity.getActivity(), and the
     * warning is logged even if that fallback is also null.
     */
    public static AdContextWrapper crateAdContext(final Context context, Activity activity) {
        Preconditions.checkNotNull(context, "context should not be null");
        if (activity == null) {
            activity = AActivity.getActivity();
            AdmobTestLog.w("AdContext:activity is AActivity!");
        }
        return new AdContextWrapper(context, activity);
    }

    private AdContextWrapper(final Context context, final Activity activity) {
        super(context);
        mContext = context;
        // The context is held strongly and the activity only weakly, so this wrapper does not keep
        // the activity alive.
        mActivityRef = (activity != null) ? new WeakReference<>(activity) : null;
    }

    /**
     * 该activity封装在WeakReference中，用于防止内存泄漏；
     * 调用返回的activity一定不能长久保存，防止WeakReference失去意义
     *
     * @return mActivityRef.get()，无引用时返回null
     */
    public final Activity getActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    @Override
    public PackageManager getPackageManager() {
        // Every PackageManager request through this wrapper runs this stack-trace call first.
        LogUtils.getCurrentStackTraceString();

        return super.getPackageManager();
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        // The platform throws IllegalArgumentException when the connection is not bound.
        // Swallowing it makes repeated or stray unbinds harmless.
        try {
            super.unbindService(connection);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed here.
        try {
            super.unregisterReceiver(receiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
