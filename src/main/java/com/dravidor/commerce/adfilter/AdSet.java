package com.dravidor.commerce.adfilter;

/**
 * Ad filter a caller may put in AdsParams; nothing reads a member of it.
 */
public class AdSet {
}
