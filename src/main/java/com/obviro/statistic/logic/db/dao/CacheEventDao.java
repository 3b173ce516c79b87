/*
 * Wraps an ORMLite DAO for CacheEvent rows, with add, delete, lookup by id and a filtered
 * newest-first query. Every method catches any exception and prints it. Callers therefore get
 * null, an empty list or a silent no-op instead of an error. This also covers a DAO left null when
 * the constructor's lookup fails, because the resulting NullPointerException is caught the same
 * way.
 */
package com.obviro.statistic.logic.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.obviro.statistic.logic.db.DBHelper;
import com.obviro.statistic.logic.model.CacheEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CacheEventDao {

    private Dao<CacheEvent, Integer> dao;

    public CacheEventDao() {
        try {
            dao = DBHelper.getHelper().getDao(CacheEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void add(CacheEvent cacheEvent) {
        try {
            dao.create(cacheEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(CacheEvent event) {
        try {
            dao.delete(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes row by row, so an exception on one event stops the loop and leaves the later events
     * in the table. A null list does nothing.
     */
    public void delete(List<CacheEvent> events) {
        if(events == null)
            return;

        try {
            for (CacheEvent event : events) {
                dao.delete(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the id is not found or the lookup throws.
     */
    public CacheEvent queryForId(int id) {
        CacheEvent event = null;
        try {
            event = dao.queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * On failure, returns the empty list created up front rather than null.
     */
    public List<CacheEvent> queryForAll() {
        List<CacheEvent> list = new ArrayList<>();
        try {
            list = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 查询类型为eventTypes的数据集合
     *
     * @param eventTypes
     */
    public List<CacheEvent> queryForEvents(Collection<Integer> eventTypes, long limit) {
        // Builds WHERE eventType IN (types) ORDER BY createTime DESC LIMIT limit, so limit 20
        // yields the 20 newest matching events. Rows are copied into a fresh list, so the result
        // is never null.
        List<CacheEvent> list = new ArrayList<>();
        try {
            QueryBuilder<CacheEvent, Integer> builder = dao.queryBuilder();
            builder
                    .where()
                    .in("eventType", eventTypes);
            builder.orderBy("createTime", false);
            builder.limit(limit);
            List<CacheEvent> result = dao.query(builder.prepare());
            if (result != null) {
                list.addAll(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
