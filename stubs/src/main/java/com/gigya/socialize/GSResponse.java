// Stand-in for Gigya's com.gigya.socialize.GSResponse (the old Gigya Socialize SDK, which no
// registry serves).
package com.gigya.socialize;

/**
 * The answer to a Gigya request: an error code (0 for success) and, on success, data.
 */
public class GSResponse {

    private final int errorCode;
    private final GSObject data;

    /**
     * The response to a request that failed with errorCode: it has no data.
     */
    public GSResponse(int errorCode) {
        this.errorCode = errorCode;
        this.data = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasData() {
        return data != null;
    }

    public GSObject getData() {
        return data;
    }

    /**
     * A boolean of the response's data, or defaultValue where there is none.
     */
    public boolean getBool(String key, boolean defaultValue) {
        return data != null ? data.getBool(key, defaultValue) : defaultValue;
    }
}
