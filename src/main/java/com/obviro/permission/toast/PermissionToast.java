/*
 * Builds a prompt view from a message resource and this app's icon, and wraps it in a
 * TouchableToast lasting 5000 ms with a 300 ms delay. It then posts show to the UI thread after
 * 500 ms. getAppIcon is also used by PermissionPromptActivity.
 */
package com.obviro.permission.toast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.utils.LogUtils;
import com.obviro.permission.R;

public class PermissionToast {

    public static void showPermissionToast(Context context, int messageId) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_permission_prompt_new, null);

        LogUtils.w("JINO", "show str:" + context.getString(messageId));
        ((TextView) view.findViewById(R.id.tv_title)).setText(context.getString(messageId));

        ImageView icon = view.findViewById(R.id.guide_icon);
        Drawable appIcon = getAppIcon(context, context.getPackageName());
        if (appIcon != null) {
            icon.setImageDrawable(appIcon);
        }

        // Times are in ms and the delay counts from show. In toast mode the prompt first appears
        // about 800 ms after this call; window mode ignores the delay.
        final TouchableToast toast = TouchableToast.makeToast(context, view, 5000, 300);

        // A tap dismisses. In window mode TouchableToast replaces this listener with its own,
        // which also dismisses.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast.dismiss();
                LogUtils.i("TouchableToast", "...closeDialog");
            }
        });

        ThreadUtil.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Any error from show is printed and swallowed, so the posted runnable never
                // throws on the UI thread.
                try {
                    toast.show();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 500L);
    }


    /**
     * Returns null when the package is not found, so callers keep their default icon.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


}
