/*
 * Holds one phone number and its line type, and carries both across an Android Parcel.
 * writeToParcel puts the type's enum name and then the number, and readFromParcel reads them back
 * in the same order; CREATOR reaches it through the Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number of a contact card, with its kind of line.
 */
public class PhoneBean implements Parcelable {

	public enum Type {
		MOBILE, LANDLINE, FAX
	}

	private Type type;
	private String number;

	public PhoneBean() {
	}

	public PhoneBean(Type type, String number) {
		this.type = type;
		this.number = number;
	}

	public PhoneBean(Parcel in) {
		readFromParcel(in);
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type == null ? null : type.name());
		dest.writeString(number);
	}

	public void readFromParcel(Parcel in) {
		final String typeName = in.readString();
		// A null name stands for a missing type. Any other name that matches no constant makes
		// valueOf throw IllegalArgumentException.
		type = typeName == null ? null : Type.valueOf(typeName);
		number = in.readString();
	}

	public static final Parcelable.Creator<PhoneBean> CREATOR = new Parcelable.Creator<PhoneBean>() {
		public PhoneBean createFromParcel(Parcel in) {
			return new PhoneBean(in);
		}

		public PhoneBean[] newArray(int size) {
			return new PhoneBean[size];
		}
	};

	@Override
	public String toString() {
		return "PhoneBean [type=" + type + ", number=" + number + "]";
	}
}
