package com.dravidor.commerce.base;

import com.dravidor.commerce.AdListenr;

/**
 * One ad of one unit: loads and reports through the listener, destroy releases it.
 */
public interface AdInterface {

    void loadAd(AdListenr adListenr);

    void destroy();
}
