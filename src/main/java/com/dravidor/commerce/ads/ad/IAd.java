package com.dravidor.commerce.ads.ad;

/**
 * A loaded ad the caller releases when done.
 */
public interface IAd {
    void destroy();
}
