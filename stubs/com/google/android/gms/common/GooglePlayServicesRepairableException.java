// Stand-in for Google Play services' exception thrown when the services need a user repair (see
// AdvertisingIdClient stand-in; this stand-in never throws it).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
