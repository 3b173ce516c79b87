/*
 * Presents another Activity as this one. Each overridden method forwards to the wrapped activity
 * when there is one, and falls back to the inherited Activity behavior when it is null. Intent
 * launches are more than plain forwarding: every startActivity and startActivityForResult overload
 * logs the intent and passes it through AdIntentHandler.handleIntent with the isOutterAd flag
 * before the wrapped activity starts it. getApplicationContext wraps the application context in an
 * AdContext that carries the same flag, so launches made through that context are handled too.
 * Methods not overridden here keep the inherited Activity behavior.
 */
package com.dravidor.core.context;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.obviro.libad.context.AdIntentHandler;
import com.dravidor.utils.LogUtils;

import java.io.File;

public class AdActivityWrapper extends Activity {

    /**
     * The target of every forwarded call. When it is null, every override takes its fallback
     * branch and answers from the wrapper's own inherited state.
     */
    private Activity activity;
    /**
     * Passed unchanged to AdIntentHandler.handleIntent on each forwarded launch, and into each
     * AdContext built by getApplicationContext.
     */
    private boolean isOutterAd;

    /**
     * Only references are stored here. Later calls read the wrapped activity again, so they see
     * its current state rather than a snapshot.
     */
    public AdActivityWrapper(Activity activity, boolean isOutterAd) {
        this.activity = activity;
        this.isOutterAd = isOutterAd;
    }

    @Override
    public boolean deleteDatabase(String name) {
        if (activity == null) {
            return super.deleteDatabase(name);
        } else {
            return activity.deleteDatabase(name);
        }
    }

    /**
     * The wrapped activity starts the intent returned by handleIntent, not the original. The
     * null-activity branch starts the original intent without going through handleIntent.
     */
    @Override
    public void startActivity(Intent intent) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        if (activity == null) {
            super.startActivity(intent);
        } else {
            activity.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd));
        }
    }

    /**
     * Options are forwarded untouched. Only the intent is passed through AdIntentHandler.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        if (activity == null) {
            super.startActivity(intent, options);
        } else {
            activity.startActivity(AdIntentHandler.handleIntent(intent, isOutterAd), options);
        }
    }

    /**
     * The wrapped activity does the launching, so the result is delivered to that activity's
     * onActivityResult, with the request code unchanged.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        if (activity == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(AdIntentHandler.handleIntent(intent, isOutterAd), requestCode);
        }
    }

    /**
     * Behaves like the overload above, and also passes the options bundle through as given.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        LogUtils.d("JINO", "start intent:" + (intent == null ? "" : intent.toString()));
        if (activity == null) {
            super.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(AdIntentHandler.handleIntent(intent, isOutterAd), requestCode, options);
        }
    }

    /**
     * Code that reads the package name through the wrapper gets the wrapped activity's package.
     */
    @Override
    public String getPackageName() {
        if (activity == null) {
            return super.getPackageName();
        } else {
            return activity.getPackageName();
        }
    }

    /**
     * Strings, layouts and dimensions resolved through the wrapper come from the wrapped
     * activity's resources and configuration.
     */
    @Override
    public Resources getResources() {
        if (activity == null) {
            return super.getResources();
        } else {
            return activity.getResources();
        }
    }

    @Override
    public ContentResolver getContentResolver() {
        if (activity == null) {
            return super.getContentResolver();
        } else {
            return activity.getContentResolver();
        }
    }

    @Override
    public AssetManager getAssets() {
        if (activity == null) {
            return super.getAssets();
        } else {
            return activity.getAssets();
        }
    }

    /**
     * Classes loaded through the wrapper are resolved by the wrapped activity's class loader.
     */
    @Override
    public ClassLoader getClassLoader() {
        if (activity == null) {
            return super.getClassLoader();
        } else {
            return activity.getClassLoader();
        }
    }

    /**
     * A new AdContext is built on every call, so two calls never return the same object and
     * reference comparisons between them fail. AdContext returns itself from
     * getApplicationContext, so repeated lookups do not wrap it again.
     */
    @Override
    public Context getApplicationContext() {
        if (activity == null) {
            return super.getApplicationContext();
        } else {
            return new AdContext(activity.getApplicationContext(), isOutterAd);
        }
    }

    @Override
    public PackageManager getPackageManager() {
        if (activity == null) {
            return super.getPackageManager();
        } else {
            return activity.getPackageManager();
        }
    }

    /**
     * Views added through this window manager are attached to the wrapped activity's window token.
     */
    @Override
    public WindowManager getWindowManager() {
        if (activity == null) {
            return super.getWindowManager();
        } else {
            return activity.getWindowManager();
        }
    }

    /**
     * Services come from the wrapped activity. This includes the layout inflater service, so
     * inflaters obtained here are bound to that activity.
     */
    @Override
    public Object getSystemService(String name) {
        if (activity == null) {
            return super.getSystemService(name);
        } else {
            return activity.getSystemService(name);
        }
    }

    @Override
    public Looper getMainLooper() {
        if (activity == null) {
            return super.getMainLooper();
        } else {
            return activity.getMainLooper();
        }
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        if (activity == null) {
            return super.getApplicationInfo();
        } else {
            return activity.getApplicationInfo();
        }
    }

    /**
     * Fragments added through this manager are hosted and restored by the wrapped activity, not by
     * the wrapper.
     */
    @Override
    public FragmentManager getFragmentManager() {
        if (activity == null) {
            return super.getFragmentManager();
        } else {
            return activity.getFragmentManager();
        }
    }

    /**
     * The file is opened in the wrapped activity's app data area. The same name therefore reads
     * the same preferences whether it is opened here or there.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        if (activity == null) {
            return super.getSharedPreferences(name, mode);
        } else {
            return activity.getSharedPreferences(name, mode);
        }
    }

    /**
     * Inflation through this inflater uses the wrapped activity's theme and context.
     */
    @Override
    public LayoutInflater getLayoutInflater() {
        if (activity == null) {
            return super.getLayoutInflater();
        } else {
            return activity.getLayoutInflater();
        }
    }

    @Override
    public Resources.Theme getTheme() {
        if (activity == null) {
            return super.getTheme();
        } else {
            return activity.getTheme();
        }
    }

    /**
     * Adding views or setting flags on the returned window changes the wrapped activity's screen.
     */
    @Override
    public Window getWindow() {
        if (activity == null) {
            return super.getWindow();
        } else {
            return activity.getWindow();
        }
    }

    /**
     * The database file is created under the wrapped activity's database directory. The mode and
     * the cursor factory are forwarded as given.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        if (activity == null) {
            return super.openOrCreateDatabase(name, mode, factory);
        } else {
            return activity.openOrCreateDatabase(name, mode, factory);
        }
    }

    /**
     * When an error handler is given, it is forwarded unchanged and applies to corruption found in
     * this database.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        if (activity == null) {
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        } else {
            return activity.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
    }

    /**
     * The platform method exists from API level 24, so callers on older devices must check the
     * version first.
     */
    @Override
    public File getDataDir() {
        if (activity == null) {
            return super.getDataDir();
        } else {
            return activity.getDataDir();
        }
    }

    /**
     * This and each directory getter below forward the same way. Files written through the wrapper
     * therefore land in the wrapped activity's app storage.
     */
    @Override
    public File getFilesDir() {
        if (activity == null) {
            return super.getFilesDir();
        } else {
            return activity.getFilesDir();
        }
    }

    @Override
    public File getNoBackupFilesDir() {
        if (activity == null) {
            return super.getNoBackupFilesDir();
        } else {
            return activity.getNoBackupFilesDir();
        }
    }

    /**
     * A null type gives the root external files directory. The platform returns null when shared
     * storage is not available.
     */
    @Override
    public File getExternalFilesDir(String type) {
        if (activity == null) {
            return super.getExternalFilesDir(type);
        } else {
            return activity.getExternalFilesDir(type);
        }
    }

    /**
     * The array holds one entry per storage volume. An entry can be null when its volume is not
     * mounted.
     */
    @Override
    public File[] getExternalFilesDirs(String type) {
        if (activity == null) {
            return super.getExternalFilesDirs(type);
        } else {
            return activity.getExternalFilesDirs(type);
        }
    }

    @Override
    public File getObbDir() {
        if (activity == null) {
            return super.getObbDir();
        } else {
            return activity.getObbDir();
        }
    }

    @Override
    public File[] getObbDirs() {
        if (activity == null) {
            return super.getObbDirs();
        } else {
            return activity.getObbDirs();
        }
    }

    /**
     * The system may delete files here when space runs low, so nothing stored here can be counted
     * on later.
     */
    @Override
    public File getCacheDir() {
        if (activity == null) {
            return super.getCacheDir();
        } else {
            return activity.getCacheDir();
        }
    }

    @Override
    public File getCodeCacheDir() {
        if (activity == null) {
            return super.getCodeCacheDir();
        } else {
            return activity.getCodeCacheDir();
        }
    }

    @Override
    public File getExternalCacheDir() {
        if (activity == null) {
            return super.getExternalCacheDir();
        } else {
            return activity.getExternalCacheDir();
        }
    }

    @Override
    public File[] getExternalCacheDirs() {
        if (activity == null) {
            return super.getExternalCacheDirs();
        } else {
            return activity.getExternalCacheDirs();
        }
    }

    /**
     * Media files written here are visible to the media scanner. Entries can be null, as with the
     * other per-volume arrays.
     */
    @Override
    public File[] getExternalMediaDirs() {
        if (activity == null) {
            return super.getExternalMediaDirs();
        } else {
            return activity.getExternalMediaDirs();
        }
    }

    /**
     * Creates the named directory under the wrapped activity's data area if it does not exist yet.
     * The mode is passed through unchanged.
     */
    @Override
    public File getDir(String name, int mode) {
        if (activity == null) {
            return super.getDir(name, mode);
        } else {
            return activity.getDir(name, mode);
        }
    }

    /**
     * Receivers are registered on the wrapped activity and tied to its lifetime. They must be
     * unregistered through this wrapper or through that activity.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (activity == null) {
            return super.registerReceiver(receiver, filter);
        } else {
            return activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * The flags overload exists from API level 26.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (activity == null) {
            return super.registerReceiver(receiver, filter, flags);
        } else {
            return activity.registerReceiver(receiver, filter, flags);
        }
    }

    /**
     * A null scheduler makes onReceive run on the main thread. A non-null permission limits
     * delivery to senders that hold it.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (activity == null) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        } else {
            return activity.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        if (activity == null) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        } else {
            return activity.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        }
    }

    /**
     * The platform throws IllegalArgumentException if the receiver was not registered on the
     * wrapped activity.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (activity == null) {
            super.unregisterReceiver(receiver);
        } else {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public ComponentName startService(Intent service) {
        if (activity == null) {
            return super.startService(service);
        } else {
            return activity.startService(service);
        }
    }

    /**
     * This exists from API level 26. The started service has to call startForeground within the
     * platform's time limit.
     */
    @Override
    public ComponentName startForegroundService(Intent service) {
        if (activity == null) {
            return super.startForegroundService(service);
        } else {
            return activity.startForegroundService(service);
        }
    }

    @Override
    public boolean stopService(Intent service) {
        if (activity == null) {
            return super.stopService(service);
        } else {
            return activity.stopService(service);
        }
    }

    /**
     * The binding belongs to the wrapped activity, so unbindService has to reach that same
     * activity, as this wrapper does, with the same ServiceConnection instance.
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (activity == null) {
            return super.bindService(service, conn, flags);
        } else {
            return activity.bindService(service, conn, flags);
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        if (activity == null) {
            super.unbindService(conn);
        } else {
            activity.unbindService(conn);
        }
    }

    /**
     * The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as the wrapped
     * activity's context reports it for that pid and uid.
     */
    @Override
    public int checkPermission(String permission, int pid, int uid) {
        if (activity == null) {
            return super.checkPermission(permission, pid, uid);
        } else {
            return activity.checkPermission(permission, pid, uid);
        }
    }

    /**
     * A NameNotFoundException from either branch propagates unchanged to the caller.
     */
    @Override
    public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (activity == null) {
            return super.createPackageContext(packageName, flags);
        } else {
            return activity.createPackageContext(packageName, flags);
        }
    }

    /**
     * The returned context is a plain platform context, not an AdContext. Intents started from it
     * therefore skip AdIntentHandler, and the same holds for the other create methods below.
     */
    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        if (activity == null) {
            return super.createConfigurationContext(overrideConfiguration);
        } else {
            return activity.createConfigurationContext(overrideConfiguration);
        }
    }

    /**
     * The platform method exists from API level 26, and it throws NameNotFoundException for an
     * unknown split name.
     */
    @Override
    public Context createContextForSplit(String splitName) throws PackageManager.NameNotFoundException {
        if (activity == null) {
            return super.createContextForSplit(splitName);
        } else {
            return activity.createContextForSplit(splitName);
        }
    }

    /**
     * Files opened through the returned context live in device-protected storage, so they can be
     * read before the user first unlocks.
     */
    @Override
    public Context createDeviceProtectedStorageContext() {
        if (activity == null) {
            return super.createDeviceProtectedStorageContext();
        } else {
            return activity.createDeviceProtectedStorageContext();
        }
    }

    /**
     * The resulting context uses the given display's metrics for resources.
     */
    @Override
    public Context createDisplayContext(Display display) {
        if (activity == null) {
            return super.createDisplayContext(display);
        } else {
            return activity.createDisplayContext(display);
        }
    }

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        if (activity == null) {
            return super.checkCallingOrSelfPermission(permission);
        } else {
            return activity.checkCallingOrSelfPermission(permission);
        }
    }

    @Override
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        if (activity == null) {
            return super.checkCallingOrSelfUriPermission(uri, modeFlags);
        } else {
            return activity.checkCallingOrSelfUriPermission(uri, modeFlags);
        }
    }

    /**
     * Returns PERMISSION_DENIED when no IPC from another process is being handled.
     */
    @Override
    public int checkCallingPermission(String permission) {
        if (activity == null) {
            return super.checkCallingPermission(permission);
        } else {
            return activity.checkCallingPermission(permission);
        }
    }

    @Override
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        if (activity == null) {
            return super.checkCallingUriPermission(uri, modeFlags);
        } else {
            return activity.checkCallingUriPermission(uri, modeFlags);
        }
    }

    /**
     * Runtime grants belong to the app, not to one activity, so the result is the same for any
     * context of the app.
     */
    @Override
    public int checkSelfPermission(String permission) {
        if (activity == null) {
            return super.checkSelfPermission(permission);
        } else {
            return activity.checkSelfPermission(permission);
        }
    }

    @Override
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        if (activity == null) {
            return super.checkUriPermission(uri, pid, uid, modeFlags);
        } else {
            return activity.checkUriPermission(uri, pid, uid, modeFlags);
        }
    }

    /**
     * Either permission string may be null to skip that check. The URI grant check still applies.
     */
    @Override
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        if (activity == null) {
            return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
        } else {
            return activity.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
        }
    }
}
