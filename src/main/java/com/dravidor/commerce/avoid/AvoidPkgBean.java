package com.dravidor.commerce.avoid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An entry of the avoid list: installed apps whose package contains it make ads avoided.
 */
@DatabaseTable(tableName = "avoid_pkg")
public class AvoidPkgBean {
    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = "pkgName")
    private String pkgName;

    AvoidPkgBean() {
        // for ormlite
    }

    public AvoidPkgBean(String pkg) {
        pkgName = pkg;
    }

    public String getPkg() {
        return pkgName;
    }
}
