/*
 * Pairs a ListBean with a flag telling whether it was loaded from cache, and parcels both: the
 * nested list through its own CREATOR, then the flag as one byte.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ListBeanWithCache<T extends Parcelable> implements Parcelable {

    public ListBean<T> mList;
    public boolean mFromCache;


    public ListBeanWithCache(ListBean<T> list, boolean cache) {
        mList = list;
        mFromCache = cache;
    }

    public ListBeanWithCache(Parcel in) {
        mList = in.readParcelable(ListBean.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written below.
        mFromCache = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mList, flags);
        dest.writeByte((byte) (mFromCache ? 1 : 0));
    }

    public static final Creator<ListBeanWithCache> CREATOR = new Creator<ListBeanWithCache>() {
        @Override
        public ListBeanWithCache createFromParcel(Parcel in) {
            return new ListBeanWithCache(in);
        }

        @Override
        public ListBeanWithCache[] newArray(int size) {
            return new ListBeanWithCache[size];
        }
    };

    /**
     * Both getters delegate to the wrapped ListBean, so mList must be non-null before they are
     * called.
     */
    public ArrayList<T> getList() {
        return mList.getList();
    }

    public int getTotal() {
        return mList.getTotal();
    }

    public boolean isFromCache() {
        return mFromCache;
    }
}
