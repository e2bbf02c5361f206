/*
 * Holds chart statistics as a list of series and a list of data points, and carries both through a
 * Parcel after the BaseBean fields. The getters return the live lists, while the setters replace
 * them.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsBean extends BaseBean implements Parcelable {
	
	private ArrayList<StatsSerieBean> series;
	private ArrayList<StatsDataBean> data;
	
	public StatsBean() {
		series = new ArrayList<StatsSerieBean>();
		data = new ArrayList<StatsDataBean>();
	}
	
	/**
	 * The lists are created before readFromParcel because readTypedList fills existing lists.
	 */
	public StatsBean(Parcel in) {
		super();
		series = new ArrayList<StatsSerieBean>();
		data = new ArrayList<StatsDataBean>();
		readFromParcel(in);
	}

	public ArrayList<StatsSerieBean> getSeries() {
		return series;
	}

	public void setSeries(ArrayList<StatsSerieBean> series) {
		this.series = series;
	}
	
	public ArrayList<StatsDataBean> getData() {
		return data;
	}

	public void setData(ArrayList<StatsDataBean> data) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(series);
		dest.writeTypedList(data);
	}
	
	@Override
    public void readFromParcel(Parcel in) {
    	// Series are read before data, matching writeToParcel; swapping either side breaks
    	// decoding.
    	super.readFromParcel(in);
    	in.readTypedList(series, StatsSerieBean.CREATOR);
    	in.readTypedList(data, StatsDataBean.CREATOR);
    }
	
	public static final Parcelable.Creator<StatsBean> CREATOR = new Parcelable.Creator<StatsBean>() {
		public StatsBean createFromParcel(Parcel in) {
			return new StatsBean(in);
		}

		public StatsBean[] newArray(int size) {
			return new StatsBean[size];
		}
	};
	
	@Override
	public String toString() {
		return "StatsBean [series=" + series + ", data=" + data + "]";
	}
}
