/*
 * A UserProperty subtype whose constructor accepts a value of any Object type.
 */
package com.elrelio.phoenix.android.utils.analytics.userProperties;

public class AppsFlyerUserProperty extends UserProperty {

    public AppsFlyerUserProperty(String key, Object value) {
        super(key, value);
    }
}
