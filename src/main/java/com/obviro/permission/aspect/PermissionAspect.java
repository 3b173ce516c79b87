package com.obviro.permission.aspect;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the permission checks registered through PermissionCheckSDK.
 */
public class PermissionAspect {
    private static final List<CheckPermissionItem> sCheckPermissionItems = new ArrayList<>();

    public static void addCheckPermissionItem(CheckPermissionItem item) {
        sCheckPermissionItems.add(item);
    }
}
