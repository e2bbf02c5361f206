/*
 * One statistics data entry: a key and a list of key-value pairs, parcelled after the BaseBean
 * fields. The list is created in each constructor so that addKeyValues and readFromParcel can fill
 * it.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsDataBean extends BaseBean implements Parcelable {
	
	private ArrayList<KeyValueBean> keyValues;
	private String key;
	
	public StatsDataBean() {
		keyValues = new ArrayList<KeyValueBean>();
	}
	
	public StatsDataBean(Parcel in) {
		super();
		keyValues = new ArrayList<KeyValueBean>();
		readFromParcel(in);
	}

	public ArrayList<KeyValueBean> getKeyValues() {
		return keyValues;
	}

	public void setKeyValues(ArrayList<KeyValueBean> keyValues) {
		this.keyValues = keyValues;
	}
	
	public void addKeyValues(KeyValueBean keyValue) {
		this.keyValues.add(keyValue);
	}

	public String getKey() {
		return key;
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
		// The list comes before key here and in readFromParcel; both must change together.
		dest.writeTypedList(keyValues);
		dest.writeString(key);
	}
	
	@Override
    public void readFromParcel(Parcel in) {
    	super.readFromParcel(in);
    	in.readTypedList(keyValues, KeyValueBean.CREATOR);
    	key = in.readString();
    }
	
	public static final Parcelable.Creator<StatsDataBean> CREATOR = new Parcelable.Creator<StatsDataBean>() {
		public StatsDataBean createFromParcel(Parcel in) {
			return new StatsDataBean(in);
		}

		public StatsDataBean[] newArray(int size) {
			return new StatsDataBean[size];
		}
	};
	
	@Override
	public String toString() {
		return "StatsDataBean [keyValues=" + keyValues + ", key=" + key + "]";
	}
}
