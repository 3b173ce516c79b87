package com.dravidor.commerce.avoid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An installed app matching an avoid entry; while any row exists, isAvoidAd is true.
 */
@DatabaseTable(tableName = "danger_pkg")
public class DangerPkgBean {
    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = "pkgName")
    private String pkgName;

    DangerPkgBean() {
        // for ormlite
    }

    public DangerPkgBean(String pkg) {
        pkgName = pkg;
    }

    public String getPkg() {
        return pkgName;
    }
}
