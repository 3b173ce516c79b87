// Stand-in for Google Play services' advertising-id client (com.google.android.gms.ads.identifier,
// not served by any registry reachable here). There are no Play services on this host, so the
// lookup answers as a device without them: GooglePlayServicesNotAvailableException.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
    /** Error code of a device without Play services. */
    private static final int SERVICE_MISSING = 1;

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }

    public static class Info {
        private String mId;

        public String getId() {
            return mId;
        }
    }
}
