/*
 * Callback told whether a permission request was granted or denied.
 */
package com.obviro.permission.annotation;

public interface PermissionListener {

    void permissionGranted();

    void permissionDenied();
}
