package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * - TO_XXX : skill is "able to" be performed by a user
 * - XXXING : skill is fired (api called)
 * - DONE_XXX : skill has been already done
 * - FAILED_XXX : skill has been performed but an error occurred
 *
 */
public enum SkillActionState implements Parcelable {

	// skills
	TO_ADD, TO_CONFIRM, TO_DELETE, TO_ACCEPT,
	CONFIRMING, DELETEING, ADDING, ACCEPTING,
	DONE_CONFIRM, DONE_DELETE, DONE_ADD, DONE_ACCEPT,
    FAILED_CONFIRM, FAILED_DELETE, FAILED_ADD, FAILED_ACCEPT,

    //Contact Utils
    ALREADY_ADD;

	// Broadcast extras
	public static final String EXTRA_ADD_CONTACT_STATE_VALUE = "extra_add_contact_state_value";
	public static final String EXTRA_ADD_CONTACT_STATE_MEMBER_ID = "extra_add_contact_state_member_id";
	public static final String EXTRA_ADD_CONTACT_STATE_REQUEST_ID = "extra_add_contact_state_request_id";


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<SkillActionState> CREATOR = new Parcelable.Creator<SkillActionState>() {
        public SkillActionState createFromParcel(Parcel source) {
            // An ordinal outside 0..values().length-1 throws ArrayIndexOutOfBoundsException.
            return SkillActionState.values()[source.readInt()];
        }

        public SkillActionState[] newArray(int size) {
            return new SkillActionState[size];
        }
    };

}
