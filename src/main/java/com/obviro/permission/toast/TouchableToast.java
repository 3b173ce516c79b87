/*
 * Shows a custom view for a fixed time, either as a system Toast that is shown again and again or
 * as a full-screen overlay window. The mode is chosen once in the constructor from the SDK level
 * and the device manufacturer. In Toast mode, one timer re-shows the toast every 3 s after an
 * initial delay, while another calls dismiss after the duration. In window mode the view is added
 * through WindowManager when overlay permission is granted; otherwise PermissionPromptActivity is
 * started. Timer callbacks move to the UI thread through ThreadUtil, and dismiss cancels both
 * timers before removing the toast or window.
 */
package com.obviro.permission.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.utils.LogUtils;
import com.obviro.permission.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class TouchableToast {
    private static final String TAG = "TouchableToast";
    private final View mContentView;
    private final Context mContext;
    /**
     * Milliseconds before the first toast appears in Toast mode; window mode does not read it.
     */
    private final int mDelay;
    /**
     * Milliseconds from show until the close timer fires. Also passed to PermissionPromptActivity
     * in the fallback.
     */
    private int mDuration;

    /**
     * Toast re-shows a platform Toast. WindowView adds an overlay window, or falls back to the
     * activity.
     */
    enum ToastType {
        Toast,
        WindowView,
    }

    private ToastType toastType;
    private Toast mToast;
    /**
     * Both timers are created lazily by the show methods and set to null by dismiss. A non-null
     * mCloseTimer is what mDismissOnUiThread treats as still showing.
     */
    private Timer mShowTimer;
    private Timer mCloseTimer;
    /**
     * Set only on the overlay path, so dismissWindowView removes the view through the same manager
     * that added it.
     */
    private WindowManager windowManager;
    /**
     * The close timers hand the dismiss to the main thread, which owns the view and the toast; it
     * does nothing when the prompt was dismissed meanwhile.
     */
    private final Runnable mDismissOnUiThread = new Runnable() {
        @Override
        public void run() {
            if (mCloseTimer != null) {
                dismiss();
            }
        }
    };

    public static TouchableToast makeToast(Context context, View contentView, int duration, int delay) {
        return new TouchableToast(context, contentView, duration, delay);
    }

    public TouchableToast(Context context, View contentView, int duration, int delay) {
        mContext = context;
        mContentView = contentView;
        mDuration = duration;
        mDelay = delay;

        LogUtils.i(TAG, Build.MANUFACTURER.toLowerCase());
        // Later checks overwrite earlier ones. SDK O and above always gets WindowView, as do
        // Huawei on N+ and Samsung on M+. For example, a Samsung on SDK 24 fails the first two
        // checks and becomes WindowView in the third. isHuaWei reads a file and runs only when SDK
        // >= N, because of short-circuiting.
        toastType = ToastType.Toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isHuaWei()) {
            toastType = ToastType.WindowView;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            toastType = ToastType.WindowView;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.MANUFACTURER.toLowerCase().contains("samsung")) {
            toastType = ToastType.WindowView;
        }
    }

    public void show() {
        switch (toastType) {
            case Toast:
                showToast();
                break;
            case WindowView:
                showWindowView();
                break;
        }
    }

    public void dismiss() {
        // Cancelling the timers first stops any pending re-show or close. Nulling mCloseTimer also
        // turns an already posted mDismissOnUiThread into a no-op.
        if (mShowTimer != null) {
            mShowTimer.cancel();
            mShowTimer = null;
        }
        if (mCloseTimer != null) {
            mCloseTimer.cancel();
            mCloseTimer = null;
        }
        switch (toastType) {
            case Toast:
                cancelToast();
                break;
            case WindowView:
                dismissWindowView();
                break;
        }
    }

    /**
     * Loads the system build.prop and treats any positive ro.build.hw_emui_api_level as Huawei. A
     * missing file, a missing key, a read error or a non-numeric value leaves level at 0, so the
     * result is false.
     */
    public static boolean isHuaWei() {
        int level = 0;
        Properties prop = new Properties();
        File f = new File(Environment.getRootDirectory(), "build.prop");
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                prop.load(fis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (prop.containsKey("ro.build.hw_emui_api_level")) {
            String val = prop.getProperty("ro.build.hw_emui_api_level");
            try {
                level = Integer.parseInt(val);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "isHuaWei: level = " + level);
        return level > 0;
    }

    private void showWindowView() {
        // Without overlay permission, or below M, this falls back to PermissionPromptActivity with
        // the same message and duration, and no timers are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext)) {
            // Kept in the field so dismissWindowView can later remove the view from this same
            // manager.
            windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // 类型
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }

                // The window does not take focus, so key input stays with the app below. Its
                // full-screen size means touches inside it reach the content view, whose click
                // dismisses.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.format = PixelFormat.TRANSPARENT;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Replaces any click listener the caller set on the view, so a tap here always runs
            // this class's dismiss.
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            windowManager.addView(mContentView, params);

            // Reuses an existing close timer; after dismiss it is null, so a later show creates a
            // fresh one.
            if (mCloseTimer == null) {
                mCloseTimer = new Timer();
            }
            mCloseTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.postOnUIThread(mDismissOnUiThread);
                }
            }, mDuration);
        }else{
            PermissionPromptActivity.show(mContext, mDuration,
                    ((TextView) mContentView.findViewById(R.id.tv_title)).getText());
        }
    }

    /**
     * Removes the view that showWindowView added through windowManager.
     */
    private void dismissWindowView() {
        windowManager.removeView(mContentView);
    }

    private void showToast() {
        // The show timer fires first after mDelay, then every 3000 ms, so the prompt stays up
        // longer than one long toast. The close timer fires once after mDuration. For example,
        // delay 300 and duration 5000 show at 300 and 3300 ms and dismiss at 5000 ms, before the
        // 6300 ms tick.
        if (mShowTimer == null) {
            mShowTimer = new Timer();
        }
        if (mCloseTimer == null) {
            mCloseTimer = new Timer();
        }
        mShowTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                LogUtils.d(TAG, "on show timer: ");
                ThreadUtil.postOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // From N on, the old toast is cancelled and a new one built on each tick;
                        // below N, the same toast is shown again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mToast != null) {
                            mToast.cancel();
                            mToast = null;
                        }

                        if (mToast == null) {
                            mToast = new Toast(mContext);
                            mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
                            mToast.setView(mContentView);
                            try {
                                // Uses reflection to reach the Toast's internal mTN and then its
                                // mParams, to make the window full screen, keep the screen on and
                                // remove the animation. If either field is missing or is not
                                // LayoutParams, the toast keeps its default window settings.
                                Object tn = getField(mToast, "mTN");
                                if (tn != null) {
                                    Object params = getField(tn, "mParams");
                                    if (params != null && params instanceof WindowManager.LayoutParams) {
                                        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
                                        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                        lp.windowAnimations = 0;
                                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mToast.show();
                    }
                });

            }
        }, mDelay, 3000);
        mCloseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.postOnUIThread(mDismissOnUiThread);
            }
        }, mDuration);
    }

    private void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    /**
     * Searches only fields declared on the target's own class, not its superclasses. Any failure
     * is printed and returns null, so the declared checked exceptions never reach callers.
     */
    private static Object getField(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        try {
            Class<?> clazz = target.getClass();
            Field field = clazz.getDeclaredField(fieldName);
            if (field != null) {
                field.setAccessible(true);
                return field.get(target);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
