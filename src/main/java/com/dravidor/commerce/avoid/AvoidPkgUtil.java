package com.dravidor.commerce.avoid;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dravidor.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class AvoidPkgUtil {
    /**
     * From Android 8 on, manifest receivers no longer get these implicit package broadcasts, so
     * the receiver is registered at runtime. Each call registers another receiver, and none is
     * unregistered here.
     */
    public static void regesterPackage(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a "package:" data URI. Without this scheme the filter
            // matches none of them.
            packageFilter.addDataScheme("package");
            context.registerReceiver(new AvoidReicever(), packageFilter);
        }
    }

    public static boolean isOpenAvoid(Context context) {

        return true;
    }

    /**
     * Only reads the stored danger rows and does not rescan installed apps. It is true as soon as
     * one row exists.
     */
    public static boolean isAvoidAd(Context context) {
        List result = queryAvoidPkg(context);
        if (result.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private static ArrayList<String> getAppList(Context context) {

        final PackageManager packageManager = context.getPackageManager();
        //collect the installed non-system apps
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        ArrayList<String> appList;
        appList = new ArrayList<>();
        for (PackageInfo info : packageInfos) {
            // Apps with FLAG_SYSTEM are skipped, and updated system apps still carry that flag.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                LogUtils.d("myl", "install pkg:" + info.packageName);
                appList.add(info.packageName);
            }

        }
        return appList;

    }

    /**
     * data must be a JSON array of strings. Anything else throws out of this method, and entries
     * handled before the failure stay saved. Rows from earlier lists are never removed here.
     */
    public static void saveAvoidPkg(Context context, String data) {
        Gson gson = new Gson();

        JsonParser jsonParser = new JsonParser();

        JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();

        ArrayList<String> list = new ArrayList<>();
        String keyStr;
        AvoidPkgDao dao = new AvoidPkgDao(context);
        for (JsonElement element : jsonArray ){

            keyStr = gson.fromJson(element, String.class);
            AvoidPkgBean bean = new AvoidPkgBean(keyStr);
            dao.addUpdate(bean);

            list.add(keyStr);

        }

        ArrayList<String> localList = getAppList(context);

        DangerPkgDao dangerPkgDao = new DangerPkgDao(context);
        String pkg;
        for (int i = 0; i < list.size(); i++) {

            pkg = list.get(i);
            LogUtils.d("myl", "avoid pkg:" + pkg);
            for (int j = 0; j < localList.size(); j++) {
                // This is a case-insensitive substring test, not equality. For example, "Com.Foo"
                // marks both "com.foo.bar" and "xcom.foo", and an empty entry marks every listed
                // app. Danger rows are only added, so uninstalled apps keep their rows.
                if (localList.get(j).toLowerCase().contains(pkg.toLowerCase())) {
                    LogUtils.d("myl", "add danger pkg:" + localList.get(j));
                    dangerPkgDao.addUpdate(new DangerPkgBean(localList.get(j)));
                }
            }
        }
    }

    public static List queryAvoidPkg(Context context) {
        DangerPkgDao dao = new DangerPkgDao(context);
        return dao.queryForAll();
    }


}
