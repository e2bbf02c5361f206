/*
 * A JobOfferBean that also carries a list of CompanyBean. In a parcel, the list is written and
 * read after all of the job-offer fields.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Needed to link a JobOfferBean with a List of Company
 */
public class HiringCompanyBean extends JobOfferBean {

	/**
	 * This is not final, and getId returns its current value.
	 */
	public static String EXTRA_HIRING_COMPANY_BEAN = "extra_hiring_company_bean";

	private ArrayList<CompanyBean> companyBeans = new ArrayList<CompanyBean>();

	public HiringCompanyBean() {
		//nothing to do
	}

	public HiringCompanyBean(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Every instance reports this constant key as its id, whatever the inherited id field holds.
	 */
	@Override
	public String getId() {
		return EXTRA_HIRING_COMPANY_BEAN;
	}

	public ArrayList<CompanyBean> getCompanyBeans() {
		return companyBeans;
	}

	public void addCompanyBean(CompanyBean companyBean) {
		this.companyBeans.add(companyBean);
	}

	/**
	 * Appends to the existing list instead of replacing it; ArrayList.addAll throws on a null
	 * argument.
	 */
	public void addCompanyBeans(ArrayList<CompanyBean> companyBeans) {
		this.companyBeans.addAll(companyBeans);
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		// The company list is read after the super call, matching writeToParcel, which writes it
		// after the job-offer data.
		in.readTypedList(companyBeans, CompanyBean.CREATOR);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(companyBeans);
	}

	public static final Parcelable.Creator<HiringCompanyBean> CREATOR = new Parcelable.Creator<HiringCompanyBean>() {
		@Override
		public HiringCompanyBean createFromParcel(final Parcel source) {
			return new HiringCompanyBean(source);
		}

		@Override
		public HiringCompanyBean[] newArray(final int size) {
			return new HiringCompanyBean[size];
		}
	};
}
