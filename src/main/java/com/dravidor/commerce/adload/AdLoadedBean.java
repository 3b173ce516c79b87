/*
 * Snapshot of one ad slot's loaded configuration (source, type, unit id, position and order),
 * copied from an AdsConfigWrapper and mapped to columns with ORMLite field annotations.
 */
package com.dravidor.commerce.adload;

import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.j256.ormlite.field.DatabaseField;

public class AdLoadedBean {

    public int getOrder() {
        return order;
    }

    @DatabaseField(canBeNull = true, columnName = "adSource")
    private int adSource;
    @DatabaseField(canBeNull = true, columnName = "adType")
    private int adType;
    @DatabaseField(canBeNull = true, columnName = "adunitid")
    private String mAdUnitId;
    /**
     * Marked id, so the position string is the primary key and a later bean for the same position
     * maps to the same row.
     */
    @DatabaseField(columnName = "position", id = true)
    private String mPosition;
    @DatabaseField(canBeNull = false, columnName = "order")
    int order;

    /**
     * ORMLite builds entities by reflection and needs this no-argument constructor.
     */
    public AdLoadedBean() {

    }

    /**
     * Copies each value once, so later changes to the wrapper's config do not show up in this
     * bean.
     */
    public AdLoadedBean(AdsConfigWrapper adsConfigWrapper) {
        AdsConfigTrs adsConfig = adsConfigWrapper.getAdsConfig();

        this.adSource = adsConfig.getAdSource();
        this.adType = adsConfig.getAdType();
        this.mAdUnitId = adsConfig.getAdUnitId();
        this.mPosition = adsConfig.getAdPositon();
        this.order = adsConfig.getOrder();
    }

    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public String getPosition() {
        return mPosition;
    }

    @Override
    public String toString() {
        return "AdLoadedBean{" +
                "adSource=" + adSource +
                ", adType=" + adType +
                ", mAdUnitId='" + mAdUnitId + '\'' +
                ", mPosition='" + mPosition + '\'' +
                ", order=" + order +
                '}';
    }
}
