/*
 * Opens the ORMLite SQLite database commerce_ad.db and creates a table for each entity class in
 * TABLES. getHelper keeps one shared helper for the application context. Upgrades only create
 * tables that do not exist yet, and the version is 1.
 */
package com.dravidor.commerce.adcontrol.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravidor.commerce.adcontrol.ExtraConfig;
import com.dravidor.commerce.adload.AdLoadedBean;
import com.dravidor.commerce.avoid.AvoidPkgBean;
import com.dravidor.commerce.avoid.DangerPkgBean;
import com.dravidor.commerce.config.newscfgtr.AdBaseConfigTrs;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The ad engine's database: ad units, placement limits, extra configs, loaded ads and the avoid
 * lists.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "commerce_ad.db";
    private static final int DB_VERSION = 1;
    /**
     * Tables are created in this array's order. An entity added here gets its table from both
     * onCreate and onUpgrade.
     */
    private static final Class<?>[] TABLES = {AdsConfigTrs.class, AdBaseConfigTrs.class,
            ExtraConfig.class, AdLoadedBean.class, AvoidPkgBean.class, DangerPkgBean.class};

    private static DBHelper sInstance;
    private final Context mContext;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * One helper per application.
     */
    public static synchronized DBHelper getHelper(Context context) {
        Context application = context.getApplicationContext();
        // The cached helper is replaced only when the application context differs from the one it
        // was built with. Otherwise every caller gets the same instance, and synchronized keeps
        // concurrent first calls from each building one.
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new DBHelper(application);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // Because the table is created only if it does not exist, onUpgrade can run this
                // loop again without failing on tables that are already there.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // The override cannot declare SQLException, so it is rethrown unchecked and opening
            // the database fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Existing tables keep their columns, so a changed field in an existing entity is not
        // applied on this path.
        onCreate(database, connectionSource);
    }
}
