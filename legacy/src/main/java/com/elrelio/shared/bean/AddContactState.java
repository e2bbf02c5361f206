/*
 * Enumerates the steps of adding, confirming or ignoring a contact and lets each step travel in a
 * Parcel as its ordinal, alongside three key strings for passing the state, a member id and a
 * request id.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum AddContactState implements Parcelable {
  ASK, IN_PROGRESS, DONE, ALREADY_SEND, DIRECT_CONTACT, TO_CONFIRM, DONE_CONFIRM, TO_IGNORE, IGNORING, DONE_IGNORE, FAILED;

  public static final Parcelable.Creator<AddContactState> CREATOR = new Parcelable.Creator<AddContactState>() {
    @Override
    public AddContactState createFromParcel(final Parcel source) {
      // The int is mapped back by position in values(), so reordering or inserting constants
      // changes what earlier parcels decode to; an int outside 0 to 10 throws
      // ArrayIndexOutOfBoundsException.
      return AddContactState.values()[source.readInt()];
    }

    @Override
    public AddContactState[] newArray(final int size) {
      return new AddContactState[size];
    }

  };

  public static final String EXTRA_ADD_CONTACT_STATE_VALUE = "extra_add_contact_state_value";
  public static final String EXTRA_ADD_CONTACT_STATE_MEMBER_ID = "extra_add_contact_state_member_id";
  public static final String EXTRA_ADD_CONTACT_STATE_REQUEST_ID = "extra_add_contact_state_request_id";

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(this.ordinal());
  }

}
