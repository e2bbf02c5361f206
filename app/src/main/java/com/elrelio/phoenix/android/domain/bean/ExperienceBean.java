package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Work experience entry, filled by Gson from JSON and passed between components as a Parcelable.
 * Begin month and year are primitives, so they default to 0 when the JSON omits them.
 */
public class ExperienceBean implements Parcelable {

    public static final String TAG = ExperienceBean.class.getSimpleName();

    @SerializedName("uuid")
    public String mUuid;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("company")
    public CompanyBean mCompany;

    @SerializedName("recommendations")
    public ListBean<RecommendationBean> mRecommendations;

    @SerializedName("skills")
    public ListBean<SkillBean> mSkills;

    @SerializedName("stillIn")
    public Boolean mIsStillInPosition;

    @SerializedName("manager")
    public Boolean mIsManager;

    @SerializedName("beginMonth")
    public int mBeginMonth;

    @SerializedName("beginYear")
    public int mBeginYear;

    @SerializedName("endMonth")
    public Integer mEndMonth;

    @SerializedName("endYear")
    public Integer mEndYear;

    /**
     * Transient, so Gson neither reads nor writes it. It is only set by the constructor that takes
     * yearsIn, and it survives only through the parcel.
     */
    public transient int mYearsInCompany;

    @SerializedName("sectorId")
    public String mSectorId;

    @SerializedName("sectorLabel")
    public String mSectorLabel;

    @SerializedName("occupationId")
    public String mOccupationId;

    @SerializedName("occupationLabel")
    public String mOccupationLabel;

    /**
     * Fills company, recommendations and skills with empty values and sets still-in to false, so
     * none of these is null.
     */
    public ExperienceBean(String uuid, String title, int beginMonth, int beginYear,
            int endMonth, int endYear) {
        super();

        mUuid = uuid;
        mTitle = title;

        mBeginMonth = beginMonth;
        mBeginYear = beginYear;
        mEndMonth = endMonth;
        mEndYear = endYear;

        mCompany = new CompanyBean("", "");
        mRecommendations = new ListBean<RecommendationBean>();
        mSkills = new ListBean<SkillBean>();
        mIsStillInPosition = false;
    }

    /**
     * Leaves the dates at 0 or null and the lists null. Callers must handle null skills and
     * recommendations.
     */
    public ExperienceBean(String uuid, String title, boolean stillIn,
            int yearsIn, CompanyBean companyBean) {
        super();

        mUuid = uuid;
        mTitle = title;
        mIsStillInPosition = stillIn;
        mYearsInCompany = yearsIn;
        mCompany = companyBean;
    }

    /**
     * Only dates, title and company are set. Still-in, manager and the lists stay null.
     */
    public ExperienceBean(int beginMonth, int beginYear, String title, CompanyBean companyBean) {
        super();

        mBeginMonth = beginMonth;
        mBeginYear = beginYear;
        mTitle = title;
        mCompany = companyBean;
    }

    public ExperienceBean(Parcel in) {
        super();

        new Logger().debug(TAG, "Read parcel " + TAG);

        mUuid = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        // The reads must keep the same order as writeToParcel: uuid, title, description, company,
        // dates, flags, lists, years, occupation, sector.
        mCompany = (CompanyBean) in.readParcelable(CompanyBean.class.getClassLoader());
        mBeginMonth = in.readInt();
        mBeginYear = in.readInt();
        // End month and year were written as ints with null mapped to 0, so a null end date comes
        // back as 0, never null.
        mEndMonth = in.readInt();
        mEndYear = in.readInt();
        mIsStillInPosition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsManager = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The element type is not checked at runtime. Whatever ListBean reads back is cast to the
        // declared type.
        mSkills = (ListBean<SkillBean>) in.readParcelable(ListBean.class.getClassLoader());
        mRecommendations = (ListBean<RecommendationBean>) in.readParcelable(ListBean.class
                .getClassLoader());
        // This is the only way mYearsInCompany is carried along, since Gson skips transient
        // fields.
        mYearsInCompany = in.readInt();

        mOccupationId = in.readString();
        mOccupationLabel = in.readString();

        mSectorId = in.readString();
        mSectorLabel = in.readString();
    }

    public static final Parcelable.Creator<ExperienceBean> CREATOR = new Parcelable.Creator<ExperienceBean>() {
        public ExperienceBean createFromParcel(Parcel in) {
            return new ExperienceBean(in);
        }

        public ExperienceBean[] newArray(int size) {
            return new ExperienceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        out.writeString(mUuid);
        out.writeString(mTitle);
        out.writeString(mDescription);
        out.writeParcelable(this.mCompany, flags);
        out.writeInt(mBeginMonth);
        out.writeInt(mBeginYear);
        // writeInt cannot take null, so a missing end date is written as 0. For example, an open
        // position with a null end year reads back with an end year of 0.
        out.writeInt(null == mEndMonth ? 0 : mEndMonth);
        out.writeInt(null == mEndYear ? 0 : mEndYear);
        // writeValue keeps null, unlike the end-date ints.
        out.writeValue(mIsStillInPosition);
        out.writeValue(mIsManager);
        out.writeParcelable(mSkills, flags);
        out.writeParcelable(mRecommendations, flags);
        out.writeInt(mYearsInCompany);
        out.writeString(mOccupationId);
        out.writeString(mOccupationLabel);
        out.writeString(mSectorId);
        out.writeString(mSectorLabel);
    }

    /**
     * Returns the uuid of the Experience
     * 
     * @return uuid of the experience
     */
    public String getUuid() {
        return mUuid;
    }

    /**
     * Returns the title of the Experience
     * 
     * @return title of the experience
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the description of the Experience
     * 
     * @return description of the experience
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the company of the Experience
     * 
     * @return company of the experience
     */
    public CompanyBean getCompany() {
        return mCompany;
    }

    /**
     * Returns the begin month of the Experience
     * 
     * @return begin month of the experience
     */
    public int getBeginMonth() {
        return mBeginMonth;
    }

    /**
     * Returns the begin year of the Experience
     * 
     * @return begin year of the experience
     */
    public int getBeginYear() {
        return mBeginYear;
    }

    /**
     * Returns the end month of the Experience
     * 
     * @return end month of the experience
     */
    public Integer getEndMonth() {
        // May be null from JSON, or when set by the constructor that leaves it unset. Only a
        // parcelled copy is sure to be non-null.
        return mEndMonth;
    }

    /**
     * Returns the end year of the Experience
     * 
     * @return end year of the experience
     */
    public Integer getEndYear() {
        return mEndYear;
    }

    /**
     * Returns the stillIn of the Experience
     * 
     * @return stillIn of the experience
     */
    public Boolean isStillInPosition() {
        // May return null, which callers must check before unboxing.
        return mIsStillInPosition;
    }

    /**
     * Returns the manager of the Experience
     * 
     * @return manager of the experience
     */
    public Boolean isManager() {
        return mIsManager;
    }

    /**
     * Returns the skills of the Experience
     * 
     * @return skills of the experience
     */
    public ListBean<SkillBean> getSkills() {
        return mSkills;
    }

    /**
     * Returns the recommendations of the Experience
     * 
     * @return recommendations of the experience
     */
    public ListBean<RecommendationBean> getRecommendations() {
        return mRecommendations;
    }

    /**
     * Set the uuid of this Experience
     */
    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    /**
     * Set the title of this Experience
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Set the description of this Experience
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Set the company of this Experience
     */
    public void setCompany(CompanyBean company) {
        mCompany = company;
    }
    
    /**
     * Set the begin month of this Experience
     * 
     * @param beginMonth
     */
    public void setBeginMonth(int beginMonth) {
        mBeginMonth = beginMonth;
    }

    /**
     * Set the begin year of this Experience
     * 
     * @param beginYear
     */
    public void setBeginYear(int beginYear) {
        mBeginYear = beginYear;
    }

    /**
     * Set the end month of this Experience
     * 
     * @param endMonth
     */
    public void setEndMonth(Integer endMonth) {
        mEndMonth = endMonth;
    }

    /**
     * Set the end year of this Experience
     * 
     * @param endYear
     */
    public void setEndYear(Integer endYear) {
        mEndYear = endYear;
    }

    /**
     * Set stillIn value of this Experience
     * 
     * @param stillIn
     */
    public void setIsStillInPosition(boolean stillIn) {
        this.mIsStillInPosition = stillIn;
    }

    /**
     * Set manager value of this Experience
     * 
     * @param isManager
     */
    public void setIsManager(boolean isManager) {
        this.mIsManager = isManager;
    }

    /**
     * Set the skills of this Experience
     * 
     * @param skills Skills to add to this experience
     */
    public void setSkills(ListBean<SkillBean> skills) {
        mSkills = skills;
    }

    /**
     * Set the recommendations of this Experience
     * 
     * @param recommendations Recommendations to add to this experience
     */
    public void setRecommendations(ListBean<RecommendationBean> recommendations) {
        mRecommendations = recommendations;
    }

    public int getYearsInCompany() {
        return mYearsInCompany;
    }

    /**
     * occupation must not be null; both id and label are copied from it.
     */
    public void setOccupation(OccupationBean occupation) {
        mOccupationId = occupation.getId();
        mOccupationLabel = occupation.getLabel();
    }

    /**
     * sector must not be null; the id and label are copied, not the object.
     */
    public void setSector(CompanySectorBean sector) {
        mSectorId = sector.getId();
        mSectorLabel = sector.getLabel();
    }

    public String getSectorLabel() {
        return mSectorLabel;
    }

    public String getOccupationLabel() {
        return mOccupationLabel;
    }

}
