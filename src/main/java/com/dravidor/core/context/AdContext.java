package com.dravidor.core.context;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obviro.libad.context.AdIntentHandler;
import com.obviro.libad.context.GoogleMarketUtils;
import com.obviro.libad.context.LockPatternUtil;
import com.dravidor.utils.LogUtils;

/**
 * Context Wrapper
 */

public class AdContext extends ContextWrapper {

    private boolean isOutterAd;

    public AdContext(Context base, boolean isOutterAd) {
        super(base);
        this.isOutterAd = isOutterAd;
    }


    @Override
    public boolean deleteDatabase(String name) {
        // Any Throwable from the base context is printed and reported as false, so the caller
        // cannot tell a failure from a missing database.
        try {
            return getBaseContext().deleteDatabase(name);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        getBaseContext().registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        getBaseContext().unregisterComponentCallbacks(callback);
    }

    @Override
    public void startActivity(Intent intent) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        LogUtils.d("jackma", "AdContext:startActivity");
        Uri uri = intent.getData();
        LogUtils.d("jackma", "跳转的uri:" + uri);
        // The && evaluates isLockScreen only when the phone has a lock set.
        if (LockPatternUtil.isPhoneHasLock(this) && LockPatternUtil.isLockScreen(this)) {
            if (uri == null) {
                super.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
            } else {
                // The prefix test is case-sensitive, so a URI beginning with an upper-case HTTP
                // takes the market branch.
                if (uri.toString().startsWith("http://") || uri.toString().startsWith("https://")) {
                    super.startActivity(intent);
                } else {
                    // When no market is found, nothing is started and the call returns quietly.
                    if (GoogleMarketUtils.isMarketExist(getBaseContext())) {
                        if (uri != null) {
                            LogUtils.d("jackma", "GoogleMarket 可用");
                            GoogleMarketUtils.gotoGoogleMarket(getBaseContext(), uri.toString(), false);
                        }
                    }
                }
            }
        } else {
            super.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
        }
    }

    /**
     * This overload skips the lock-screen handling and AdIntentHandler. It starts the intent as
     * given and logs it only after the launch returns.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
    }

    /**
     * Equivalent to the constructor. It gives callers a Context-typed factory.
     */
    public static Context getContext(Context context, boolean isOutterAd) {
        return new AdContext(context, isOutterAd);
    }

    /**
     * Returning this rather than the base application context keeps the flag and the startActivity
     * handling for code that asks for the application context.
     */
    @Override
    public Context getApplicationContext() {
        return this;
    }
}
