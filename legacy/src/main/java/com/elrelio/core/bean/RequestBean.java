/*
 * Stores the message of a contact request and two flags for what was done with it, and flattens
 * them into a Parcel after the BaseBean fields. writeToParcel and readFromParcel must keep the
 * same field order, with the superclass part first, because CREATOR rebuilds the bean through the
 * Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact request between the signed-in member and another member, with what the member did
 * with it (confirmed or ignored).
 */
public class RequestBean extends BaseBean implements Parcelable {

	private String message;
	private boolean confirm;
	private boolean ignore;

	public RequestBean() {
	}

	public RequestBean(Parcel in) {
		readFromParcel(in);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isConfirm() {
		return confirm;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}

	public boolean isIgnore() {
		return ignore;
	}

	public void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(message);
		// Booleans are sent as ints, 1 for true and 0 for false. readFromParcel treats only 1 as
		// true, so any other value reads as false.
		dest.writeInt(confirm ? 1 : 0);
		dest.writeInt(ignore ? 1 : 0);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		message = in.readString();
		confirm = in.readInt() == 1;
		ignore = in.readInt() == 1;
	}

	public static final Parcelable.Creator<RequestBean> CREATOR = new Parcelable.Creator<RequestBean>() {
		public RequestBean createFromParcel(Parcel in) {
			return new RequestBean(in);
		}

		public RequestBean[] newArray(int size) {
			return new RequestBean[size];
		}
	};

	@Override
	public String toString() {
		return "RequestBean [message=" + message + ", confirm=" + confirm + ", ignore=" + ignore + "]";
	}
}
