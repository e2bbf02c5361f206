/*
 * A UserProperty subtype whose constructor takes only a String value, passed straight up.
 */
package com.elrelio.phoenix.android.utils.analytics.userProperties;

public class GlobalUserProperty extends UserProperty {

    public GlobalUserProperty(String key, String value) {
        super(key, value);
    }
}
