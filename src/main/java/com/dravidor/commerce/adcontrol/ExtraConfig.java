/*
 * ORMLite entity holding one free-form configuration string per key in the table extra_config_new,
 * with plain getters and setters only.
 */
package com.dravidor.commerce.adcontrol;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extra_config_new")
public class ExtraConfig {

    /**
     * id = true makes this the primary key, so each key maps to at most one row; the column is
     * named position.
     */
    @DatabaseField(columnName = "position", id = true)
    private String configKey;

    @DatabaseField(canBeNull = true, columnName = "ext_config")
    private String extConfig;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getExtConfig() {
        return extConfig;
    }

    public void setExtConfig(String extConfig) {
        this.extConfig = extConfig;
    }

    @Override
    public String toString() {
        return "ExtraConfig{" +
                "configKey='" + configKey + '\'' +
                ", extConfig='" + extConfig + '\'' +
                '}';
    }
}
