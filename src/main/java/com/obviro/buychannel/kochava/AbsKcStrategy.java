/*
 * Base type that binds the generic Strategy chain to KochavaDataBean input.
 */
package com.obviro.buychannel.kochava;

import com.obviro.buychannel.appflyer.strategy.Strategy;

public abstract class AbsKcStrategy extends Strategy<KochavaDataBean> {
}
