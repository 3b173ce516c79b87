package com.obviro.libad.context;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravidor.utils.LogUtils;

public class AdContext extends ContextWrapper {
    private boolean isOutterAd;

    public AdContext(Context base, boolean isOutterAd) {
        super(base);
        this.isOutterAd = isOutterAd;
    }

    @Override
    public boolean deleteDatabase(String name) {
        try {
            return super.getBaseContext().deleteDatabase(name) ;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks cb) {
        super.getBaseContext().registerComponentCallbacks(cb);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks cb) {
        super.getBaseContext().unregisterComponentCallbacks(cb);
    }

    @Override
    public void startActivity(Intent intent) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));

        LogUtils.d("jackma", "AdContext:startActivity");
        Uri uri = intent.getData();
        LogUtils.d("jackma", "跳转的uri:" + uri);
        if (LockPatternUtil.isPhoneHasLock(this) && LockPatternUtil.isLockScreen(this)) {
            // 锁屏状态处理
            if (null != uri) {
                if (uri.toString().startsWith("http://") || uri.toString().startsWith("https://")) {
                    super.startActivity(intent);
                } else if (GoogleMarketUtils.isMarketExist(super.getBaseContext()) && uri != null) {
                    LogUtils.d("jackma", "GoogleMarket 可用");
                    GoogleMarketUtils.gotoGoogleMarket(super.getBaseContext(), uri.toString(), false);
                }
            } else {
                super.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
            }
        } else {
            // 非锁屏状态按广告 intent 的常规方式处理
            super.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
    }

    public static Context getContext(Context baseContext, boolean isOutterAd) {
        return new AdContext(baseContext, isOutterAd);
    }

}
