/*
 * Pairs two strings, a count and a value, and moves them through an Android Parcel. writeToParcel
 * and readFromParcel use the order count then value, and CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fun fact of the dashboard: a figure and its text.
 */
public class FunFactBean implements Parcelable {

	/**
	 * Kept as a String, so the figure is carried exactly as given and is never parsed or formatted
	 * here.
	 */
	private String count;
	private String value;

	public FunFactBean() {
	}

	public FunFactBean(String count, String value) {
		this.count = count;
		this.value = value;
	}

	public FunFactBean(Parcel in) {
		readFromParcel(in);
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Swapping these two writes without also changing readFromParcel would swap count and
		// value on the way back.
		dest.writeString(count);
		dest.writeString(value);
	}

	public void readFromParcel(Parcel in) {
		count = in.readString();
		value = in.readString();
	}

	public static final Parcelable.Creator<FunFactBean> CREATOR = new Parcelable.Creator<FunFactBean>() {
		public FunFactBean createFromParcel(Parcel in) {
			return new FunFactBean(in);
		}

		public FunFactBean[] newArray(int size) {
			return new FunFactBean[size];
		}
	};

	@Override
	public String toString() {
		return "FunFactBean [count=" + count + ", value=" + value + "]";
	}
}
