// Stands in for MoPub's com.mopub.common.Preconditions (outside code): the null checks the SDK calls.
package com.mopub.common;

import android.util.Log;

public final class Preconditions {

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * The same check, logging instead of throwing.
     */
    public static final class NoThrow {
        public static boolean checkNotNull(Object reference, String errorMessage) {
            if (reference == null) {
                Log.w("MoPub", errorMessage);
                return false;
            }
            return true;
        }
    }
}
