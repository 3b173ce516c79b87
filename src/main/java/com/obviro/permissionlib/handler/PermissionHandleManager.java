package com.obviro.permissionlib.handler;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.obviro.permission.annotation.PermissionUtils;
import com.obviro.permissionlib.PermissionRequestActivity;
import com.obviro.permissionlib.util.PermissionUtil;

import java.util.List;

/**
 * Checks and requests each kind of entry: overlay access, notification-listener access and the
 * default-dialer role through their system screens, everything else as a runtime permission.
 */
public class PermissionHandleManager {
    private static final String CHANGE_DEFAULT_DIALER = "android.telecom.action.CHANGE_DEFAULT_DIALER";

    public boolean isPermissionGranted(Context context, String permission) {
        // Below M there is nothing to ask: install-time grants and no special-access screens.
        if (!PermissionUtils.isOverMarshmallow()) {
            return true;
        }
        if (PermissionRequestActivity.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        if (PermissionRequestActivity.NOTICATION.equals(permission)) {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        if (CHANGE_DEFAULT_DIALER.equals(permission)) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            return telecomManager != null && context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the screen that grants the permission; the activity re-checks when it resumes.
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        String packageName = activity.getPackageName();
        if (PermissionRequestActivity.SYSTEM_ALERT_WINDOW.equals(permission)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
            activity.startActivityForResult(intent, PermissionRequestActivity.REQ_CODE_REQUEST_SYSTEM_ALERT_WINDOW);
        } else if (PermissionRequestActivity.NOTICATION.equals(permission)) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            activity.startActivityForResult(intent, PermissionRequestActivity.REQ_CODE_REQUEST_SETTING);
        } else if (CHANGE_DEFAULT_DIALER.equals(permission)) {
            // From Q the dialer is a role; the old action is ignored there.
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = activity.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER);
            } else {
                intent = new Intent(CHANGE_DEFAULT_DIALER)
                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName);
            }
            activity.startActivityForResult(intent, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void filterPermission(Context context, List<String> permissions) {
        PermissionUtil.filterPermission(context, permissions);
    }
}
