package com.obviro.permissionlib.util;

import android.content.Context;

import com.obviro.permissionlib.handler.PermissionHandleManager;

import java.util.Iterator;
import java.util.List;

public class PermissionUtil {

    /**
     * Removes, in place, the permissions that are already granted, so only those still to ask
     * remain.
     */
    public static void filterPermission(Context context, List<String> permissions) {
        PermissionHandleManager manager = new PermissionHandleManager();
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            if (manager.isPermissionGranted(context, iterator.next())) {
                iterator.remove();
            }
        }
    }
}
