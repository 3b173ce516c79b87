package com.obviro.libad.context;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;

import com.dravidor.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * 解锁工具类
 */
public class LockPatternUtil {
    /**
     * 判断手机是否设置了锁屏密码
     */
    public static boolean isPhoneHasLock(Context context) {
        boolean isHasLock = false;
        try {
            Class<?> lockPatternUtilsCls = Class.forName("com.android.internal.widget.LockPatternUtils");

            // Create an instance of the LockPatternUtils class
            Object lockPatternUtils = lockPatternUtilsCls.getConstructor(Context.class).newInstance(context);

            Method method = lockPatternUtilsCls.getMethod("getActivePasswordQuality");

            int lockQuality = (Integer) method.invoke(lockPatternUtils);
            if (lockQuality != DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED) {
                // Some kind of lock is enabled
                isHasLock = true;
            }
        } catch (Exception e) {
            LogUtils.e("myl", "ex:" + e);
            // getActivePasswordQuality() takes a user id from Android 6 on: ask the keyguard instead
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isHasLock = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
            }
        }

        LogUtils.d("myl", "[LockPatternUtil::isPhoneHasLock:]" + isHasLock);
        return isHasLock;
    }

    /**
     * 判断手机是否处于锁屏界面
     */
    public static boolean isLockScreen(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean islockscreen = mKeyguardManager.inKeyguardRestrictedInputMode();
        LogUtils.d("myl", "[LockPatternUtil::isLockScreen:]" + islockscreen);
        return islockscreen;
    }
}
