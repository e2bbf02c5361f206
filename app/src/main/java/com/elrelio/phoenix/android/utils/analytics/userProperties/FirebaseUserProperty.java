/*
 * A UserProperty subtype whose constructor restricts the value to a String.
 */
package com.elrelio.phoenix.android.utils.analytics.userProperties;

public class FirebaseUserProperty extends UserProperty {

    public FirebaseUserProperty(String key, String value) {
        super(key, value);
    }
}
