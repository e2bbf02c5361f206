/*
 * A list of saved searches together with a total count. Both are parcelled after the superclass
 * data, in the order count, then list.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobSavedSearchBeans extends BaseBean {

	private int totalCount;

	private ArrayList<JobSavedSearchBean> jobSavedSearchBeans = new ArrayList<JobSavedSearchBean>();

	public JobSavedSearchBeans() {
		//nothing to do
	}

	public JobSavedSearchBeans(Parcel in) {
		this.readFromParcel(in);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Returns the live list, so changes made through it alter this bean; it can also be null if
	 * null was set.
	 */
	public ArrayList<JobSavedSearchBean> getJobSavedSearchBeans() {
		return jobSavedSearchBeans;
	}

	public void setJobSavedSearchBeans(ArrayList<JobSavedSearchBean> jobSavedSearchBeans) {
		this.jobSavedSearchBeans = jobSavedSearchBeans;
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		totalCount = in.readInt();
		// Elements are rebuilt with JobSavedSearchBean.CREATOR and appended to the current list,
		// matching the write order.
		in.readTypedList(jobSavedSearchBeans, JobSavedSearchBean.CREATOR);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(totalCount);
		dest.writeTypedList(jobSavedSearchBeans);
	}

	public static final Parcelable.Creator<JobSavedSearchBeans> CREATOR = new Parcelable.Creator<JobSavedSearchBeans>() {
		@Override
		public JobSavedSearchBeans createFromParcel(final Parcel source) {
			return new JobSavedSearchBeans(source);
		}

		@Override
		public JobSavedSearchBeans[] newArray(final int size) {
			return new JobSavedSearchBeans[size];
		}
	};
}
