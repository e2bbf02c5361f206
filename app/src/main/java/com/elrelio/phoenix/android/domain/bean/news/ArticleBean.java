/*
 * Holds one article news item: on top of the shared news fields from StandardNewsBean, it keeps a
 * title, description, image, link, source host, source name and an aspect ratio, all fixed at
 * construction. It travels through an Android Parcel. writeToParcel lays the parent's fields down
 * first and then these seven in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR hands that constructor to the platform. CachedNewsBean maps this class to its
 * ARTICLE code when caching it as JSON.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.utils.Logger;

public class ArticleBean extends StandardNewsBean implements Parcelable {
    public final static String TAG = ArticleBean.class.getSimpleName();

    public final String mTitle;
    public final String mDescription;
    public final String mImage;
    public final String mLink;
    public final String mSourceHost;
    public final String mSourceName;
    /**
     * The ratio is exposed through getAspectRatio and written last to the parcel, so it must also
     * be read last.
     */
    public final float mAr;

    public ArticleBean(String type, String category, String id, long date, int nbLikes, int nbComments, boolean isLiked, String sharedBy, String title, String description, String image, float ar, String link, String sourceHost, String sourceName, String verb) {
        // The arguments go to the parent in its own parameter order, which differs from this
        // constructor's order.
        super(type, category, id, nbLikes, nbComments, isLiked, sharedBy, date, verb);

        mTitle = title;
        mDescription = description;
        mImage = image;
        mLink = link;
        mSourceHost = sourceHost;
        mSourceName = sourceName;
        mAr = ar;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getLink() {
        return mLink;
    }

    public String getSourceHost() {
        return mSourceHost;
    }

    public String getSourceName() {
        return mSourceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArticleBean(Parcel in) {
        // The parent reads first because writeToParcel writes the parent first. Any field added
        // here must go into both methods at the same position, or every later value is read into
        // the wrong field.
        super(in);
        new Logger().debug(TAG, "Read parcel " + TAG);
        mTitle = in.readString();
        mDescription = in.readString();
        mImage = in.readString();
        mLink = in.readString();
        mSourceHost = in.readString();
        mSourceName = in.readString();
        mAr = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mImage);
        dest.writeString(mLink);
        dest.writeString(mSourceHost);
        dest.writeString(mSourceName);
        dest.writeFloat(mAr);
    }

    public static final Parcelable.Creator<ArticleBean> CREATOR = new Parcelable.Creator<ArticleBean>() {
        @Override
        public ArticleBean createFromParcel(Parcel in) {
            return new ArticleBean(in);
        }

        @Override
        public ArticleBean[] newArray(int size) {
            return new ArticleBean[size];
        }
    };

    public float getAspectRatio() {
        return mAr;
    }

}
