package com.elrelio.core.network.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.bean.request.Paging;

import java.util.ArrayList;

/**
 * A page of a paged answer ({"data": [...], "paging": {"next": ...}}), read by Gson into the
 * subclass that names the type of the items. The items are parcelled with the class loader of the
 * subclass.
 */
public class PaginationBean<T> implements Parcelable {

    @SerializedName("data")
    private ArrayList<T> mData = new ArrayList<T>();

    @SerializedName("paging")
    private Paging mPaging;

    /** The total number of items, over all the pages. */
    @SerializedName("count")
    private int mCount;

    public PaginationBean() {
        /* EMPTY */
    }

    protected PaginationBean(Parcel in) {
        mData = new ArrayList<T>();
        in.readList(mData, getClass().getClassLoader());
        mPaging = in.readParcelable(Paging.class.getClassLoader());
        mCount = in.readInt();
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        mData = data;
    }

    public int getCount() {
        return mCount;
    }

    public Paging getPaging() {
        return mPaging;
    }

    /**
     * True when the answer names a next page.
     */
    public boolean hasNext() {
        return mPaging != null && !TextUtils.isEmpty(mPaging.getNext());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mData);
        dest.writeParcelable(mPaging, flags);
        dest.writeInt(mCount);
    }

    public static final Parcelable.Creator<PaginationBean> CREATOR = new Parcelable.Creator<PaginationBean>() {
        @Override
        public PaginationBean createFromParcel(Parcel in) {
            return new PaginationBean(in);
        }

        @Override
        public PaginationBean[] newArray(int size) {
            return new PaginationBean[size];
        }
    };
}
