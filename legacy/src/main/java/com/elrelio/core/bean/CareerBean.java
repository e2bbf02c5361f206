/*
 * Holds one job entry of a member: position, description, company name and nested company, status,
 * whether the job is current, and two pairs of begin and end dates. setBeginDate and setEndDate
 * take strings that DateUtils turns into Calendars, while mBegin and mEnd are set as Calendars
 * directly. Parceling writes BaseBean's part first, then these fields. Each of the four dates is
 * stored as epoch milliseconds and turned back into a Calendar by DateUtils on reading.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.util.common.DateUtils;

import java.util.Calendar;

/**
 * Bean for store information Career of member
 */
public class CareerBean extends BaseBean implements Parcelable {

    public static final String EXTRA_CAREER_ID = "extra_career_id";

    /**
     * Has no SerializedName; it is set through setCareerId and carried in the parcel right after
     * BaseBean's fields.
     */
    private String mCareerId;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("company_name")
    private String mCompanyName;
    private String mStatus;
    private boolean mIsStillInPosition;
    @SerializedName("end_date")
    private Calendar mEndDate;
    @SerializedName("begin_date")
    private Calendar mBeginDate;
    @SerializedName("mEnd")
    private Calendar mEnd;
    @SerializedName("mBegin")
    private Calendar mBegin;

    @SerializedName("company")
    private CompanyBean mCompanyBean;

    public CareerBean() {

    }

    public CareerBean(Parcel in) {
        // Runs readFromParcel after the no-argument BaseBean constructor, and readFromParcel in
        // turn calls BaseBean's readFromParcel first.
        readFromParcel(in);
    }

    public String getCareerId() {
        return mCareerId;
    }

    public void setCareerId(String careerId) {
        this.mCareerId = careerId;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public boolean isStillInPosition() {
        return mIsStillInPosition;
    }

    public void setStillInPosition(boolean isStillInPosition) {
        this.mIsStillInPosition = isStillInPosition;
    }

    public CompanyBean getCompany() {
        return mCompanyBean;
    }

    public void setCompany(CompanyBean companyBean) {
        this.mCompanyBean = companyBean;
    }

    public static final Creator<CareerBean> CREATOR = new Creator<CareerBean>() {
        @Override
        public CareerBean createFromParcel(Parcel in) {
            return new CareerBean(in);
        }

        @Override
        public CareerBean[] newArray(int size) {
            return new CareerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Calendar getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        // Whatever DateUtils.createDate returns is stored as is, so the result for an empty or
        // unreadable string depends on that method.
        this.mEndDate = DateUtils.getInstance().createDate(endDate);
    }

    public Calendar getBeginDate() {
        return mBeginDate;
    }

    public void setBeginDate(String beginDate) {
        this.mBeginDate = DateUtils.getInstance().createDate(beginDate);
    }

    public Calendar getEnd() {
        return mEnd;
    }

    public void setEnd(Calendar end) {
        this.mEnd = end;
    }

    public Calendar getBegin() {
        return mBegin;
    }

    public void setBegin(Calendar begin) {
        this.mBegin = begin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCareerId);
        dest.writeString(mPosition);
        dest.writeString(mDescription);
        dest.writeString(mCompanyName);
        dest.writeString(mStatus);
        dest.writeInt(mIsStillInPosition ? 1 : 0);
        // Written before the dates, so readFromParcel must read the company before the four longs.
        dest.writeParcelable(mCompanyBean, flags);
        // A null date is written as 0, so every date takes exactly one long and the reads stay
        // aligned. On reading, 0 goes to createDateByMillis like any other value, so what a null
        // date becomes depends on that method.
        if (mBeginDate != null)
            dest.writeLong(mBeginDate.getTimeInMillis());
        else
            dest.writeLong(0);
        if (mEndDate != null)
            dest.writeLong(mEndDate.getTimeInMillis());
        else
            dest.writeLong(0);
        if (mBegin != null)
            dest.writeLong(mBegin.getTimeInMillis());
        else
            dest.writeLong(0);
        if (mEnd != null)
            dest.writeLong(mEnd.getTimeInMillis());
        else
            dest.writeLong(0);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mCareerId = in.readString();
        mPosition = in.readString();
        mDescription = in.readString();
        mCompanyName = in.readString();
        mStatus = in.readString();
        mIsStillInPosition = (in.readInt() == 1);
        // Uses CompanyBean's class loader to rebuild the nested company written by
        // writeParcelable.
        mCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
        // The four longs are read in the order they were written: mBeginDate, mEndDate, mBegin,
        // mEnd.
        mBeginDate = DateUtils.getInstance().createDateByMillis(in.readLong());
        mEndDate = DateUtils.getInstance().createDateByMillis(in.readLong());
        mBegin = DateUtils.getInstance().createDateByMillis(in.readLong());
        mEnd = DateUtils.getInstance().createDateByMillis(in.readLong());
    }
}
