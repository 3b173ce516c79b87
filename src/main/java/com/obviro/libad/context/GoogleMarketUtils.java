package com.obviro.libad.context;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GoogleMarketUtils {
    public static final String MARKET_PACKAGE = "com.android.vending";

    public static boolean isMarketExist(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MARKET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在 Google Play 中打开链接; openInBrowser 为 false 时只交给 Play 商店处理.
     */
    public static void gotoGoogleMarket(Context context, String url, boolean openInBrowser) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!openInBrowser) {
            intent.setPackage(MARKET_PACKAGE);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
