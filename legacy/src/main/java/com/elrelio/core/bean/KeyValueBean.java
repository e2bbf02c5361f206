package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key with its value: a request parameter, a reference-data entry (id and label), a data point.
 */
public class KeyValueBean implements Parcelable {

	protected String key;
	protected String value;

	public KeyValueBean() {
	}

	public KeyValueBean(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public KeyValueBean(Parcel in) {
		readFromParcel(in);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Subclasses write their own fields after these two and read them back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(value);
	}

	public void readFromParcel(Parcel in) {
		key = in.readString();
		value = in.readString();
	}

	public static final Parcelable.Creator<KeyValueBean> CREATOR = new Parcelable.Creator<KeyValueBean>() {
		public KeyValueBean createFromParcel(Parcel in) {
			return new KeyValueBean(in);
		}

		public KeyValueBean[] newArray(int size) {
			return new KeyValueBean[size];
		}
	};

	@Override
	public String toString() {
		return value;
	}
}
