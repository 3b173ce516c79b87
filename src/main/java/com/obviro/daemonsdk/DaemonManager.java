package com.obviro.daemonsdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts services and binds them, so they run as long as this process does.
 */
public class DaemonManager {

    private static DaemonManager sInstance;
    private final Context mContext;
    /**
     * The services started so far, each with the connection that binds it.
     */
    final Map<Class<? extends Service>, ServiceConnection> mConnections = new HashMap<>();

    public static DaemonManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DaemonManager.class) {
                if (sInstance == null) {
                    sInstance = new DaemonManager(context);
                }
            }
        }
        return sInstance;
    }

    private DaemonManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Starts the service, and binds it the first time; if the bound service dies it is started
     * again.
     */
    public void startServiceMayBind(final Class<? extends Service> serviceClass) {
        Intent intent = new Intent(mContext, serviceClass);
        mContext.startService(intent);
        if (mConnections.containsKey(serviceClass)) {
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // still bound: starting it again is enough
                startServiceMayBind(serviceClass);
            }
        };
        mConnections.put(serviceClass, connection);
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
