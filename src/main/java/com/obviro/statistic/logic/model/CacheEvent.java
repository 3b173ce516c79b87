package com.obviro.statistic.logic.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 缓存的统计事件：类型、创建时间、事件内容（JSON 文本）
 */
@DatabaseTable(tableName = "cache_event")
public class CacheEvent {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "eventType")
    private int eventType;
    @DatabaseField(columnName = "createTime")
    private long createTime;
    @DatabaseField(columnName = "content")
    private String content;

    CacheEvent() {
        // ormlite
    }

    public CacheEvent(int eventType, String content) {
        this.eventType = eventType;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * The events' contents as one array, in list order; a content that is not JSON is left out.
     */
    public static JSONArray getContents(List<CacheEvent> list) {
        JSONArray array = new JSONArray();
        if (list == null) {
            return array;
        }
        for (CacheEvent event : list) {
            try {
                array.put(new JSONObject(event.content));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }
}
