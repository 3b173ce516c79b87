// Stands in for MoPub's bundled Volley com.mopub.volley.VolleyError (outside code): the error an image load reports.
package com.mopub.volley;

public class VolleyError extends Exception {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
