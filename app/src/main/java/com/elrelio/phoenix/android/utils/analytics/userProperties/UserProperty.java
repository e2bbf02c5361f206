/*
 * Pairs a key with a value in public final fields set once by the constructor, readable directly
 * or through the getters.
 */
package com.elrelio.phoenix.android.utils.analytics.userProperties;

public class UserProperty {

    public final String mKey;
    public final Object mValue;

    public UserProperty(String key, Object value) {
        this.mKey = key;
        this.mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }
}
