package com.obviro.permissionlib.interf;

import java.util.List;

/**
 * Answer of PermissionRequestActivity.PermissionRequest, given once.
 */
public interface IPermission {

    void permissionGranted();

    void permissionCanceled(int requestCode, List<String> deniedPermissions);
}
