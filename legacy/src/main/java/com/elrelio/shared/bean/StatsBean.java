/*
 * Holds statistics as two Parcelable lists, series and data, parcelled after BaseBean's fields
 * with series written and read before data.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatsBean extends BaseBean implements Parcelable {

    public static final Parcelable.Creator<StatsBean> CREATOR = new Parcelable.Creator<StatsBean>() {

	@Override
	public StatsBean createFromParcel(Parcel in) {
	    return new StatsBean(in);
	}

	@Override
	public StatsBean[] newArray(int size) {
	    return new StatsBean[size];
	}
    };

    /**
     * Both lists stay null after the no-argument constructor until they are set or read from a
     * parcel, so callers of getSeries and getData must allow for null.
     */
    private ArrayList<StatsSerieBean> series;

    private ArrayList<StatsDataBean> data;

    public StatsBean() {
    }

    public StatsBean(Parcel in) {
	readFromParcel(in);
    }

    public ArrayList<StatsSerieBean> getSeries() {
	return this.series;
    }

    public void setSeries(ArrayList<StatsSerieBean> series) {
	this.series = series;
    }

    public ArrayList<StatsDataBean> getData() {
	return this.data;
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
	dest.writeTypedList(this.series);
	dest.writeTypedList(this.data);
    }

    @Override
    public void readFromParcel(Parcel in) {
	super.readFromParcel(in);
	// readTypedList needs an existing list to fill
	if (this.series == null) {
	    this.series = new ArrayList<StatsSerieBean>();
	}
	if (this.data == null) {
	    this.data = new ArrayList<StatsDataBean>();
	}
	in.readTypedList(this.series, StatsSerieBean.CREATOR);
	in.readTypedList(this.data, StatsDataBean.CREATOR);
    }

    @Override
    public String toString() {
	// Prints each list through its elements' toString, so the output depends on StatsSerieBean and
	// StatsDataBean.
	return "StatsBean [series=" + this.series + ", data=" + this.data + "]";
    }
}
