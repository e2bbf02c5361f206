/*
 * Pairs a label with a list of CompanyTopBean entries, filled from the JSON keys "label" and "top"
 * or built directly, and carries both across a Parcel. The list is written first as a typed list
 * and the label second. The Parcel constructor reads them back in that same order.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.List;

public class TopBean implements Parcelable {

    public static final String TAG = TopBean.class.getSimpleName();

    @SerializedName("top")
    public List<CompanyTopBean> mCompanyTopBean;

    @SerializedName("label")
    public String mLabel;

    public TopBean(String label, List<CompanyTopBean> top) {
        this.mLabel = label;
        this.mCompanyTopBean = top;
    }

    public TopBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // Each element is rebuilt with CompanyTopBean.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.mCompanyTopBean = in.createTypedArrayList(CompanyTopBean.CREATOR);
        this.mLabel = in.readString();
    }

    public static final Creator<TopBean> CREATOR = new Creator<TopBean>() {
        @Override
        public TopBean createFromParcel(Parcel in) {
            return new TopBean(in);
        }

        @Override
        public TopBean[] newArray(int size) {
            return new TopBean[size];
        }
    };

    public String getLabel() {
        return (mLabel == null) ? "" : mLabel;
    }

    public List<CompanyTopBean> getCompanyTopBean() {
        return mCompanyTopBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeTypedList(this.mCompanyTopBean);
        dest.writeString(this.mLabel);
    }
}
