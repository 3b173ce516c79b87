package com.obviro.libad.context;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.dravidor.utils.LogUtils;

import java.io.File;

public class AdActivityWrapper extends Activity {
    private Activity activity;
    private boolean isOutterAd;

    public AdActivityWrapper(Activity activity, boolean isOutterAd) {
        this.activity = activity;
        this.isOutterAd = isOutterAd;
    }

    @Override
    public void startActivity(Intent intent) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));

        if (this.activity == null) {
            super.startActivity(intent);
            return;
        }
        this.activity.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));

        if (this.activity == null) {
            super.startActivity(intent, bundle);
            return;
        }
        this.activity.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd), bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));

        if (this.activity == null) {
            super.startActivityForResult(intent, requestCode);
            return;
        }
        this.activity.startActivityForResult(AdIntentHandler.handleIntent(intent, isOutterAd), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        if (this.activity == null) {
            super.startActivityForResult(intent, requestCode, options);
            return;
        }
        this.activity.startActivityForResult(AdIntentHandler.handleIntent(intent, isOutterAd), requestCode, options);
    }

    @Override
    public String getPackageName() {
        if (this.activity == null) {
            return super.getPackageName();
        }
        return this.activity.getPackageName();
    }

    @Override
    public Resources getResources() {
        if (this.activity == null) {
            return super.getResources();
        }
        return this.activity.getResources();
    }

    @Override
    public ContentResolver getContentResolver() {
        if (this.activity == null) {
            return super.getContentResolver();
        }
        return this.activity.getContentResolver();
    }

    @Override
    public boolean isDeviceProtectedStorage() {
        if (this.activity == null) {
            return super.isDeviceProtectedStorage();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return this.activity.isDeviceProtectedStorage();
        } else {
            return false;
        }
    }

    @Override
    public AssetManager getAssets() {
        if (this.activity == null) {
            return super.getAssets();
        }
        return this.activity.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        if (this.activity == null) {
            return super.getClassLoader();
        }
        return this.activity.getClassLoader();
    }

    @Override
    public Context getApplicationContext() {
        if (this.activity == null) {
            return super.getApplicationContext();
        }
        return new AdContext(this.activity.getApplicationContext(), isOutterAd);
    }

    @Override
    public PackageManager getPackageManager() {
        if (this.activity == null) {
            return super.getPackageManager();
        }
        return this.activity.getPackageManager();
    }

    @Override
    public WindowManager getWindowManager() {
        if (this.activity == null) {
            return super.getWindowManager();
        }
        return this.activity.getWindowManager();
    }

    @Override
    public Object getSystemService(String name) {
        if (this.activity == null) {
            return super.getSystemService(name);
        }
        return this.activity.getSystemService(name);
    }

    @Override
    public Looper getMainLooper() {
        if (this.activity == null) {
            return super.getMainLooper();
        }
        return this.activity.getMainLooper();
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        if (this.activity == null) {
            return super.getApplicationInfo();
        }
        return this.activity.getApplicationInfo();
    }

    @Override
    public FragmentManager getFragmentManager() {
        if (this.activity == null) {
            return super.getFragmentManager();
        }
        return this.activity.getFragmentManager();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        if (this.activity == null) {
            return super.getSharedPreferences(name, mode);
        }
        return this.activity.getSharedPreferences(name, mode);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        if (this.activity == null) {
            return super.getLayoutInflater();
        }
        return this.activity.getLayoutInflater();
    }

    @Override
    public Resources.Theme getTheme() {
        if (this.activity == null) {
            return super.getTheme();
        }
        return this.activity.getTheme();
    }

    @Override
    public Window getWindow() {
        if (this.activity == null) {
            return super.getWindow();
        }
        return this.activity.getWindow();
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        if (this.activity == null) {
            return super.openOrCreateDatabase(name, mode, factory);
        }
        return this.activity.openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        if (this.activity == null) {
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
        return this.activity.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    @Override
    public File getDataDir() {
        if (this.activity == null) {
            return super.getDataDir();
        }
        return this.activity.getDataDir();
    }

    @Override
    public File getFilesDir() {
        if (this.activity == null) {
            return super.getFilesDir();
        }
        return this.activity.getFilesDir();
    }

    @Override
    public File getNoBackupFilesDir() {
        if (this.activity == null) {
            return super.getNoBackupFilesDir();
        }
        return this.activity.getNoBackupFilesDir();
    }

    @Override
    public File getExternalFilesDir(String type) {
        if (this.activity == null) {
            return super.getExternalFilesDir(type);
        }
        return this.activity.getExternalFilesDir(type);
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        if (this.activity == null) {
            return super.getExternalFilesDirs(type);
        }
        return this.activity.getExternalFilesDirs(type);
    }

    @Override
    public File getObbDir() {
        if (this.activity == null) {
            return super.getObbDir();
        }
        return this.activity.getObbDir();
    }

    @Override
    public File[] getObbDirs() {
        if (this.activity == null) {
            return super.getObbDirs();
        }
        return this.activity.getObbDirs();
    }

    @Override
    public File getCacheDir() {
        if (this.activity == null) {
            return super.getCacheDir();
        }
        return this.activity.getCacheDir();
    }

    @Override
    public File getCodeCacheDir() {
        if (this.activity == null) {
            return super.getCodeCacheDir();
        }
        return this.activity.getCodeCacheDir();
    }

    @Override
    public File getExternalCacheDir() {
        if (this.activity == null) {
            return super.getExternalCacheDir();
        }
        return this.activity.getExternalCacheDir();
    }

    @Override
    public File[] getExternalCacheDirs() {
        if (this.activity == null) {
            return super.getExternalCacheDirs();
        }
        return this.activity.getExternalCacheDirs();
    }

    @Override
    public File[] getExternalMediaDirs() {
        if (this.activity == null) {
            return super.getExternalMediaDirs();
        }
        return this.activity.getExternalMediaDirs();
    }

    @Override
    public File getDir(String name, int mode) {
        if (this.activity == null) {
            return super.getDir(name, mode);
        }
        return this.activity.getDir(name, mode);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (this.activity == null) {
            return super.registerReceiver(receiver, filter);
        }
        return this.activity.registerReceiver(receiver, filter);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (this.activity == null) {
            return super.registerReceiver(receiver, filter, flags);
        }
        return this.activity.registerReceiver(receiver, filter, flags);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (this.activity == null) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
        return this.activity.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        if (this.activity == null) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        }
        return this.activity.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (this.activity == null) {
            super.unregisterReceiver(receiver);
            return;
        }
        this.activity.unregisterReceiver(receiver);
    }

    @Override
    public ComponentName startService(Intent service) {
        if (this.activity == null) {
            return super.startService(service);
        }
        return this.activity.startService(service);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        if (this.activity == null) {
            return super.startForegroundService(service);
        }
        return this.activity.startForegroundService(service);
    }

    @Override
    public boolean stopService(Intent service) {
        if (this.activity == null) {
            return super.stopService(service);
        }
        return this.activity.stopService(service);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (this.activity == null) {
            return super.bindService(service, conn, flags);
        }
        return this.activity.bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        if (this.activity == null) {
            super.unbindService(conn);
            return;
        }
        this.activity.unbindService(conn);
    }


    @Override
    public boolean deleteDatabase(String name) {
        if (this.activity == null) {
            return super.deleteDatabase(name);
        }
        return this.activity.deleteDatabase(name);
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        if (this.activity == null) {
            return super.checkPermission(permission, pid, uid);
        }
        return this.activity.checkPermission(permission, pid, uid);
    }

    @Override
    public Context createPackageContext(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        if (this.activity == null) {
            return super.createPackageContext(packageName, flags);
        }
        return this.activity.createPackageContext(packageName, flags);
    }

    @Override
    public Context createConfigurationContext(Configuration config) {
        if (this.activity == null) {
            return super.createConfigurationContext(config);
        }
        return this.activity.createConfigurationContext(config);
    }

    @Override
    public Context createContextForSplit(String splitName) throws PackageManager.NameNotFoundException {
        if (this.activity == null) {
            return super.createContextForSplit(splitName);
        }
        return this.activity.createContextForSplit(splitName);
    }

    @Override
    public Context createDeviceProtectedStorageContext() {
        if (this.activity == null) {
            return super.createDeviceProtectedStorageContext();
        }
        return this.activity.createDeviceProtectedStorageContext();
    }

    @Override
    public Context createDisplayContext(Display display) {
        if (this.activity == null) {
            return super.createDisplayContext(display);
        }
        return this.activity.createDisplayContext(display);
    }

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        if (this.activity == null) {
            return super.checkCallingOrSelfPermission(permission);
        }
        return this.activity.checkCallingOrSelfPermission(permission);
    }

    @Override
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        if (this.activity == null) {
            return super.checkCallingOrSelfUriPermission(uri, modeFlags);
        }
        return this.activity.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    @Override
    public int checkCallingPermission(String permission) {
        if (this.activity == null) {
            return super.checkCallingPermission(permission);
        }
        return this.activity.checkCallingPermission(permission);
    }

    @Override
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        if (this.activity == null) {
            return super.checkCallingUriPermission(uri, modeFlags);
        }
        return this.activity.checkCallingUriPermission(uri, modeFlags);
    }

    @Override
    public int checkSelfPermission(String permission) {
        if (this.activity == null) {
            return super.checkSelfPermission(permission);
        }
        return this.activity.checkSelfPermission(permission);
    }


    @Override
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        if (this.activity == null) {
            return super.checkUriPermission(uri, pid, uid, modeFlags);
        }
        return this.activity.checkUriPermission(uri, pid, uid, modeFlags);
    }

    @Override
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        if (this.activity == null) {
            return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
        }
        return this.activity.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }


}
