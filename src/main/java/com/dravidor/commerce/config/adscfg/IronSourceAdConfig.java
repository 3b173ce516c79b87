package com.dravidor.commerce.config.adscfg;

/**
 * IronSource source config; the SDK sets nothing in it.
 */
public class IronSourceAdConfig {
}
