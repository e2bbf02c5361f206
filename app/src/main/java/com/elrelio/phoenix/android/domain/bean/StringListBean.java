/*
 * Holds a total and a list of strings. The parcel constructor, the no-arg constructor and getList
 * all make sure the list is non-null. The two-argument constructor stores its arguments as given,
 * so the total does not have to equal the list size.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class StringListBean implements Parcelable {

    public static final String TAG = StringListBean.class.getSimpleName();

    @SerializedName("total")
    public int mTotal;
    @SerializedName("list")
    public List<String> mList;

    public StringListBean(int total, List<String> list) {
        mTotal = total;
        mList = list;
    }


    public StringListBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mTotal = in.readInt();
        // createStringArrayList gives null when a null list was written, so that case is replaced
        // by an empty list.
        mList = in.createStringArrayList();
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    public StringListBean() {
        mTotal = 0;
        mList = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // The total is written before the list, the same order the parcel constructor reads them
        // in.
        dest.writeInt(mTotal);
        dest.writeStringList(mList);
    }

    public static final Creator<StringListBean> CREATOR = new Creator<StringListBean>() {
        @Override
        public StringListBean createFromParcel(Parcel in) {
            return new StringListBean(in);
        }

        @Override
        public StringListBean[] newArray(int size) {
            return new StringListBean[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public List<String> getList() {
        // A null can still reach this field from the two-argument constructor or from a JSON null.
        // In that case it is replaced by an empty list on first access and the list is stored.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

}
