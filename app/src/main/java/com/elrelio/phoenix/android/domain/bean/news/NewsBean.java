/*
 * Base of every news item: a type string and a category string, plus shared string constants for
 * categories, block kinds, publication verbs, object kinds and actor kinds. Subclasses that chain
 * to this class's writeToParcel and Parcel constructor get these two strings at the head of their
 * parcel, ahead of their own fields.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.utils.Logger;

public class NewsBean implements Parcelable {
    public static final String TAG = NewsBean.class.getSimpleName();

    public static final String CATEGORY_ARTICLE = "article";
    public static final String CATEGORY_BLOCK = "block";
    public static final String CATEGORY_PUBLICATION = "publication";

    public static final String BLOCK_COMPANY_SUGGESTIONS = "company_suggestions";
    public static final String BLOCK_JOB_SUGGESTIONS = "job_suggestions";
    public static final String BLOCK_MEMBER_SUGGESTIONS = "member_suggestions";
    public static final String BLOCK_QUESTION = "question";

    public static final String PUBLICATION_ACTION_ADD = "add";
    public static final String PUBLICATION_ACTION_CELEBRATE = "celebrate";
    public static final String PUBLICATION_ACTION_CONNECT = "connect_to";
    public static final String PUBLICATION_ACTION_NOTIFY = "notify";
    public static final String PUBLICATION_ACTION_PUBLISH = "publish";
    /**
     * CachedNewsBean compares a StandardNewsBean's verb with this value to decide whether to also
     * cache the shared publication inside it.
     */
    public static final String PUBLICATION_ACTION_SHARE = "share";
    public static final String PUBLICATION_ACTION_UPDATE = "update";

    public static final String PUBLICATION_OBJECT_JOB_OFFER = "job_offer";
    /**
     * This has the same text as PUBLICATION_ACTOR_MEMBER, so the string alone cannot tell the
     * object kind from the actor kind.
     */
    public static final String PUBLICATION_OBJECT_MEMBER = "member";
    public static final String PUBLICATION_OBJECT_NEWS = "news";
    public static final String PUBLICATION_OBJECT_PICTURE = "picture";
    public static final String PUBLICATION_OBJECT_POSITION = "position";
    public static final String PUBLICATION_OBJECT_SKILL = "skill";
    public static final String PUBLICATION_OBJECT_REVIEW = "review";
    public static final String PUBLICATION_OBJECT_STATUS = "status";
    public static final String PUBLICATION_OBJECT_LINK = "status_link";
    public static final String PUBLICATION_OBJECT_IMAGE = "status_image";
    public static final String PUBLICATION_OBJECT_VIDEO = "status_video";

    public static final String PUBLICATION_ACTOR_MEMBER = "member";
    public static final String PUBLICATION_ACTOR_COMPANY = "company";

    public String mType;
    public String mCategory;

    public NewsBean(String type, String category) {
        mType = type;
        mCategory = category;
    }

    public String getType() {
        return mType;
    }

    public String getCategory() {
        return mCategory;
    }

    /********************************************************************************************
     *
     * PARCELABLE
     *
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the type and then the category, the order writeToParcel writes them. A subclass's
     * Parcel constructor must call this first so that its own fields follow.
     */
    public NewsBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mType = in.readString();
        mCategory = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mType);
        dest.writeString(mCategory);
    }

    /**
     * Always builds a plain NewsBean and reads only the two strings, whatever subclass wrote the
     * parcel. A subclass that needs its own fields back supplies its own CREATOR, as ArticleBean
     * does.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
