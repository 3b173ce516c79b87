package com.obviro.buychannel.appflyer.afga;

import com.obviro.buychannel.IBuyChannel;

/**
 * Base of the AppsFlyer GA channels.
 */
public abstract class AfGaBaseBuychannel implements IBuyChannel {

    /**
     * A GA user comes from no ad channel, like the Kochava GA channel.
     */
    @Override
    public String getChannel() {
        return null;
    }
}
