/*
 * Holds the name, unit and integer Y bounds of a chart series, on top of the BaseBean fields, and
 * sends them through a Parcel. writeToParcel and readFromParcel handle the superclass part first
 * and then name, unit, minY and maxY in the same order. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A series of a statistics chart, with its unit and the range of its values.
 */
public class StatsSerieBean extends BaseBean implements Parcelable {

	private String name;
	private String unit;
	private int minY;
	private int maxY;

	public StatsSerieBean() {
	}

	public StatsSerieBean(Parcel in) {
		readFromParcel(in);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getMinY() {
		return minY;
	}

	public void setMinY(int minY) {
		this.minY = minY;
	}

	public int getMaxY() {
		return maxY;
	}

	public void setMaxY(int maxY) {
		this.maxY = maxY;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(unit);
		// The bounds are 0 when never set and are sent as they are, so a reader gets exactly the
		// values that were set.
		dest.writeInt(minY);
		dest.writeInt(maxY);
	}

	@Override
	public void readFromParcel(Parcel in) {
		// Reading must start with the superclass part to match the order of writeToParcel.
		super.readFromParcel(in);
		name = in.readString();
		unit = in.readString();
		minY = in.readInt();
		maxY = in.readInt();
	}

	public static final Parcelable.Creator<StatsSerieBean> CREATOR = new Parcelable.Creator<StatsSerieBean>() {
		public StatsSerieBean createFromParcel(Parcel in) {
			return new StatsSerieBean(in);
		}

		public StatsSerieBean[] newArray(int size) {
			return new StatsSerieBean[size];
		}
	};

	@Override
	public String toString() {
		return "StatsSerieBean [name=" + name + ", unit=" + unit + ", minY=" + minY + ", maxY=" + maxY + "]";
	}
}
