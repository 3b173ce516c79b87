package com.obviro.libad.context;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dravidor.utils.LogUtils;

import java.util.List;

public class AdBrowserFilter {

    static final String BROWSER_CHROME = "com.android.chrome";
    static final String BROWSER_TAOBAO = "com.taobao.taobao";

    static final String BROWSER_SANSUNG = "com.sec.android.app.sbrowser";


    /**
     * 为 Http 和 Https 请求挑选 Chrome、三星浏览器、淘宝以外的浏览器打开
     */
    final static boolean IS_TARGET_VERSION = true;

    final static String BROWSER_SYSTEM = "com.android.browser";

    final static String HTTP = "http://";
    final static String HTTPS = "https://";

    public static Intent filter(Context context, Intent intent) {
        LogUtils.d("jackma", "AdBrowserFilter filter IS_TARGET_VERSION: "+IS_TARGET_VERSION + "   intent.getAction() : "+(intent == null ? null : intent.getAction()));
        if (context == null ||
                intent == null ||
                !Intent.ACTION_VIEW.equals(intent.getAction()
                ) || !IS_TARGET_VERSION || !isHttpOrHttps(intent)) {
            return intent;
        }

        //获取已安装的浏览列表
        String systemBrowserActiName  = null;
        List<ResolveInfo> resolveList = queryBrowsers(context, intent.getData());
        LogUtils.d("jackma", "获取已安装的浏览器列表获取已安装的浏览器列表 resolveList: "+resolveList.size());
        boolean hasModified = false;
        if (resolveList!= null && resolveList.size() > 1) {
            for (int i = resolveList.size() - 1; i >= 0; i--) {
                ResolveInfo resolveInfo = resolveList.get(i);
                ActivityInfo activityInfo = (resolveInfo != null ? resolveInfo.activityInfo : null);
                String packageName = (activityInfo != null ? activityInfo.packageName : null);
                LogUtils.d("jackma", " resolveList  packageName : "+packageName);
                if (BROWSER_CHROME.equals(packageName)
                        || BROWSER_SANSUNG.equals(packageName)
                        || BROWSER_TAOBAO.equals(packageName)) {
                    continue;
                }

                String activityName = (activityInfo != null ? activityInfo.name : null);
                LogUtils.d("jackma", " activityName  : "+activityName);
                //获取 ROM 自带的浏览器
                if (BROWSER_SYSTEM.equals(packageName)) {
                    systemBrowserActiName = activityName;
                    continue;
                }

                //只要是合法(有一个合法的有效值即可)的随机浏览器都可启动跳转
                if (IS_TARGET_VERSION && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(activityName)) {
                    LogUtils.d("jackma", " 设置intent packageName: "+packageName + "   activityName : "+activityName);
                    //此处动态切换了 intent 的 ComponentName
                    intent.setClassName(packageName, activityName);
                    hasModified = true;
                    break;
                }
            }
        }

        //此处用于启动 ROM 自带的浏览器
        if (!hasModified && !TextUtils.isEmpty(systemBrowserActiName)) {
            LogUtils.d("jackma" , " resolveList  hasModified : "+hasModified+ "   systemBrowserActiName : "+systemBrowserActiName );
            intent.setClassName(BROWSER_SYSTEM, systemBrowserActiName);
        }
        LogUtils.d("jackma", " return intent : "+intent);
        return intent;
    }

    static List<ResolveInfo> queryBrowsers(Context context, Uri uri) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        return packageManager.queryIntentActivities(intent, 0);
    }

    static boolean isHttpOrHttps(Intent intent) {
        String uri = (intent != null ? intent.getDataString() : null);
        if (TextUtils.isEmpty(uri)) {
            return false;
        }

        String tmpUri = uri.trim().toLowerCase();
        return (tmpUri.startsWith(HTTP) || tmpUri.startsWith(HTTPS));
    }
}
