/*
 * Process-wide store of first-install facts, backed by a PreferencesManager file named
 * user_info_cache. The first construction records the version name, version code and timestamp if
 * no name is stored yet. Later reads compare those saved values with the running app's version to
 * classify the user and to count days since install.
 */
package com.dravidor.commerce.adcontrol;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dravidor.commerce.sp.PreferencesManager;
import com.dravidor.utils.AppUtils;

/*
* 缓存*/
public class UserInfoCache {


    private static final String USER_INFO_CACHE = "user_info_cache";
    private static UserInfoCache ourInstance = null;
    /**
     * Only the context from the first getInstance call is kept; contexts passed by later callers
     * are ignored.
     */
    private final Context mContext;
    private String mAppVerName;
    private int mAppVerCode;
    private PreferencesManager preferencesManager;

    private UserInfoCache(Context context) {
        if (preferencesManager == null) {
            preferencesManager = new PreferencesManager(context, USER_INFO_CACHE, getPreferencesModeByAPI());
        }
        this.mContext = context;
        mAppVerName = AppUtils.getAppVersionName(context, context.getPackageName());
        mAppVerCode = AppUtils.getAppVersionCode(context, context.getPackageName());
        // A stored non-empty name means install data already exists, so the three values are
        // written together once and keep the first-seen version and time.
        if(TextUtils.isEmpty(getInstallVersionName())){
            getPreferencesManager().commitString("PK_INSTALL_APP_VERSION_NAME", mAppVerName);
            getPreferencesManager().commitInt("PK_INSTALL_APP_VERSION_CODE", mAppVerCode);
            getPreferencesManager().commitLong("PK_INSTALL_TIME_INTERVAL", System.currentTimeMillis());
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static UserInfoCache getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (UserInfoCache.class) {
                if (ourInstance == null) {
                    ourInstance = new UserInfoCache(context);
                }
            }
        }
        return ourInstance;
    }


    /**
     * Adds MODE_MULTI_PROCESS on API 11 and above so the store can be shared across
     * processes.
     */
    public static int getPreferencesModeByAPI() {
        int pref = Context.MODE_PRIVATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            pref |= Context.MODE_MULTI_PROCESS;
        }
        return pref;
    }

    public String getInstallVersionName() {
        return getPreferencesManager().getString("PK_INSTALL_APP_VERSION_NAME","");
    }

    public Integer getInstallVersionCode(){
        return  getPreferencesManager().getInt("PK_INSTALL_APP_VERSION_CODE");
    }

    public Long getInstallTimeInterval(){
        return  getPreferencesManager().getLong("PK_INSTALL_TIME_INTERVAL");
    }

    /**
     * True when the version stored at first run equals the running one, e.g. stored 7 and running
     * 7.
     */
    public boolean isNewUser(){
        return getInstallVersionCode() == mAppVerCode;
    }

    /**
     * E.g. stored 5 and running 7 gives true here and false from isNewUser.
     */
    public boolean isUpdateUser(){
        return  getInstallVersionCode()<mAppVerCode;
    }

    /**
     * Math.abs keeps the result non-negative if the clock is behind the stored time; the cast
     * truncates, e.g. 36 hours elapsed gives 1.
     */
    public int getInstallDays(){
        // elapsed time since install, divided by one day in milliseconds
        return (int)(Math.abs(System.currentTimeMillis()-UserInfoCache.getInstance(mContext).getInstallTimeInterval())/(1000*60*60*24));
    }

    public PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }
}
