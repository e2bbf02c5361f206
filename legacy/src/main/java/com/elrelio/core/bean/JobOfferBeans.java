/*
 * A list of job offers together with a total count. Both are parcelled after the superclass data:
 * the count first, then the list.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobOfferBeans extends BaseBean implements Parcelable {

	private int totalCount;

	private ArrayList<JobOfferBean> jobOffers = new ArrayList<JobOfferBean>();

	public JobOfferBeans() {
		//nothing to do
	}

	public JobOfferBeans(Parcel in) {
		this.readFromParcel(in);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * setJobOffers may store null, so this replaces null with a new empty list. As a result, this
	 * getter never returns null.
	 */
	public ArrayList<JobOfferBean> getJobOffers() {
		if (jobOffers == null) {
			jobOffers = new ArrayList<JobOfferBean>();
		}
		return jobOffers;
	}

	/**
	 * Stores the given reference as is, including null.
	 */
	public void setJobOffers(ArrayList<JobOfferBean> jobOffers) {
		this.jobOffers = jobOffers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(totalCount);
		dest.writeTypedList(jobOffers);
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		totalCount = in.readInt();
		// Elements are rebuilt with JobOfferBean.CREATOR and appended to the current list.
		in.readTypedList(jobOffers, JobOfferBean.CREATOR);
	}

	public static final Parcelable.Creator<JobOfferBeans> CREATOR = new Parcelable.Creator<JobOfferBeans>() {
		@Override
		public JobOfferBeans createFromParcel(final Parcel source) {
			return new JobOfferBeans(source);
		}

		@Override
		public JobOfferBeans[] newArray(final int size) {
			return new JobOfferBeans[size];
		}
	};
}
