/*
 * Holds one education entry: several text fields, a still-in-training flag, four Calendar fields
 * and a SchoolBean, and sorts entries by end date. Gson maps the dates and school by the
 * @SerializedName keys. Instances cross process boundaries through Parcel, so writeToParcel and
 * readFromParcel must handle the superclass data first and then the same fields in the same order.
 * Each date travels as a long of milliseconds, with 0 written when the field is null.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.util.common.DateUtils;

import java.util.Calendar;

public class EducationBean extends BaseBean implements Comparable<EducationBean> {

	public static final String EXTRA_EDUCATION_ID = "extra_education_id";

	private String mEducationId;

	private String mDegree;

	private String mSubject;

	private String mSchoolName;

	private String mSchoolDepartment;

	private String mComment;

	private boolean mIsStillInTraining;

	/**
	 * mEndDate and mBeginDate are filled by parsing strings through DateUtils in their setters,
	 * while mEnd and mBegin are set directly as Calendar objects; all four are parcelled
	 * separately.
	 */
	@SerializedName("end_date")
	private Calendar mEndDate;

	@SerializedName("begin_date")
	private Calendar mBeginDate;

	@SerializedName("end")
	private Calendar mEnd;

	@SerializedName("begin")
	private Calendar mBegin;

	@SerializedName("school")
	private SchoolBean mSchool;


	public EducationBean() {
		//nothing else to do
	}

	/**
	 * CREATOR uses this constructor, so the new instance is filled entirely from the parcel,
	 * starting with the superclass fields.
	 */
	public EducationBean(final Parcel in) {
		readFromParcel(in);
	}

	public String getEducationId() {
		return mEducationId;
	}

	public void setEducationId(final String educationId) {
		mEducationId = educationId;
	}

	public String getDegree() {
		return mDegree;
	}

	public void setDegree(final String degree) {
		mDegree = degree;
	}

	public String getSubject() {
		return mSubject;
	}

	public void setSubject(final String subject) {
		mSubject = subject;
	}

	public String getSchoolName() {
		return mSchoolName;
	}

	public void setSchoolName(final String schoolName) {
		mSchoolName = schoolName;
	}

	public String getSchoolDepartment() {
		return mSchoolDepartment;
	}

	public void setSchoolDepartment(final String department) {
		mSchoolDepartment = department;
	}

	public String getComment() {
		return mComment;
	}

	public void setComment(final String comment) {
		mComment = comment;
	}

	public boolean isStillInTraining() {
		return mIsStillInTraining;
	}

	public void setStillInTraining(final boolean isStillInTraining) {
		mIsStillInTraining = isStillInTraining;
	}

	public Calendar getEndDate() {
		return this.mEndDate;
	}

	/**
	 * The string is parsed by DateUtils.createDate, and the resulting Calendar is the value
	 * compareTo sorts on.
	 */
	public void setEndDate(final String endDate) {
		this.mEndDate = DateUtils.getInstance().createDate(endDate);
	}

	public Calendar getBeginDate() {
		return this.mBeginDate;
	}

	public void setBeginDate(final String beginDate) {
		this.mBeginDate = DateUtils.getInstance().createDate(beginDate);
	}

	public Calendar getEnd() {
		return this.mEnd;
	}

	public void setEnd(final Calendar end) {
		this.mEnd = end;
	}

	public Calendar getBegin() {
		return this.mBegin;
	}

	public void setBegin(final Calendar begin) {
		this.mBegin = begin;
	}

	public SchoolBean getSchool() {
		return this.mSchool;
	}

	public void setSchool(final SchoolBean school) {
		this.mSchool = school;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The superclass writes first because readFromParcel also reads the superclass first;
		// reordering either method shifts every later read.
		super.writeToParcel(dest, flags);
		dest.writeString(mEducationId);
		dest.writeString(mDegree);
		dest.writeString(mSubject);
		dest.writeString(mSchoolName);
		dest.writeString(mSchoolDepartment);
		dest.writeString(mComment);
		// The flag is sent as 1 or 0, and readFromParcel treats only 1 as true.
		dest.writeInt((mIsStillInTraining ? 1 : 0));

		// A null date is written as 0 so that exactly four longs always follow the flag, in the
		// order begin date, end date, begin, end.
		if (mBeginDate != null) {
			dest.writeLong(mBeginDate.getTimeInMillis());
		} else {
			dest.writeLong(0);
		}

		if (mEndDate != null) {
			dest.writeLong(mEndDate.getTimeInMillis());
		} else {
			dest.writeLong(0);
		}

		if (mBegin != null) {
			dest.writeLong(mBegin.getTimeInMillis());
		} else {
			dest.writeLong(0);
		}

		if (mEnd != null) {
			dest.writeLong(mEnd.getTimeInMillis());
		} else {
			dest.writeLong(0);
		}

		// The school is written last with flags 0 and read back with the SchoolBean class loader.
		dest.writeParcelable(mSchool, 0);
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		mEducationId = in.readString();
		mDegree = in.readString();
		mSubject = in.readString();
		mSchoolName = in.readString();
		mSchoolDepartment = in.readString();
		mComment = in.readString();
		mIsStillInTraining = in.readInt() == 1;
		// These reads mirror the write order, so each long returns to the field it came from.
		mBeginDate = DateUtils.getInstance().createDateByMillis(in.readLong());
		mEndDate = DateUtils.getInstance().createDateByMillis(in.readLong());
		mBegin = DateUtils.getInstance().createDateByMillis(in.readLong());
		mEnd = DateUtils.getInstance().createDateByMillis(in.readLong());
		mSchool = in.readParcelable(SchoolBean.class.getClassLoader());
	}

	@Override
	public int compareTo(final EducationBean another) {
		final Calendar otherEndDate = another.getEndDate();
		if (mEndDate == null || otherEndDate == null) {
			return (mEndDate == null ? 0 : 1) - (otherEndDate == null ? 0 : 1);
		}
		return otherEndDate.compareTo(mEndDate);
	}

	/**
	 * Parcel rebuilds instances through this creator, which calls the Parcel constructor.
	 */
	public static final Parcelable.Creator<EducationBean> CREATOR = new Parcelable.Creator<EducationBean>() {
		@Override
		public EducationBean createFromParcel(final Parcel source) {
			return new EducationBean(source);
		}

		@Override
		public EducationBean[] newArray(final int size) {
			return new EducationBean[size];
		}
	};
}
