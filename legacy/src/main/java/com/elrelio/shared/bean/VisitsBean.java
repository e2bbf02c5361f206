/*
 * Extends the user bean with two visit counters and a list of visits, and writes the two counters
 * to the parcel after all the UserBean fields. The overridden readFromParcel reads the parent's
 * fields first, so reads follow the same order as writeToParcel.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisitsBean extends UserBean {
		
	private int totalCount;
	private int countSinceLastCall;
	private ArrayList<VisitBean> visits;
	
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getCountSinceLastCall() {
		return countSinceLastCall;
	}
	public void setCountSinceLastCall(int countSinceLastCall) {
		this.countSinceLastCall = countSinceLastCall;
	}
	
	/**
	 * Returns the visits list through a wildcard type; it stays null until setVisits is called.
	 */
	public ArrayList<? extends BaseBean> getVisits() {
		return visits;
	}
	
	public void setVisits(ArrayList<VisitBean> visits) {
		this.visits = visits;
	}
	
	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		totalCount = in.readInt();
		countSinceLastCall = in.readInt();
	}
	
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(totalCount);
		dest.writeInt(countSinceLastCall);
	}

	public static final Parcelable.Creator<VisitsBean> CREATOR = new Parcelable.Creator<VisitsBean>() {
		@Override
		public VisitsBean createFromParcel(final Parcel in) {
			return new VisitsBean(in);
		}

		@Override
		public VisitsBean[] newArray(final int size) {
			return new VisitsBean[size];
		}
	};
	
	public VisitsBean() {
		super();
	}
	
	/**
	 * readFromParcel runs this class's override, which reads the UserBean part and then the two
	 * counters.
	 */
	public VisitsBean(final Parcel in) {
        super();
        readFromParcel(in);
    }
	
	@Override
	public String toString() {
		// Prints only the counters and visits, none of the inherited user fields.
		String debug = "VisitsBean [" +
				"totalCount=" + totalCount + ", " +
				"countSinceLastCall=" + countSinceLastCall + ", " +
				"visits=" + visits + "]";
		return debug;
	}

}
