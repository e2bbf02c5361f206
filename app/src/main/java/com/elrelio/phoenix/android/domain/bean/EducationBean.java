package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Profile education entry, filled by Gson from JSON and passed between components as a Parcelable.
 * Its numeric and text getters turn a missing value into 0 or "" and store that default in the
 * field.
 */
public class EducationBean implements Parcelable {

    public static final String TAG = EducationBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("diploma")
    public String mDiploma;

    @SerializedName("speciality")
    public String mSpeciality;

    @SerializedName("skills")
    public ListBean<SkillBean> mSkills;

    @SerializedName("school")
    public SchoolBean mSchool;

    @SerializedName("startYear")
    public Integer mBeginYear;

    @SerializedName("endYear")
    public Integer mEndYear;

    @SerializedName("startMonth")
    public Integer mBeginMonth;

    @SerializedName("endMonth")
    public Integer mEndMonth;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("stillIn")
    public Boolean mStillIn;

    public EducationBean() {
    }

    /**
     * Builds a new entry with an empty school and an empty skill list, so getSchool and getSkills
     * return non-null until they are replaced.
     */
    public EducationBean(final String id, final String diploma, final String speciality, 
            int beginMonth, int beginYear, int endMonth, int endYear, boolean stillIn) {
        super();
        mId = id;
        mDiploma = diploma;
        mSpeciality = speciality;

        mBeginMonth = beginMonth;
        mBeginYear = beginYear;
        mEndMonth = endMonth;
        mEndYear = endYear;
        mStillIn = stillIn;
        // The school setters below write through mSchool without a null check, so it has to exist
        // from the start.
        mSchool = new SchoolBean("", "", "", "", null, 0);
        mSkills = new ListBean<SkillBean>();
    }

    /**
     * constructor used for Parcelable implementation
     * 
     * @param in
     */
    public EducationBean(Parcel in) {
        super();

        new Logger().debug(TAG, "Read parcel " + TAG);

        // The reads here must keep the same order as writeToParcel.
        mId = in.readString();
        mDescription = in.readString();
        mDiploma = in.readString();
        mSpeciality = in.readString();
        // readValue returns null when null was written, so a missing year or month stays null here
        // rather than becoming 0.
        mBeginYear = (Integer) in.readValue(Integer.class.getClassLoader());
        mEndYear = (Integer) in.readValue(Integer.class.getClassLoader());
        mBeginMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        mEndMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        mStillIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mSkills = (ListBean<SkillBean>) in.readParcelable(ListBean.class.getClassLoader());
        mSchool = (SchoolBean) in.readParcelable(SchoolBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EducationBean> CREATOR = new Parcelable.Creator<EducationBean>() {
        @Override
        public EducationBean createFromParcel(Parcel in) {
            return new EducationBean(in);
        }

        @Override
        public EducationBean[] newArray(int size) {
            return new EducationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        // Field order must match the Parcel constructor exactly, since a parcel holds no field
        // names.
        out.writeString(mId);
        out.writeString(mDescription);
        out.writeString(mDiploma);
        out.writeString(mSpeciality);
        out.writeValue(mBeginYear);
        out.writeValue(mEndYear);
        out.writeValue(mBeginMonth);
        out.writeValue(mEndMonth);
        out.writeValue(mStillIn);
        out.writeParcelable(mSkills, flags);
        out.writeParcelable(mSchool, flags);
    }

    /**
     * Returns the diploma of the Education
     * 
     * @return diploma of the Education
     */
    public String getDiploma() {
        // Normalises null to "" and keeps it, so later direct reads of mDiploma also see "".
        if (mDiploma == null) {
            mDiploma = "";
        }
        return mDiploma;
    }

    /**
     * Returns the school of the Education
     * 
     * @return school of the Education
     */
    public SchoolBean getSchool() {
        return mSchool;
    }

    /**
     * Returns the begin year of the Education
     * 
     * @return begin year of the Education
     */
    public int getBeginYear() {
        // Unboxing a null Integer would throw, so 0 is stored first. A year of 0 therefore means
        // "not set".
        if (mBeginYear == null) {
            mBeginYear = 0;
        }
        return mBeginYear;
    }

    /**
     * Returns the end year of the Education
     * 
     * @return end year of the Education
     */
    public int getEndYear() {
        if (mEndYear == null) {
            mEndYear = 0;
        }
        return mEndYear;
    }

    /**
     * Returns the skills of the Education
     * 
     * @return skills of the Education
     */
    public ListBean<SkillBean> getSkills() {
        return mSkills;
    }

    /**
     * Returns the name of the School
     * 
     * @return name of the School
     */
    public String getSchoolName() {
        // A null school gives "" instead of throwing. The other school accessors below have no
        // such check.
        if (mSchool != null) {
            return mSchool.getName();
        } else {
            return "";
        }

    }

    /**
     * Returns the specialty of the Education
     * 
     * @return specialty of the Education
     */
    public String getSpecialty() {
        if (mSpeciality == null) {
            mSpeciality = "";
        }
        return mSpeciality;
    }

    /**
     * Returns the begin month of the Education
     * 
     * @return begin month of the Education
     */
    public int getBeginMonth() {
        if (mBeginMonth == null) {
            mBeginMonth = 0;
        }
        return mBeginMonth;
    }

    /**
     * Returns the end month of the Education
     * 
     * @return end month of the Education
     */
    public int getEndMonth() {
        if (mEndMonth == null) {
            mEndMonth = 0;
        }
        return mEndMonth;
    }

    /**
     * Returns the description of the Education
     * 
     * @return description of the Education
     */
    public String getDescription() {
        if (mDescription == null) {
            mDescription = "";
        }
        return mDescription;
    }

    /**
     * Returns the id of the Education
     * 
     * @return id of the Education
     */
    public String getId() {
        if (mId == null) {
            mId = "";
        }
        return mId;
    }

    /**
     * Returns the stillIn of the Education
     * 
     * @return stillIn of the Education
     */
    public Boolean getStillIn() {
        // May return null, because the JSON and the parcel can both carry no value.
        return mStillIn;
    }

    /**
     * set the stillIn of the Education
     * 
     * @param stillIn of the Education
     */
    public void setStillIn(final Boolean stillIn) {
        mStillIn = stillIn;
    }

    /**
     * Set the id of this Education
     * 
     * @param id
     */
    public void setId(final String id) {
        mId = id;
    }

    /**
     * Set the diploma of this Education
     * 
     * @param diploma
     */
    public void setDiploma(final String diploma) {
        mDiploma = diploma;
    }

    /**
     * Set the speciality of this Education
     * 
     * @param speciality
     */
    public void setSpeciality(final String speciality) {
        mSpeciality = speciality;
    }

    /**
     * Set the school of this Education
     * 
     * @param school
     */
    public void setSchool(final SchoolBean school) {
        mSchool = school;
    }

    /**
     * Set the description of this Education
     * 
     * @param description
     */
    public void setDescription(final String description) {
        mDescription = description;
    }

    /**
     * Set the begin year of this Education
     * 
     * @param beginYear
     */
    public void setBeginYear(final Integer beginYear) {
        mBeginYear = beginYear;
    }

    /**
     * Set the end year of this Education
     * 
     * @param endYear
     */
    public void setEndYear(final Integer endYear) {
        mEndYear = endYear;
    }

    /**
     * Set the begin month of this Education
     * 
     * @param beginMonth
     */
    public void setBeginMonth(final Integer beginMonth) {
        mBeginMonth = beginMonth;
    }

    /**
     * Set the end month of this Education
     * 
     * @param endMonth
     */
    public void setEndMonth(final Integer endMonth) {
        mEndMonth = endMonth;
    }

    /**
     * Set the skills of this Education
     * 
     * @param skills Skills to add to this Education
     */
    public void setSkills(final ListBean<SkillBean> skills) {
        mSkills = skills;
    }
    
    /**
     * Throws NullPointerException if mSchool is null, for example after setSchool(null) or after
     * Gson left "school" unset.
     */
    public void setSchoolCountry(String country) {
    	mSchool.setCountry(country);
    }
    
    public void setSchoolCity(String city) {
    	mSchool.setCity(city);
    }
    
    public String getSchoolCity() {
        return mSchool.getCity();
    }
    
    public void setSchoolName(String name) {
    	mSchool.setName(name);
    }
    
    /**
     * Does the same as setSchoolCity; both write the city of the current school.
     */
    public void setCity(String city) {
    	mSchool.setCity(city);
    }
    
    public void setCountry(String country) {
    	mSchool.setCountry(country);
    }
}
