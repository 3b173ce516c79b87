package com.obviro.libad.ad.adparams;

/**
 * Optional request settings handed to BaseAdStategy.loadAd and passed on to AdsParams.Builder.
 */
public interface IAdParams {

    /**
     * Load time-out in milliseconds.
     */
    long getTimeOut();

    /**
     * Whether a failed unit goes on to the next configured unit.
     */
    boolean isLoadNextId();
}
