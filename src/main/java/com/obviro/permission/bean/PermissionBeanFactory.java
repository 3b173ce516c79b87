/*
 * Maps a permission string to a PermissBean whose title, description and icon come from this
 * module's resources, loading the strings through the given Context. Strings it does not recognise
 * are logged and yield null, so callers must check the result before use.
 */
package com.obviro.permission.bean;

import android.Manifest;
import android.content.Context;

import com.dravidor.utils.LogUtils;
import com.obviro.permission.R;

public class PermissionBeanFactory {
    /**
     * Builds a new bean on every call. The context is used only for getString, so any Context that
     * can read this module's resources will do.
     */
    public static PermissBean create(Context context, String permission) {

        // Read and write storage share one entry with the same title, description and icon, but
        // the bean keeps whichever of the two strings was passed in.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) ||
                Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_sdcard_wr_title),
                    context.getString(R.string.permission_sdcard_wr_desc),
                    permission,
                    R.mipmap.ic_permisson_sdcard_wr);
        } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_draw_overlay_title),
                    context.getString(R.string.permission_draw_overlay_desc),
                    permission,
                    R.mipmap.ic_permission_draw_overlay);
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_phone_state_title),
                    context.getString(R.string.permission_phone_state_desc),
                    permission,
                    R.mipmap.ic_permission_phone_state);
        } else if (Manifest.permission.READ_CONTACTS.equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_read_contract_title),
                    context.getString(R.string.permission_read_contract_desc),
                    permission,
                    R.mipmap.ic_permission_contact);
        }else if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_answer_phone_title),
                    context.getString(R.string.permission_answer_phone_desc),
                    permission,
                    R.mipmap.ic_permission_answer_call);
        }else if ("android.telecom.action.CHANGE_DEFAULT_DIALER".equals(permission)) {
            return new PermissBean(
                    context.getString(R.string.permission_set_phone),
                    context.getString(R.string.permission_set_phone_desc),
                    permission,
                    R.mipmap.set_default);
        } else {
            LogUtils.e("JINO", "do not support permission:" + permission);
        }
        // Reached only through the else branch, since every matched branch returns earlier. For
        // example, passing CAMERA logs the error and returns null.
        return null;
    }
}
