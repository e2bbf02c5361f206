/*
 * Pairs a user with a visit time, read from the JSON keys "user" and "visitDate", and passes
 * between Android components as a Parcelable. The parcel holds the nested user first and then the
 * time, and the parcel constructor reads them back in that same order.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class VisitBean implements Parcelable {
    public static final String TAG = VisitBean.class.getSimpleName();

    @SerializedName(value = "user")
    public UserBean mUserBean;

    @SerializedName(value = "visitDate")
    public long mVisitDate;

    /**
     * visitDate must be non-null. It is unboxed into the primitive field, and null would throw
     * NullPointerException.
     */
    public VisitBean(UserBean userBean, Long visitDate) {
        this.mUserBean = userBean;
        this.mVisitDate = visitDate;
    }

    public VisitBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mUserBean = in.readParcelable(UserBean.class.getClassLoader());
        mVisitDate = (in.readLong());
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        out.writeParcelable(mUserBean, i);
        out.writeLong(mVisitDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<VisitBean> CREATOR = new Parcelable.Creator<VisitBean>() {
        @Override
        public VisitBean createFromParcel(Parcel in) {
            return new VisitBean(in);
        }

        @Override
        public VisitBean[] newArray(int size) {
            return new VisitBean[size];
        }
    };

    public UserBean getUserBean() {
        return mUserBean;
    }

    /**
     * Never returns null, because the value is boxed from a primitive field.
     */
    public Long getVisitDate() {
        return mVisitDate;
    }
}
