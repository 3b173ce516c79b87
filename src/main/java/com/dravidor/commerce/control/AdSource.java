package com.dravidor.commerce.control;

/**
 * Gson model of a placement's "df" entries; the SDK reads none of their keys.
 */
public class AdSource {
}
