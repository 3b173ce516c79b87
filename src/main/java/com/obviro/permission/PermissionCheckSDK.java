/*
 * Static holder for library-wide settings: the Application passed to init, a growing list of
 * permission names, and a pass-through that registers CheckPermissionItem objects with
 * PermissionAspect.
 */
package com.obviro.permission;

import android.app.Application;

import com.obviro.permission.aspect.CheckPermissionItem;
import com.obviro.permission.aspect.PermissionAspect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionCheckSDK {

    /**
     * setPermissions appends to this list, duplicates included, and getAllPermissions returns the
     * same list object, so all callers share it.
     */
    private static List<String> permissions = new ArrayList<>();

    public static void addCheckPermissionItem(CheckPermissionItem proxy){
        PermissionAspect.addCheckPermissionItem(proxy);
    }

    public static Application application;

    public static void init(Application app){
        if (app == null) {
            throw new IllegalArgumentException("application must not be null");
        }
        application = app;
    }

    public static List<String> getAllPermissions(){
        return permissions;
    }

    public static void setPermissions(String... permission){
        if (permission == null || permission.length == 0) {
            return;
        }
        permissions.addAll(Arrays.asList(permission));
    }

}
