package com.obviro.statistic.logic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obviro.statistic.logic.model.CacheEvent;

import java.sql.SQLException;

/**
 * 统计缓存数据库；StatisticUtil2 的初始化把 application 交给 init
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "statistic.db";
    private static final int DB_VERSION = 1;
    private static DBHelper sInstance;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized void init(Context context) {
        sInstance = new DBHelper(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static synchronized DBHelper getHelper() {
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, CacheEvent.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
