/*
 * Lists the steps of adding, confirming or ignoring a contact and sends each value through a
 * Parcel as its ordinal. The EXTRA_ keys name the state, request id and member id in an extras
 * bundle.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum AddContactState implements Parcelable {
    ASK,
    IN_PROGRESS,
    DONE,
    ALREADY_SEND,
    DIRECT_CONTACT,
    TO_CONFIRM,
    DONE_CONFIRM,
    TO_IGNORE,
    IGNORING,
    DONE_IGNORE,
    FAILED;

    public static final String EXTRA_ADD_CONTACT_STATE_VALUE = "extra_add_contact_state_value";
    public static final String EXTRA_ADD_CONTACT_STATE_REQUEST_ID = "extra_add_contact_state_request_id";
    public static final String EXTRA_ADD_CONTACT_STATE_MEMBER_ID = "extra_add_contact_state_member_id";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering or inserting constants changes what an
        // existing parcel decodes to. For example, FAILED is written as 10.
        dest.writeInt(ordinal());
    }

    public static final Creator<AddContactState> CREATOR = new Creator<AddContactState>() {
        @Override
        public AddContactState createFromParcel(Parcel source) {
            // Reverses writeToParcel by indexing values(). An int outside 0 to 10 throws
            // ArrayIndexOutOfBoundsException.
            return AddContactState.values()[source.readInt()];
        }

        @Override
        public AddContactState[] newArray(int size) {
            return new AddContactState[size];
        }
    };
}
