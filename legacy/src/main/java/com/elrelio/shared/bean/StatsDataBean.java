/*
 * Holds one statistics data entry: a key plus a list of KeyValueBean items. It is parcelled after
 * BaseBean's fields, with the list written before the key and read back in that same order.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsDataBean extends BaseBean implements Parcelable {

    public static final Parcelable.Creator<StatsDataBean> CREATOR = new Parcelable.Creator<StatsDataBean>() {

	@Override
	public StatsDataBean createFromParcel(Parcel in) {
	    return new StatsDataBean(in);
	}

	@Override
	public StatsDataBean[] newArray(int size) {
	    return new StatsDataBean[size];
	}
    };

    private ArrayList<KeyValueBean> keyValues;

    private String key;

    public StatsDataBean() {
	super();
	// The default constructor creates the list so addKeyValues works at once; the parcel
	// constructor leaves that to readFromParcel.
	this.keyValues = new ArrayList<KeyValueBean>();
    }

    public StatsDataBean(Parcel in) {
	super();
	readFromParcel(in);
    }

    public ArrayList<KeyValueBean> getKeyValues() {
	return this.keyValues;
    }

    /**
     * Replaces the list outright; after passing null, addKeyValues throws NullPointerException
     * until a list is set again.
     */
    public void setKeyValues(ArrayList<KeyValueBean> keyValues) {
	this.keyValues = keyValues;
    }

    public void addKeyValues(KeyValueBean keyValue) {
	this.keyValues.add(keyValue);
    }

    public String getKey() {
	return this.key;
    }

    public void setKey(String key) {
	this.key = key;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeTypedList(this.keyValues);
	dest.writeString(this.key);
    }

    @Override
    public void readFromParcel(Parcel in) {
	super.readFromParcel(in);
	// readTypedList needs an existing list to fill
	if (this.keyValues == null) {
	    this.keyValues = new ArrayList<KeyValueBean>();
	}
	in.readTypedList(this.keyValues, KeyValueBean.CREATOR);
	this.key = in.readString();
    }

    @Override
    public String toString() {
	// The list part prints through each KeyValueBean's own toString.
	return "StatsDataBean [keyValues=" + this.keyValues + ", key=" + this.key + "]";
    }
}
