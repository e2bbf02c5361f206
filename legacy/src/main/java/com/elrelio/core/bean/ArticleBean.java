/*
 * Holds one article, filled from JSON keys such as title, message, link and picture or through its
 * constructors and setters; it can be marked as an ad with tracking URLs and a position. Counts
 * are kept as ints and are also offered as strings for display. writeToParcel and readFromParcel
 * share one fixed field order, and the Parcel constructor and CREATOR rely on it to rebuild a
 * copy.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bean for store information Article
 */
public class ArticleBean extends BaseBean implements Parcelable {

    public static final String EXTRA_ARTICLE_BEAN = "extra_article_bean";

    @SerializedName("title")
    private String mTitle;
    @SerializedName("message")
    private String mDescription;
    private String mUpdatedTime;
    private int mCommentsCount;
    private int mLikesCount;
    @SerializedName("link")
    private String mRealLink;
    @SerializedName("picture")
    private String mPictureUrl;
    @SerializedName("countURL")
    private String mCountURL;
    @SerializedName("clickCountURL")
    private String mClickCountURL;
    @SerializedName("impUrl")
    private String mImpURL;
    private boolean mIsAds;
    private int mPosition;

    /**
     * Only this constructor starts title and description as empty strings; the URL-only
     * constructor leaves them null.
     */
    public ArticleBean() {
        mTitle = "";
        mDescription = "";
    }

    public ArticleBean(String title, String realLink, String dec) {
        mTitle = title;
        mRealLink = realLink;
        mDescription = dec;
    }

    public ArticleBean(String url) {
        mRealLink = url;
    }

    /**
     * BaseBean's no-argument constructor runs first, then readFromParcel fills this object's
     * fields from the parcel in writeToParcel's order.
     */
    public ArticleBean(Parcel in) {
        readFromParcel(in);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getUpdatedTime() {
        return mUpdatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.mUpdatedTime = updatedTime;
    }

    public int getCommentsCountInt() {
        return mCommentsCount;
    }

    public String getCommentsCount() {
        // Concatenating with an empty string turns the count into text; for example, 12 becomes
        // "12".
        return "" + mCommentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.mCommentsCount = commentsCount;
    }

    public int getLikesCountInt() {
        return mLikesCount;
    }

    public String getLikesCount() {
        return "" + mLikesCount;
    }

    public void setLikesCount(int likesCount) {
        this.mLikesCount = likesCount;
    }

    public String getRealLink() {
        return mRealLink;
    }

    public void setRealLink(String realLink) {
        this.mRealLink = realLink;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.mPictureUrl = pictureUrl;
    }

    public String getCountURL() {
        return mCountURL;
    }

    public void setCountURL(String countURL) {
        this.mCountURL = countURL;
    }

    public String getClickCountURL() {
        return mClickCountURL;
    }

    public void setClickCountURL(String clickCountURL) {
        this.mClickCountURL = clickCountURL;
    }

    public boolean isAds() {
        return mIsAds;
    }

    public void setAds(boolean isAds) {
        this.mIsAds = isAds;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public String getImpURL() {
        return mImpURL;
    }

    public void setImpURL(String impURL) {
        this.mImpURL = impURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part is written by hand rather than through super, and only id goes in. So
        // lastUpdate, hasPicture and isLoadingItem are not carried, and a rebuilt copy has
        // BaseBean's initial values for them.
        dest.writeString(id);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mUpdatedTime);
        dest.writeInt(mCommentsCount);
        dest.writeInt(mLikesCount);
        dest.writeString(mRealLink);
        dest.writeString(mPictureUrl);
        // mImpURL comes before the two count URLs here and in readFromParcel. The two orders must
        // stay identical, or the strings land in the wrong fields.
        dest.writeString(mImpURL);
        dest.writeString(mCountURL);
        dest.writeString(mClickCountURL);
        // The flag is stored as 1 or 0, and readFromParcel treats only 1 as true.
        dest.writeInt(mIsAds ? 1 : 0);
        dest.writeInt(mPosition);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Each read mirrors one write in writeToParcel, thirteen values in all.
        id = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mUpdatedTime = in.readString();
        mCommentsCount = in.readInt();
        mLikesCount = in.readInt();
        mRealLink = in.readString();
        mPictureUrl = in.readString();
        mImpURL = in.readString();
        mCountURL = in.readString();
        mClickCountURL = in.readString();
        mIsAds = in.readInt() == 1;
        mPosition = in.readInt();

    }

    public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
        @Override
        public ArticleBean createFromParcel(Parcel in) {
            return new ArticleBean(in);
        }

        @Override
        public ArticleBean[] newArray(int size) {
            return new ArticleBean[size];
        }
    };

    @Override
    public String toString() {
        // Plain concatenation with no separators, and a null part prints as "null". A bean built
        // from a URL alone therefore gives "nullnullnull".
        return mTitle + mDescription + mPictureUrl;
    }
}
