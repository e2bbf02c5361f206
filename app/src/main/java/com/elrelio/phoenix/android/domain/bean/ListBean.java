/*
 * Holds one page of items plus a total count, filled by Gson from the JSON keys total and list,
 * and passes them between components as a Parcelable. The total is kept apart from the list size;
 * remove and add change both together. In a parcel the total comes first, then the list size as a
 * flag, then for a non-empty list the class of its first element and the list itself.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;

public class ListBean<T extends Parcelable> implements Parcelable {

    public static final String TAG = ListBean.class.getSimpleName();

    @SerializedName("total")
    public int mTotal;

    @SerializedName("list")
    public ArrayList<T> mList;

    public ListBean(int total, ArrayList<T> list) {
        mTotal = total;
        mList = list;
    }



    /**
     * Reads the fields in the order writeToParcel wrote them; a zero count means the list was null
     * or empty, and it comes back as a new empty list.
     */
    public ListBean(Parcel source) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mTotal = source.readInt();
        if (source.readInt() > 0) {
            // The element class is written before the list so its class loader can be used
            Class clazz = (Class)source.readSerializable();
            mList = source.readArrayList(clazz.getClassLoader());
        } else {
            mList = new ArrayList<>();
        }
    }

    public ListBean() {
        mTotal = 0;
        mList = new ArrayList<>();
    }

    public int getTotal() {
        return mTotal;
    }

    /**
     * Creates an empty list on the first call if none is set, so callers never get null.
     */
    public ArrayList<T> getList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeInt(mTotal);
        if (mList == null || mList.size() == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mList.size());
            dest.writeSerializable(mList.get(0).getClass());
            dest.writeList(mList);
        }
    }

    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
        @SuppressWarnings("rawtypes")
        @Override
        public ListBean createFromParcel(Parcel source) {
            return new ListBean(source);
        }

        @Override
        public ListBean[] newArray(int size) {
            return new ListBean[size];
        }
    };


    public void setTotal(int total) {
        mTotal=total;
    }


    public void setList(ArrayList<T> list) {
        mList = list;
    }

    /**
     * Positions at or past the end are ignored; for example with three items and total 10,
     * remove(1) leaves two items and total 9.
     */
    public void remove(int position) {
        if (position < mList.size()) {
            mList.remove(position);
            mTotal--;
        }
    }

    public void add(int position, T item) {
        mList.add(position, item);
        mTotal++;
    }
}
