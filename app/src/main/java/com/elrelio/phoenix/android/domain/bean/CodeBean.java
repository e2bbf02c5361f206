/*
 * Holds a message key parsed from the JSON field message_key and exposed through one getter.
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

public class CodeBean {

    @SerializedName("message_key")
    public String mMessageKey;

    public String getMessageKey() {
        return mMessageKey;
    }

    public CodeBean(final String code, final String message_key) {
        mMessageKey = message_key;
    }
}
