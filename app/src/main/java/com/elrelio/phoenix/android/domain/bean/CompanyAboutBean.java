/*
 * Holds the company "about" payload that Gson fills from the JSON keys in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. Every section is a
 * nested Parcelable, and the Parcel constructor reads the sections in the same fixed order that
 * writeToParcel writes them. The getters for informations, photos, employees, contacts,
 * subsidiaries and similars create an empty object when the field is null and store it on the
 * field. The remaining getters return the field as is, so they can yield null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;

/*
Bean to parse company information json object
mInformations : company informations
mStatistics : company's statistics
mPhotos : company's photos
mSubsidiaries : company that belongs to the company
mSimilars : companies that are similar to this company
 */
public class CompanyAboutBean implements Parcelable {

    /**
     * Tag used in the debug messages logged on each parcel read and write.
     */
    public static final String TAG = CompanyAboutBean.class.getSimpleName();

    @SerializedName("informations")
    public CompanyInformationsBean mInformations;

    @SerializedName("statistics")
    public CompanyStatisticsBean mStatistics;

    @SerializedName("photos")
    public ListBean<CompanyPhotoBean> mPhotos;

    @SerializedName("employees")
    public ListBean<CompanyContactBean> mEmployees;

    @SerializedName("contacts")
    public ListBean<CompanyContactBean> mContacts;

    @SerializedName("subsidiaries")
    public ListBean<CompanyPreviewBean> mSubsidiaries;

    @SerializedName("similars")
    public ListBean<CompanyPreviewBean> mSimilars;

    @SerializedName("benefits")
    public ListBean<BenefitBean> mBenefits;

    @SerializedName("editorials")
    public ListBean<EditorialBean> mEditorials;

    @SerializedName("internships")
    public ListBean<JobOfferBean> mInternships;

    @SerializedName("jobs")
    public ListBean<JobOfferBean> mJobs;

    @SerializedName("ratings")
    public CompanyRatingBean mRatings;

    @SerializedName("recruitments")
    public ListBean<RecruitmentBean> mRecruitments;

    @SerializedName("testimonies")
    public ListBean<TestimonyBean> mTestimonies;

    @SerializedName("people")
    public ListBean<PeopleVideoBean> mPeople;

    /**
     * Android calls CREATOR to rebuild instances and arrays from a Parcel. createFromParcel
     * delegates to the Parcel constructor below.
     */
    @SuppressWarnings("unused")
    public static final Creator<CompanyAboutBean> CREATOR = new Creator<CompanyAboutBean>() {
        @Override
        public CompanyAboutBean createFromParcel(Parcel source) {
            return new CompanyAboutBean(source);
        }

        @Override
        public CompanyAboutBean[] newArray(int size) {
            return new CompanyAboutBean[size];
        }
    };

    // methods

    public CompanyAboutBean() {}

    /**
     * Only mJobs is initialised here, to an empty list, and every other section stays null. The
     * Void parameter only tells this overload apart from the no-argument constructor.
     */
    public CompanyAboutBean(Void aVoid) {
        mJobs = new ListBean<>();
    }

    /**
     * Reads the fifteen sections in exactly the order writeToParcel writes them. Each
     * readParcelable consumes one nested entry, so adding, removing or moving a line on only one
     * side shifts every later field onto the wrong data. A section written as null comes back as
     * null.
     */
    public CompanyAboutBean(Parcel in) {
        Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mInformations = in.readParcelable(CompanyInformationsBean.class.getClassLoader());
        mStatistics = in.readParcelable(CompanyStatisticsBean.class.getClassLoader());
        // Generic element types are erased at runtime, so every list section is read with the same
        // ListBean class loader.
        mPhotos = in.readParcelable(ListBean.class.getClassLoader());
        mEmployees = in.readParcelable(ListBean.class.getClassLoader());
        mContacts = in.readParcelable(ListBean.class.getClassLoader());
        mSubsidiaries = in.readParcelable(ListBean.class.getClassLoader());
        mSimilars = in.readParcelable(ListBean.class.getClassLoader());
        mBenefits = in.readParcelable(ListBean.class.getClassLoader());
        mEditorials = in.readParcelable(ListBean.class.getClassLoader());
        mInternships = in.readParcelable(ListBean.class.getClassLoader());
        mJobs = in.readParcelable(ListBean.class.getClassLoader());
        mRatings = in.readParcelable(RatingsBean.class.getClassLoader());
        mRecruitments = in.readParcelable(ListBean.class.getClassLoader());
        mTestimonies = in.readParcelable(ListBean.class.getClassLoader());
        mPeople = in.readParcelable(ListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable accepts null and records it so that the reader restores null. The flags are
     * passed unchanged to each nested object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeParcelable(mInformations, flags);
        dest.writeParcelable(mStatistics, flags);
        dest.writeParcelable(mPhotos, flags);
        dest.writeParcelable(mEmployees, flags);
        dest.writeParcelable(mContacts, flags);
        dest.writeParcelable(mSubsidiaries, flags);
        dest.writeParcelable(mSimilars, flags);
        dest.writeParcelable(mBenefits, flags);
        dest.writeParcelable(mEditorials, flags);
        dest.writeParcelable(mInternships, flags);
        dest.writeParcelable(mJobs, flags);
        dest.writeParcelable(mRatings, flags);
        dest.writeParcelable(mRecruitments, flags);
        dest.writeParcelable(mTestimonies, flags);
        dest.writeParcelable(mPeople, flags);
    }

    /**
     * When informations were missing from the JSON, this creates an empty CompanyInformationsBean
     * and keeps it. Callers never get null, and later calls return the same instance.
     */
    public CompanyInformationsBean getInformations() {
        if (mInformations == null) {
            mInformations = new CompanyInformationsBean();
        }
        return mInformations;
    }

    /**
     * Unlike the lazily filled getters around it, this returns the field directly and may be null.
     */
    public CompanyStatisticsBean getStatistics() {
        return mStatistics;
    }

    /**
     * A missing photos section becomes an empty ListBean stored on the field. From then on,
     * writeToParcel writes that empty list instead of null.
     */
    public ListBean<CompanyPhotoBean> getPhotos() {
        if (mPhotos == null) {
            mPhotos = new ListBean<>();
        }
        return mPhotos;
    }

    public ListBean<CompanyContactBean> getEmployees() {
        if (mEmployees == null) {
            mEmployees = new ListBean<>();
        }
        return mEmployees;
    }

    public ListBean<CompanyContactBean> getContacts() {
        if (mContacts == null) {
            mContacts = new ListBean<>();
        }
        return mContacts;
    }

    public ListBean<CompanyPreviewBean> getSubsidiaries() {
        if (mSubsidiaries == null) {
            mSubsidiaries = new ListBean<>();
        }
        return mSubsidiaries;
    }

    public ListBean<CompanyPreviewBean> getSimilars() {
        if (mSimilars == null) {
            mSimilars = new ListBean<>();
        }
        return mSimilars;
    }

    /**
     * These getters have no empty default: benefits, jobs, internships, testimonies, ratings,
     * recruitments and people can all come back null, so callers must check them.
     */
    public ListBean<BenefitBean> getBenefits() {
        return mBenefits;
    }

    public ListBean<JobOfferBean> getJobs()  {
        return mJobs;
    }

    public ListBean<JobOfferBean> getInternships()  {
        return mInternships;
    }

    public ListBean<TestimonyBean> getTestimonies()  {
        return mTestimonies;
    }

    public CompanyRatingBean getRatings() {
        return mRatings;
    }

    public ListBean<RecruitmentBean> getRecruitments()  {
        return mRecruitments;
    }

    /**
     * Replaces employees with a ListBean whose total is 1 but whose list is empty. Code that tests
     * the total sees employees while there are none to display.
     */
    public void setEmployeesForTest() {
        mEmployees = new ListBean<>();
        mEmployees.setTotal(1); // simulate there is something
        mEmployees.setList(new ArrayList<CompanyContactBean>());
    }

    public ListBean<PeopleVideoBean> getPeople() {
        return mPeople;
    }

}
