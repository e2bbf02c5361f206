/*
 * A named skill with its recommendations, an order and an id, filled by Gson and passed as a
 * Parcelable. It has three constructors: id with label, label with order, and one that reads from
 * a parcel. The parcel carries only the name and the recommendations, so after a round trip mOrder
 * is 0 and mId is null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class SkillBean implements Parcelable {

    public static final String TAG = SkillBean.class.getSimpleName();
    @SerializedName("name")
    public String mName;
    @SerializedName("recommendations")
    public ListBean<RecommendationBean> mRecommendations;
    /**
     * A primitive int, so it is 0 wherever it is not set.
     */
    @SerializedName("order")
    public int mOrder;
    @SerializedName("id")
    public String mId;

    public SkillBean(String id, String label) {
        mId = id;
        mName = label;
    }

    public SkillBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mName = in.readString();
        // Uses ListBean's class loader so the nested parcelable can be instantiated; this read
        // must follow the name, as in writeToParcel.
        mRecommendations = in.readParcelable(ListBean.class.getClassLoader());
    }

    public SkillBean(String label, int order) {
        mName = label;
        mOrder = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mName);
        // writeParcelable writes the class name along with the data, and it also accepts a null
        // list.
        dest.writeParcelable(mRecommendations, flags);
    }

    public static final Creator<SkillBean> CREATOR = new Creator<SkillBean>() {
        @Override
        public SkillBean createFromParcel(Parcel in) {
            return new SkillBean(in);
        }

        @Override
        public SkillBean[] newArray(int size) {
            return new SkillBean[size];
        }
    };

    public String getName() {
        return mName;
    }

    public ListBean<RecommendationBean> getRecommendations() {
        return mRecommendations;
    }

    public void setRecommendations(ListBean<RecommendationBean> recommendations) {
        mRecommendations = recommendations;
    }
}
