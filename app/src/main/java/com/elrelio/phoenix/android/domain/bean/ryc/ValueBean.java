/*
 * Pairs an integer id with a display label, the element type of the privacy and status lists in
 * CompanySurveyBean, filled by Gson and passed as a Parcelable. The Parcel holds the id as a plain
 * int followed by the label string, and the private constructor reads them back in the same order.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class ValueBean implements Parcelable {

    public static final String TAG = ValueBean.class.getSimpleName();

    @SerializedName("id")
    public Integer mId;

    @SerializedName("label")
    public String mLabel;

    /**
     * Leaves both fields null.
     */
    public ValueBean() {
    }

    public ValueBean(int id, String label) {
        mId = id;
        mLabel = label;
    }

    private ValueBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        // Unlike the other beans here, the id has no presence byte: it is always written and read
        // as a bare int.
        mId = in.readInt();
        mLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeInt(mId);
        dest.writeString(mLabel);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
        public ValueBean createFromParcel(Parcel in) {
            return new ValueBean(in);
        }

        public ValueBean[] newArray(int size)
        {
            return new ValueBean[size];
        }
    };

    public Integer getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }
}
