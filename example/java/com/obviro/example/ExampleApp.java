package com.obviro.example;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravidor.commerce.AdsApi;
import com.obviro.daemonsdk.DaemonEnv;
import com.obviro.floatsdk.FloatSdkApi;
import com.obviro.libad.core.ObviroAd;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.statistic.logic.statistic.UserStatistic;
import com.obviro.surmobinetlib.api.NetApiParam;

/**
 * The example host's application: starts the SDK in onCreate, the way a host app does.
 */
public class ExampleApp extends Application {

    /** The host's own work, which the SDK's daemon keeps running. */
    public static class WorkService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StatisticUtil2.getInstance().init(this);
        // fetches the ad control config from the server in the background
        AdsApi.init(this);
        ObviroAd.init(this);
        NetApiParam.init(this);
        new UserStatistic(this);
        FloatSdkApi.init(this);
        DaemonEnv.sApp = this;
    }
}
