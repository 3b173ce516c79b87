// Stand-in for Google Play services' exception thrown when the services are missing (see
// AdvertisingIdClient stand-in).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int errorCode) {
    }
}
