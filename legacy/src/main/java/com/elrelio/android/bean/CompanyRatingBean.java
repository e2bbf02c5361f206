/*
 * A company's rating summary as parsed by Gson: the overall score, the number of ratings,
 * per-category ratings, the recommend and positive vision figures, and whether the member may rate
 * the company. It is Parcelable, and its parcel order differs from the field order but is the same
 * in writeToParcel and the Parcel constructor.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyRatingBean implements Parcelable {

    @SerializedName("overall")
    private float mOverall;

    @SerializedName("count")
    private int mCount;

    @SerializedName("categories")
    private ArrayList<CompanyRatingCategoryBean> mCategories;

    @SerializedName("recommend")
    private float mRecommend;

    /**
     * The JSON canRate flag, exposed through isMemberCanRateTheCompany.
     */
    @SerializedName("canRate")
    private boolean mMemberCanRateTheCompany;

    @SerializedName("positiveVision")
    private float mPositiveVision;

    /**
     * Gson uses this no-argument constructor before it fills the fields.
     */
    public CompanyRatingBean() {
    }

    public boolean isMemberCanRateTheCompany() {
        return mMemberCanRateTheCompany;
    }

    public void setMemberCanRateTheCompany(boolean mMemberCanRateTheCompany) {
        this.mMemberCanRateTheCompany = mMemberCanRateTheCompany;
    }

    public float getOverall() {
        return mOverall;
    }

    public void setOverall(float mOverall) {
        this.mOverall = mOverall;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public float getRecommend() {
        return mRecommend;
    }

    public void setRecommend(float mRecommend) {
        this.mRecommend = mRecommend;
    }

    public float getPositiveVision() {
        return mPositiveVision;
    }

    public void setPositiveVision(float mPositiveVision) {
        this.mPositiveVision = mPositiveVision;
    }

    public ArrayList<CompanyRatingCategoryBean> getCategories() {
        return mCategories;
    }

    public void setCategories(ArrayList<CompanyRatingCategoryBean> mCategories) {
        this.mCategories = mCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The canRate flag goes first as a byte of 1 or 0, followed by overall, count, recommend,
        // positive vision and then the categories. The constructor reads them in the same order.
        dest.writeByte(mMemberCanRateTheCompany ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.mOverall);
        dest.writeInt(this.mCount);
        dest.writeFloat(this.mRecommend);
        dest.writeFloat(this.mPositiveVision);
        // writeTypedList stores a length before the elements, or -1 for a null list, and
        // createTypedArrayList on read gives back null in that case.
        dest.writeTypedList(mCategories);
    }

    protected CompanyRatingBean(Parcel in) {
        this.mMemberCanRateTheCompany = in.readByte() != 0;
        this.mOverall = in.readFloat();
        this.mCount = in.readInt();
        this.mRecommend = in.readFloat();
        this.mPositiveVision = in.readFloat();
        // Each category is rebuilt through CompanyRatingCategoryBean.CREATOR, so that class must
        // stay Parcelable.
        this.mCategories = in.createTypedArrayList(CompanyRatingCategoryBean.CREATOR);
    }

    /**
     * Android needs this static CREATOR to rebuild the bean from a Parcel.
     */
    public static final Creator<CompanyRatingBean> CREATOR = new Creator<CompanyRatingBean>() {
        public CompanyRatingBean createFromParcel(Parcel source) {
            return new CompanyRatingBean(source);
        }

        public CompanyRatingBean[] newArray(int size) {
            return new CompanyRatingBean[size];
        }
    };

}
