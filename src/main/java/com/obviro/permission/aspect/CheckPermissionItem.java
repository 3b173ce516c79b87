package com.obviro.permission.aspect;

/**
 * A permission check a host hands to PermissionCheckSDK.addCheckPermissionItem.
 */
public interface CheckPermissionItem {
}
