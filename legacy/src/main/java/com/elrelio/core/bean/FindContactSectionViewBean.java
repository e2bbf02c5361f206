/*
 * A UserBean for a find-contact section, marked with a Type, either INVITE or ADD. Creating it
 * from a Type also sets its add-contact state to DIRECT_CONTACT. It parcels the superclass data
 * followed by the type's integer code.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FindContactSectionViewBean extends UserBean implements Parcelable {

	public static final Creator<FindContactSectionViewBean> CREATOR = new Creator<FindContactSectionViewBean>() {
		@Override
		public FindContactSectionViewBean createFromParcel(final Parcel source) {
			return new FindContactSectionViewBean(source);
		}

		@Override
		public FindContactSectionViewBean[] newArray(final int size) {
			return new FindContactSectionViewBean[size];
		}
	};
	private Type type;

	public FindContactSectionViewBean(final Type type) {
		super();
		this.type = type;

		setAddContactState(AddContactState.DIRECT_CONTACT);
	}

	public FindContactSectionViewBean(final Parcel source) {
		readFromParcel(source);
	}

	public Type getType() {
		return type;
	}

	public void setType(final Type type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		// Type must be set before writing, because its code is read from it here.
		dest.writeInt(type.getCode());
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		// Turns the stored code back into a Type through the int lookup below, which returns null
		// for a code it does not know.
		this.type = Type.valueOf(in.readInt());
	}

	public static enum Type {
		INVITE(1),
		ADD(2);

		private final int code;

		Type(final int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Scans every constant for a matching code. For example, 2 returns ADD and 3 returns null.
		 * This int overload sits beside the enum's built-in valueOf(String).
		 */
		public static Type valueOf(final int code) {
			for (Type type : Type.values()) {
				if (type.getCode() == code) {
					return type;
				}
			}

			return null;
		}
	}
}
