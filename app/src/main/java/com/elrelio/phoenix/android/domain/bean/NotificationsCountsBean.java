/*
 * Holds message and notification counts read from JSON by Gson; the fields are Integer, so a key
 * missing from the JSON leaves null.
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

public class NotificationsCountsBean {

    public NotificationsCountsBean() {
    }

    @SerializedName("messages")
    public Integer mMessages;

    @SerializedName("notifications")
    public Integer mNotifications;

    public Integer getMessages() {
        return mMessages;
    }

    public Integer getNotifications() {
        return mNotifications;
    }
}
