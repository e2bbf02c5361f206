/*
 * A UserProperty subtype that, like its parent, accepts any Object value.
 */
package com.elrelio.phoenix.android.utils.analytics.userProperties;

public class KruxUserProperty extends UserProperty {

    public KruxUserProperty(String key, Object value) {
        super(key, value);
    }
}
