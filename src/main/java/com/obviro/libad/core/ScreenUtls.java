/*
 * Reports whether the context's current configuration is portrait. Any other orientation counts as
 * not portrait.
 */
package com.obviro.libad.core;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtls {
	
	public static boolean isPortrait(Context context) {
		boolean portrait = true;
		if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			portrait = false;
		}
		return portrait;
	}
}
