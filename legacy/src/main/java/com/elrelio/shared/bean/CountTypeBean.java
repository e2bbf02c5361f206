/*
 * Pairs a count with a name and a numeric type, and moves them through a Parcel after the data
 * written by BaseBean. The constructor does not set the type, so it stays 0, matching none of the
 * TYPE_ constants, until setType is called. setType returns the bean so it can be chained after
 * construction.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountTypeBean extends BaseBean{

    public static final int TYPE_CAREER = 1;
    public static final int TYPE_EDUCATION = 2;
    public static final int TYPE_SAVED_OFFER = 3;
    public static final int TYPE_SAVED_SEARCH = 4;

    public static final Parcelable.Creator<CountTypeBean> CREATOR = new Parcelable.Creator<CountTypeBean>() {

		@Override
		public CountTypeBean createFromParcel(final Parcel source) {
			return new CountTypeBean( source );
		}

		@Override
		public CountTypeBean[] newArray(final int size) {
			return new CountTypeBean[size];
		}
	};

	private int count;

    private int type;

	private String name;

	public CountTypeBean(final int count, final String name){
		this.count = count;
		this.name = name;
	}

	/**
	 * Unlike the other constructor, this one sets all three fields, type included, from the
	 * parcel.
	 */
	public CountTypeBean( final Parcel in){
		readFromParcel( in );
	}

    /**
     * You must set the type. You can look for the defined int "TYPE_..."
     */
    public int getType() {
        return type;
    }

    public CountTypeBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order count, type, name must stay identical to the reads in readFromParcel.
		super.writeToParcel(out, flags );
		out.writeInt(count);
        out.writeInt(type);
		out.writeString(name);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		count = in.readInt();
        type = in.readInt();
		name = in.readString();
	}
}
