/*
 * Pairs a count and a display name with an integer type code, which is meant to match one of the
 * TYPE_ constants. It is parcelled by overriding BaseBean's writeToParcel and readFromParcel, and
 * both call the base version first and then handle count, type and name in the same order.
 * DashBoardBean holds two of these for former colleagues and schoolmates.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountTypeBean extends BaseBean {

	public static final int TYPE_CAREER = 1;
	public static final int TYPE_EDUCATION = 2;
	public static final int TYPE_SAVED_OFFER = 3;
	public static final int TYPE_SAVED_SEARCH = 4;
	private int count;
	private String name;
	private int type;

	public static final Parcelable.Creator<CountTypeBean> CREATOR = new Parcelable.Creator<CountTypeBean>()
	{
		public CountTypeBean createFromParcel(final Parcel in) { return new CountTypeBean(in); }

		public CountTypeBean[] newArray(final int size) { return new CountTypeBean[size]; }
	};

	public CountTypeBean(final int count, final String name) {
		super();

		this.count = count;
		this.name = name;
	}

	/**
	 * The implicit super() runs first, and readFromParcel then reads the BaseBean data through
	 * super.readFromParcel before this class's fields.
	 */
	public CountTypeBean(final Parcel in) { readFromParcel(in); }

	public int getType() { return type; }

	/**
	 * Returns this so the call can be chained after the constructor. The two-argument constructor
	 * leaves type at 0, which matches none of the TYPE_ constants.
	 */
	public CountTypeBean setType(final int type) {
		this.type = type;
		return this;
	}

	public int getCount() { return count; }

	public void setCount(final int count) {
		this.count = count;
	}

	public String getName() { return name; }

	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);

		dest.writeInt(count);
		// Order is count, type, name, which readFromParcel must follow exactly.
		dest.writeInt(type);
		dest.writeString(name);
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);

		count = in.readInt();
		type = in.readInt();
		name = in.readString();
	}

}
