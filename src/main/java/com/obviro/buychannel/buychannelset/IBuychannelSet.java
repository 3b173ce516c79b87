package com.obviro.buychannel.buychannelset;

import com.obviro.buychannel.IBuyChannel;

/**
 * Saves a channel of one user type.
 */
public interface IBuychannelSet {

    void saveBuychannel(IBuyChannel buyChannel);
}
