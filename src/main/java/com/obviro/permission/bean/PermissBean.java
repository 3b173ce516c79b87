/*
 * Holds one permission's display data for a permission list. The title, description, permission
 * string and icon resource id are fixed at construction. The granted flag starts false and changes
 * only through setGrand.
 */
package com.obviro.permission.bean;

public class PermissBean {
    String title;
    String description;
    String permissionName;
    boolean grand;
    int icon;

    public PermissBean(String title, String description, String permissionName, int icon) {
        this.title = title;
        this.description = description;
        this.permissionName = permissionName;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isGrand() {
        return grand;
    }

    public void setGrand(boolean grand) {
        this.grand = grand;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPermissionName() {
        return permissionName;
    }
}
