/*
 * Bundles what one company rating needs: the company, the rater, a header category, the list of
 * rating categories, the written review, and two lists of selectable values for privacy and
 * status. Gson fills it from JSON through the SerializedName keys, and it travels between Android
 * components as a Parcelable that nests the other beans. writeToParcel and the private constructor
 * must agree field for field: three nested Parcelables, the categories list, the review, then the
 * privacy and status lists. Each list is stored as its size, followed only when non-empty by the
 * element class and the items.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CompanySurveyBean implements Parcelable {

    public static final String TAG = CompanySurveyBean.class.getSimpleName();

    @SerializedName("company")
    public CompanyBean mCompany;

    @SerializedName("rater")
    public RaterBean mRater;

    @SerializedName("ratingHeader")
    public RatingCategoryBean mRatingHeader;

    @SerializedName("ratingCategories")
    public ArrayList<RatingCategoryBean> mRatingCategories;

    @SerializedName("review")
    public CompanyCommentBean mReview;

    @SerializedName("privacyValues")
    public List<ValueBean> mPrivacyValues;

    @SerializedName("statusValues")
    public List<ValueBean> mStatusValues;

    public CompanyBean getCompany() {
        return mCompany;
    }

    public RaterBean getRater() {
        return mRater;
    }

    public RatingCategoryBean getRatingHeader() {
        return mRatingHeader;
    }

    public ArrayList<RatingCategoryBean> getRatingCategories() {
        return mRatingCategories;
    }

    public CompanyCommentBean getReview() {
        return mReview;
    }

    public List<ValueBean> getPrivacyValues() {
        return mPrivacyValues;
    }

    public List<ValueBean> getStatusValues() {
        return mStatusValues;
    }

    /**
     * Stores each argument as given; writeToParcel reads the size of all three lists, so they need
     * to be set before the bean is parceled.
     */
    public CompanySurveyBean(CompanyBean company, RaterBean rater, RatingCategoryBean ratingHeader,
        ArrayList<RatingCategoryBean> ratingCategories, CompanyCommentBean review,
        List<ValueBean> privacyValues, List<ValueBean> statusValues) {
        mCompany = company;
        mRater = rater;
        mRatingHeader = ratingHeader;
        mRatingCategories = ratingCategories;
        mReview = review;
        mPrivacyValues = privacyValues;
        mStatusValues = statusValues;
    }

    private CompanySurveyBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        // Passing each bean's own class loader lets readParcelable load the nested class named in
        // the Parcel.
        mCompany = in.readParcelable(CompanyBean.class.getClassLoader());
        mRater = in.readParcelable(RaterBean.class.getClassLoader());
        mRatingHeader = in.readParcelable(RatingCategoryBean.class.getClassLoader());
        // A size of 0, or any negative value, means nothing else was written for this list, so the
        // reader takes an empty list and moves straight on to the review.
        final int sizeRatingCategories = in.readInt();
        if (sizeRatingCategories <= 0) {
            mRatingCategories = new ArrayList<>();
        } else {
            // The writer stores the class of the first element, and readList uses that class's
            // loader to rebuild every item; the cast is unchecked.
            Class<RatingCategoryBean> clazz = (Class<RatingCategoryBean>) in.readSerializable();
            // Pre-sizing with the stored count avoids regrowth, while readList reads its own item
            // count from the Parcel.
            mRatingCategories = new ArrayList<>(sizeRatingCategories);
            in.readList(mRatingCategories, clazz.getClassLoader());
        }
        mReview = in.readParcelable(CompanyCommentBean.class.getClassLoader());
        final int sizePrivacy = in.readInt();
        if (sizePrivacy <= 0) {
            mPrivacyValues = new ArrayList<>();
        } else {
            Class<ValueBean> clazz = (Class<ValueBean>) in.readSerializable();
            mPrivacyValues = new ArrayList<>(sizePrivacy);
            in.readList(mPrivacyValues, clazz.getClassLoader());
        }

        // The status list is read last, mirroring the write order in writeToParcel.
        final int sizeStatus = in.readInt();

        if (sizeStatus <= 0) {
            mStatusValues = new ArrayList<>();
        } else {
            Class<ValueBean> clazz = (Class<ValueBean>) in.readSerializable();
            mStatusValues = new ArrayList<>(sizeStatus);
            in.readList(mStatusValues, clazz.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        // The flags are passed through unchanged to each nested bean.
        dest.writeParcelable(mCompany, flags);
        dest.writeParcelable(mRater, flags);
        dest.writeParcelable(mRatingHeader, flags);
        // Element class and items follow the size only for non-empty lists, as the reader expects
        dest.writeInt(mRatingCategories.size());
        // With two categories this writes int 2, the element class, then the list; with none it
        // writes only int 0.
        if (!mRatingCategories.isEmpty()) {
            dest.writeSerializable(mRatingCategories.get(0).getClass());
            dest.writeList(mRatingCategories);
        }
        dest.writeParcelable(mReview, flags);
        dest.writeInt(mPrivacyValues.size());
        if (!mPrivacyValues.isEmpty()) {
            dest.writeSerializable(mPrivacyValues.get(0).getClass());
            dest.writeList(mPrivacyValues);
        }
        dest.writeInt(mStatusValues.size());
        if (!mStatusValues.isEmpty()) {
            dest.writeSerializable(mStatusValues.get(0).getClass());
            dest.writeList(mStatusValues);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompanySurveyBean> CREATOR = new Parcelable.Creator<CompanySurveyBean>() {
        @Override
        public CompanySurveyBean createFromParcel(Parcel in) {
            return new CompanySurveyBean(in);
        }

        @Override
        public CompanySurveyBean[] newArray(int size) {
            return new CompanySurveyBean[size];
        }
    };

    public void setRatingCategories(ArrayList<RatingCategoryBean> ratingCategories) {
        mRatingCategories = ratingCategories;
    }

    public void setReview(CompanyCommentBean companyCommentBean) {
        mReview = companyCommentBean;
    }
}
