// TEMP until issue 5: issue 5 writes AdNativeConfig(AbsNativeAdRenderer) here; keep issue 5's file on a conflict
package com.dravidor.commerce.ads.nativeconfig;

public class AdNativeConfig {
}
