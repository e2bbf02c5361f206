/*
 * Groups five lists, each held as a ListBean parsed from JSON: sectors, tops, companies to rate,
 * companies to follow, and news. The bean is parcelable by nesting each ListBean as its own
 * Parcelable, written and read in the same five-slot order. setTops lets the tops list be replaced
 * after loading.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.utils.Logger;

public class CompaniesBean implements Parcelable {

    public static final String TAG = CompaniesBean.class.getSimpleName();

    @SerializedName("sectors")
    public ListBean<SectorBean> mSectors;

    @SerializedName("tops")
    public ListBean<TopBean> mTops;

    @SerializedName("toRate")
    public ListBean<CompanyBean> mToRate;

    @SerializedName("toFollow")
    public ListBean<CompanyBean> mToFollow;

    @SerializedName("news")
    public ListBean<NewsBean> mNews;


    public CompaniesBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel "+TAG);
        // ListBean's class loader lets the parcel load each nested list class. The order (sectors,
        // tops, to rate, to follow, news) must match writeToParcel.
        mSectors = in.readParcelable(ListBean.class.getClassLoader());
        mTops = in.readParcelable(ListBean.class.getClassLoader());
        mToRate = in.readParcelable(ListBean.class.getClassLoader());
        mToFollow = in.readParcelable(ListBean.class.getClassLoader());
        mNews = in.readParcelable(ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        // writeParcelable writes a null list as a null marker, and readParcelable turns that back
        // into null for the matching field.
        dest.writeParcelable(mSectors, flags);
        dest.writeParcelable(mTops, flags);
        dest.writeParcelable(mToRate, flags);
        dest.writeParcelable(mToFollow, flags);
        dest.writeParcelable(mNews, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompaniesBean> CREATOR = new Creator<CompaniesBean>() {
        @Override
        public CompaniesBean createFromParcel(Parcel in) {
            return new CompaniesBean(in);
        }

        @Override
        public CompaniesBean[] newArray(int size) {
            return new CompaniesBean[size];
        }
    };

    /**
     * Stores the lists as given without copying them, so later changes to those lists show through
     * the getters.
     */
    public CompaniesBean(ListBean<SectorBean> sectors, ListBean<TopBean> tops,
                  ListBean<CompanyBean> toRate, ListBean<CompanyBean> toFollow,
                  ListBean<NewsBean> news) {
        this.mSectors = sectors;
        this.mTops = tops;
        this.mToRate = toRate;
        this.mToFollow = toFollow;
        this.mNews = news;
    }

    public ListBean<SectorBean> getSectors() {
        return mSectors;
    }

    public ListBean<TopBean> getTops() {
        return mTops;
    }

    public ListBean<CompanyBean> getToRate() {
        return mToRate;
    }

    public ListBean<CompanyBean> getToFollow() {
        return mToFollow;
    }

    public ListBean<NewsBean> getNews() {
        return mNews;
    }

    /**
     * Replaces the whole tops list; the other four lists stay as they were.
     */
    public void setTops(ListBean<TopBean> tops) {
        this.mTops = tops;
    }
}
