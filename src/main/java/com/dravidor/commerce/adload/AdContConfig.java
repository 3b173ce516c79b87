package com.dravidor.commerce.adload;

/**
 * Load-continuation setting a caller may put in AdsParams; nothing reads a member of it.
 */
public class AdContConfig {
}
