/*
 * Holds one job offer as parsed by Gson from the JSON keys named in @SerializedName, and passes it
 * between Android components as a Parcelable. Most getters turn a missing field into a neutral
 * value, such as an empty string, zero, false or a fresh empty bean, so display code need not
 * check for null; a few return the raw nullable field. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always change together. Equality
 * and hashing rest only on the job id.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.Collections;

public class JobOfferBean implements Parcelable {
    public static final String TAG = JobOfferBean.class.getSimpleName();

    /**
     * Fields use boxed types, so a key absent from the JSON leaves the field null, and the getters
     * below can tell that apart from false or zero.
     */
    @SerializedName("id") public String mJobId;
    @SerializedName("title") public String mJobTitle;
    @SerializedName("applyOnElrelio") public Boolean mApplyOnElrelio;
    @SerializedName("startDate") public Long mStartDate;
    @SerializedName("status") public String mStatus;
    @SerializedName("isSaved") public Boolean mSaved;
    @SerializedName("contract") public String mContract;
    @SerializedName("salary") public String mSalary;
    @SerializedName("experience") public String mExperience;
    @SerializedName("hasApplied") public Boolean mHasApplied;
    @SerializedName("study") public String mStudy;
    @SerializedName("reference") public String mReference;
    @SerializedName("applyUrl") public String mApplyUrl;
    @SerializedName("publishedOn") public Long mPublishedOn;
    @SerializedName("expirationDate") public Long mExpirationDate;
    @SerializedName("applicationDate") public Long mApplicationDate;
    @SerializedName("company") public CompanyBean mCompanyBean;
    @SerializedName("locations") public JobLocationBean mLocationBean;
    @SerializedName("locationLabel") public String mLocationLabel;
    @SerializedName("descriptions") public JobDescriptionBean mDescriptions;
    @SerializedName("recommandations") public ListBean<RecommendationBean> mRecommendationList;
    @SerializedName("network") public ListBean<UserBean> mNetwork;
    @SerializedName("benefits") public ListBean<BenefitBean> mBenefits;
    @SerializedName("skills") public StringListBean mSkills;
    @SerializedName("recruiter") public RecruiterBean mRecruiter;
    @SerializedName("views") public Integer mNbViews;
    @SerializedName("videoUrl") public String mVideoUrl;
    @SerializedName("sector") public Integer mSector;
    @SerializedName("departmentCategory") public Integer mDepartmentCategory;
    @SerializedName("isVisited") public Boolean mIsVisited;

    /**
     * These are the known values of mStatus, but nothing in this class checks mStatus against
     * them; getStatus returns the raw string.
     */
    public static final String STATUS_NEW = "NEW";
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_EXPIRES_SOON = "EXPIRES_SOON";
    public static final String STATUS_EXPIRED = "EXPIRED";

    public JobOfferBean() {}

    /**
     * The partial constructors set only the fields they are given; every other field stays null
     * and the getters fall back to their defaults.
     */
    public JobOfferBean(String jobId) {
        mJobId = jobId;
    }

    public JobOfferBean(String jobId, String videoUrl) {
        mJobId = jobId;
        mVideoUrl = videoUrl;
    }

    public JobOfferBean(
            final String jobId,
            final String title,
            final String status,
            final String locationLabel,
            final Long startDate,
            final CompanyBean companyBean) {
        mJobId = jobId;
        mJobTitle = title;
        mStatus = status;
        mLocationLabel = locationLabel;
        mStartDate = startDate;
        mCompanyBean = companyBean;
    }

    public RecruiterBean getRecruiter() {
        return mRecruiter;
    }

    public String getJobId() {
        // Returns an empty string when the id is missing; hashCode relies on this null-safe form.
        return mJobId == null ? "" : mJobId;
    }

    public String getRecruiterAvatar() {
        return mRecruiter == null ? "" : mRecruiter.getUserAvatar();
    }

    public String getRecruiterFullName() {
        return mRecruiter == null ? "" : mRecruiter.getUserFullName();
    }

    public String getJobTitle() {
        return mJobTitle == null ? "" : mJobTitle;
    }

    /**
     * Same result as getSaved: a missing flag reads as false.
     */
    public Boolean isSaved() {
        return mSaved == null ? false : mSaved;
    }

    public String getContract() {
        return mContract == null ? "" : mContract;
    }

    public String getSalary() {
        return mSalary == null ? "" : mSalary;
    }

    public String getExperience() {
        return mExperience == null ? "" : mExperience;
    }

    public String getStudy() {
        return mStudy == null ? "" : mStudy;
    }

    public String getReference() {
        return mReference == null ? "" : mReference;
    }

    /**
     * 0 stands for an unknown publication time, so callers cannot tell it apart from a real
     * timestamp of 0.
     */
    public Long getPublishedOn() {
        return mPublishedOn == null ? 0 : mPublishedOn;
    }

    public Long getExpirationDate() {
        return mExpirationDate == null ? 0 : mExpirationDate;
    }

    /**
     * Unlike the other getters, this one stores its default, so after the first call
     * mApplicationDate holds 0L instead of null.
     */
    public Long getApplicationDate() {
        if(mApplicationDate == null) {
            mApplicationDate = 0L;
        }

        return mApplicationDate;
    }

    /**
     * A missing location yields a new empty bean on each call, so changes made to that returned
     * object are not kept on this offer; the same holds for descriptions, network, benefits and
     * skills.
     */
    public JobLocationBean getLocationBean() {
        return mLocationBean == null ? new JobLocationBean() : mLocationBean;
    }

    public JobDescriptionBean getDescriptions() {
        return mDescriptions == null ? new JobDescriptionBean() : mDescriptions;
    }

    public ListBean<UserBean> getNetwork() {
        return mNetwork == null ? new ListBean<UserBean>() : mNetwork;
    }

    /**
     * Returns null when there is no network list or when position is at or beyond its size; for
     * example, position 3 on a two-user list gives null.
     */
    public UserBean getNetworkUserForPosition(int position) {
        return mNetwork != null && mNetwork.getList() != null
                && position < mNetwork.getList().size()
                ? mNetwork.getList().get(position)
                : null;
    }

    public ListBean<BenefitBean> getBenefits() {
        return mBenefits == null ? new ListBean<BenefitBean>() : mBenefits;
    }

    /**
     * A missing skills list is replaced by a StringListBean built with 0 and an immutable empty
     * list.
     */
    public StringListBean getSkills() {
        return mSkills == null ? new StringListBean(0, Collections.<String> emptyList()) : mSkills;
    }

    /**
     * Returns the raw field, so null means no start date and callers must check for it.
     */
    public Long getStartDate() {
        return mStartDate;
    }

    /**
     * Reads the list's getTotal() rather than the number of items loaded in it.
     */
    public int getNbRecommendation() {
        return mRecommendationList == null ? 0 : mRecommendationList.getTotal();
    }

    public String getCompanyId() {
        return mCompanyBean == null ? "" : mCompanyBean.getUuid();
    }

    public String getCompanyName() {
        return mCompanyBean == null ? "" : mCompanyBean.getName();
    }

    /**
     * Joins city and county when both are non-empty, otherwise returns whichever of the two is
     * non-empty, otherwise null; for example, city "A" and county "B" give "A, B", while an empty
     * city and county "B" give "B".
     */
    public String getFormattedCityAndCounty() {
        if (mLocationBean == null) {
            return null;
        }

        if (mLocationBean.getCity() != null && !mLocationBean.getCity().isEmpty()
                && mLocationBean.getCounty() != null && !mLocationBean.getCounty().isEmpty()) {
            return String.format("%s, %s", mLocationBean.getCity(), mLocationBean.getCounty());
        } else if (mLocationBean.getCity() != null && !mLocationBean.getCity().isEmpty()) {
            return mLocationBean.getCity();
        } else if (mLocationBean.getCounty() != null && !mLocationBean.getCounty().isEmpty()) {
            return mLocationBean.getCounty();
        }

        return null;
    }

    public String getCompanyLogoUrl() {
        return mCompanyBean == null ? "" : mCompanyBean.getLogoUrl();
    }

    /**
     * There is no bounds check here, unlike getNetworkUserForPosition, so callers must pass a
     * position from 0 to size minus one or List.get throws IndexOutOfBoundsException.
     */
    public RecommendationBean getRecommendationForPosition(int position) {
        return mRecommendationList == null || mRecommendationList.getList() == null
                ? null
                : mRecommendationList.getList().get(position);
    }

    public void setSaved(boolean save) {
        mSaved = save;
    }

    /**
     * Returns a rating of 0 when the offer has no company.
     */
    public float getCompanyRating() {
        return mCompanyBean == null ? 0 : mCompanyBean.getOverallRating();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by job id only. A null mJobId on the other object becomes "", so it never
        // equals this one. hashCode is also based on the job id, so hash-based collections treat
        // equal offers as one key.
        return o instanceof JobOfferBean && ((JobOfferBean) o).getJobId().equals(mJobId);
    }

    @Override
    public int hashCode() {
        return getJobId().hashCode();
    }

    /**
     * Android calls this to rebuild offers, and arrays of offers, from a parcel.
     */
    public static final Creator<JobOfferBean> CREATOR = new Creator<JobOfferBean>() {
        @Override
        public JobOfferBean createFromParcel(Parcel in) {
            return new JobOfferBean(in);
        }

        @Override
        public JobOfferBean[] newArray(int size) {
            return new JobOfferBean[size];
        }
    };

    /**
     * Must mirror writeToParcel field for field. A nullable Boolean takes one byte (0 for null, 1
     * for true, 2 for false). A nullable Long or Integer takes a presence byte, followed by the
     * value only when that byte is 1.
     */
    public JobOfferBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mJobId = in.readString();
        mJobTitle = in.readString();
        byte tmpMApplyOnElrelio = in.readByte();
        // For example, byte 2 gives false and byte 0 gives null.
        mApplyOnElrelio = tmpMApplyOnElrelio == 0 ? null : tmpMApplyOnElrelio == 1;
        if (in.readByte() == 0) {
            mStartDate = null;
        } else {
            mStartDate = in.readLong();
        }
        mStatus = in.readString();
        byte tmpMSaved = in.readByte();
        mSaved = tmpMSaved == 0 ? null : tmpMSaved == 1;
        mContract = in.readString();
        mSalary = in.readString();
        mExperience = in.readString();
        byte tmpMHasApplied = in.readByte();
        mHasApplied = tmpMHasApplied == 0 ? null : tmpMHasApplied == 1;
        mStudy = in.readString();
        mReference = in.readString();
        mApplyUrl = in.readString();

        if (in.readByte() == 0) {
            mPublishedOn = null;
        } else {
            mPublishedOn = in.readLong();
        }
        if (in.readByte() == 0) {
            mExpirationDate = null;
        } else {
            mExpirationDate = in.readLong();
        }
        // There is no presence byte here because the writer always emits a long, so a null
        // application date comes back as 0 after a round trip.
        mApplicationDate = in.readLong();

        // readParcelable needs a class loader for the nested bean; writeParcelable on the write
        // side records the class and also handles a null bean.
        mCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
        mLocationBean = in.readParcelable(JobLocationBean.class.getClassLoader());
        mLocationLabel = in.readString();

        mDescriptions = in.readParcelable(JobDescriptionBean.class.getClassLoader());

        mRecommendationList = in.readParcelable(ListBean.class.getClassLoader());
        mNetwork = in.readParcelable(ListBean.class.getClassLoader());
        mBenefits = in.readParcelable(ListBean.class.getClassLoader());

        mSkills = in.readParcelable(StringListBean.class.getClassLoader());

        mRecruiter = in.readParcelable(UserBean.class.getClassLoader());

        if (in.readByte() == 0) {
            mNbViews = null;
        } else {
            mNbViews = in.readInt();
        }
        mVideoUrl = in.readString();

        if (in.readByte() == 0) {
            mSector = null;
        } else {
            mSector = in.readInt();
        }

        if (in.readByte() == 0) {
            mDepartmentCategory = null;
        } else {
            mDepartmentCategory = in.readInt();
        }

        byte tmpMIsVisited = in.readByte();
        mIsVisited = tmpMIsVisited == 0 ? null : tmpMIsVisited == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mJobId);
        dest.writeString(mJobTitle);
        // Nested ternary giving 0 for null, 1 for true and 2 for false, matching the decoding in
        // the parcel constructor.
        dest.writeByte((byte) (mApplyOnElrelio == null ? 0 : mApplyOnElrelio ? 1 : 2));
        if (mStartDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStartDate);
        }
        dest.writeString(mStatus);
        dest.writeByte((byte) (mSaved == null ? 0 : mSaved ? 1 : 2));
        dest.writeString(mContract);
        dest.writeString(mSalary);
        dest.writeString(mExperience);
        dest.writeByte((byte) (mHasApplied == null ? 0 : mHasApplied ? 1 : 2));
        dest.writeString(mStudy);
        dest.writeString(mReference);
        dest.writeString(mApplyUrl);
        if (mPublishedOn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPublishedOn);
        }
        if (mExpirationDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mExpirationDate);
        }
        // Writes 0 for null so that the unconditional readLong on the read side always finds a
        // value.
        dest.writeLong(mApplicationDate == null ? 0 : mApplicationDate);

        // The nested beans must stay in this order (company, location, label, descriptions,
        // recommendations, network, benefits, skills, recruiter) to match the reads.
        dest.writeParcelable(mCompanyBean, flags);
        dest.writeParcelable(mLocationBean, flags);
        dest.writeString(mLocationLabel);

        dest.writeParcelable(mDescriptions, flags);

        dest.writeParcelable(mRecommendationList, flags);
        dest.writeParcelable(mNetwork, flags);
        dest.writeParcelable(mBenefits, flags);

        dest.writeParcelable(mSkills, flags);
        dest.writeParcelable(mRecruiter, flags);
        if (mNbViews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mNbViews);
        }
        dest.writeString(mVideoUrl);

        if (mSector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mSector);
        }

        if (mDepartmentCategory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDepartmentCategory);
        }

        dest.writeByte((byte) (mIsVisited == null ? 0 : mIsVisited ? 1 : 2));
    }

    public CompanyBean getCompany() {
        return mCompanyBean;
    }

    /**
     * Returns a single place name, preferring city, then county, then country, and never a
     * combined string; returns null when there is no location or none of the three is non-empty.
     */
    public String getLocation() {
        if (mLocationBean == null) {
            return null;
        }
        if (mLocationBean.getCity() != null && !mLocationBean.getCity().isEmpty()) {
            return mLocationBean.getCity();
        } else if (mLocationBean.getCounty() != null && !mLocationBean.getCounty().isEmpty()) {
            return mLocationBean.getCounty();
        } else if (mLocationBean.getCountry() != null && !mLocationBean.getCountry().isEmpty()) {
            return mLocationBean.getCountry();
        }

        return null;
    }

    public Boolean getApplyOnElrelio() {
        return mApplyOnElrelio;
    }

    public String getStatus() {
        return mStatus;
    }

    public Boolean getSaved() {
        return mSaved == null ? false : mSaved;
    }

    public ListBean<RecommendationBean> getRecommendationList() {
        return mRecommendationList;
    }

    public int getCompanyNbRecommend() {
        return mCompanyBean == null ? 0 : mCompanyBean.getNbRecommend();
    }

    public int getCompanyRateCount() {
        return mCompanyBean == null ? 0 : mCompanyBean.getRatingCount();
    }

    public int getCompanyRank() {
        return mCompanyBean == null ? 0 : mCompanyBean.getRank();
    }

    public String getCompanyVideo() {
        return mCompanyBean == null ? "" : mCompanyBean.getVideo();
    }

    public int getNbViews() {
        return mNbViews == null ? 0 : mNbViews;
    }

    public int getSector() {
        return mSector == null ? 0 : mSector;
    }

    public int getDepartmentCategory() {
        return mDepartmentCategory == null ? 0 : mDepartmentCategory;
    }

    public String getApplyUrl() {
        return mApplyUrl == null ? "" : mApplyUrl;
    }

    /**
     * Returns the raw field, so null means the applied state is unknown, unlike getSaved.
     */
    public Boolean getHasApplied() {
        return mHasApplied;
    }

    /**
     * Can only set the flag to true; nothing in this class clears it.
     */
    public void setHasApplied() {
        mHasApplied = true;
    }

    /**
     * Returns mVideoUrl, or an empty string when it is null.
     */
    public String getJobElrelioUrl() {
        return mVideoUrl == null ? "" : mVideoUrl;
    }

    public String getLocationLabel() {
        return mLocationLabel == null ? "" : mLocationLabel;
    }

    public void setApplyOnElrelio(Boolean applyOnElrelio) {
        mApplyOnElrelio = applyOnElrelio;
    }

    public void setCompany(CompanyBean companyBean) {
        mCompanyBean = companyBean;
    }

    public void setBenefits(ListBean<BenefitBean> pBenefits) {
        mBenefits = pBenefits;
    }

    /**
     * Returns the raw nullable field; setVisited always stores a non-null value.
     */
    public Boolean getVisited() {
        return mIsVisited;
    }

    public void setVisited(final boolean visited) {
        mIsVisited = visited;
    }

}
