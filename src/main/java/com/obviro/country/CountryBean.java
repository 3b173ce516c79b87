package com.obviro.country;

/**
 * 国家及其来源（是否来自 SIM 卡/已确认的国家）
 */
public class CountryBean {
    private final boolean mFromSim;
    private final String mCountry;

    public CountryBean(boolean fromSim, String country) {
        mFromSim = fromSim;
        mCountry = country;
    }

    public boolean isFromSim() {
        return mFromSim;
    }

    public String getCountry() {
        return mCountry;
    }
}
