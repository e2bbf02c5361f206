/*
 * Enumerates seventeen action states and parcels each value as its ordinal, which CREATOR turns
 * back into a constant.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum SkillActionState implements Parcelable {
	TO_ADD, TO_CONFIRM, TO_DELETE, TO_ACCEPT,
	CONFIRMING, DELETEING, ADDING, ACCEPTING,
	DONE_CONFIRM, DONE_DELETE, DONE_ADD, DONE_ACCEPT,
	FAILED_CONFIRM, FAILED_DELETE, FAILED_ADD, FAILED_ACCEPT,
	ALREADY_ADD;
	public static final String EXTRA_ADD_CONTACT_STATE_VALUE = "extra_add_contact_state_value";
	public static final String EXTRA_ADD_CONTACT_STATE_MEMBER_ID = "extra_add_contact_state_member_id";
	public static final String EXTRA_ADD_CONTACT_STATE_REQUEST_ID = "extra_add_contact_state_request_id";

	public static final Creator<SkillActionState> CREATOR = new Creator<SkillActionState>() {

		// Reads back the ordinal written by writeToParcel, so both sides need the same constant
		// order; inserting or reordering constants shifts every parcelled value, and an
		// out-of-range int throws ArrayIndexOutOfBoundsException.
		public SkillActionState createFromParcel(Parcel source) {
			return SkillActionState.values()[source.readInt()];
		}

		public SkillActionState[] newArray(int size) {
			return new SkillActionState[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}
}
