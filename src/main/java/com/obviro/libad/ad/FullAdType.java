package com.obviro.libad.ad;

/**
 * Where a full-screen ad shows: inside the host app (AActivity) or over other apps (OAdActivity).
 */
public enum FullAdType {
    AppInner,
    AppOutside
}
