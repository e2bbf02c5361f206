package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Three text sections of a job offer. The getters turn a null section into "" without changing the
 * field.
 */
public class JobDescriptionBean implements Parcelable {

    public static final String TAG = JobDescriptionBean.class.getSimpleName();

    @SerializedName("job")
    public String mJob;

    @SerializedName("company")
    public String mCompany;

    @SerializedName("profile")
    public String mProfile;

    /**
     * Returns the job description of the JobOffer
     * 
     * @return job description of the JobOffer
     */
    public String getJob() {
        // Unlike EducationBean, the null stays in the field, so the parcel still carries null.
        return mJob == null ? "" : mJob;
    }

    /**
     * Returns the company description of the JobOffer
     * 
     * @return company description of the JobOffer
     */
    public String getCompany() {
        return mCompany == null ? "" : mCompany;
    }

    /**
     * Returns the profile description of the JobOffer
     * 
     * @return profile description of the JobOffer
     */
    public String getProfile() {
        return mProfile == null ? "" : mProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        // The field order must match the Parcel constructor: job, company, profile.
        out.writeString(mJob);
        out.writeString(mCompany);
        out.writeString(mProfile);
    }

    public static final Parcelable.Creator<JobDescriptionBean> CREATOR = new Parcelable.Creator<JobDescriptionBean>() {
        public JobDescriptionBean createFromParcel(Parcel in) {
            return new JobDescriptionBean(in);
        }

        public JobDescriptionBean[] newArray(int size) {
            return new JobDescriptionBean[size];
        }
    };

    public JobDescriptionBean(Parcel in) {
        super();

        new Logger().debug(TAG, "Read parcel " + TAG);

        mJob = in.readString();
        mCompany = in.readString();
        mProfile = in.readString();
    }

    /**
     * Used by Gson and by callers. All fields start null, and the getters return "" for them.
     */
    public JobDescriptionBean() {
        super();
    }
}
