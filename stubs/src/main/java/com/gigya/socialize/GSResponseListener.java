// Stand-in for Gigya's com.gigya.socialize.GSResponseListener (the old Gigya Socialize SDK, which no
// registry serves).
package com.gigya.socialize;

public interface GSResponseListener {

    /**
     * The answer to a request: the method called, the response and the context object given with
     * the request.
     */
    void onGSResponse(String method, GSResponse response, Object context);
}
