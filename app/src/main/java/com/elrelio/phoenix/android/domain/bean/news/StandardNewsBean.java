/*
 * Base news item carrying an id, date, verb, object type and mutable social counters for comments,
 * likes and whether the viewer liked it. It can be built fresh, with the date stamped at creation
 * and no verb, or fully filled from known values. It is Parcelable, and PublicationBean relies on
 * this class's parcel block coming right after NewsBean's. Equality rests on the id alone.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.utils.Logger;

public class StandardNewsBean
        extends NewsBean
        implements Parcelable {
    public static final String TAG = StandardNewsBean.class.getSimpleName();

    public final String mId;

    public final long mDate;
    public final String mVerb;

    public int mComments;
    public int mLikes;
    public boolean mLiked;

    public final String mObjectType;

    public StandardNewsBean(final String newsType,
                            final String newsSubType,
                            final String id,
                            final String objectType)
    {
        super(newsType, newsSubType);
        mId = id;
        // Current wall-clock time in milliseconds since the epoch; comments and likes stay 0 and
        // liked stays false by Java defaults.
        mDate = System.currentTimeMillis();
        mVerb = null;
        mObjectType = objectType;
    }

    public StandardNewsBean(final String newsType,
                            final String newsSubType,
                            final String id,
                            final int comments,
                            final int likes,
                            final boolean liked,
                            final String verb,
                            final long date,
                            final String objectType) {

        super(newsType, newsSubType);

        this.mComments = comments;
        this.mLikes = likes;
        this.mLiked = liked;

        mId = id;
        mVerb = verb;
        mDate = date;
        mObjectType = objectType;
    }

    // Parcelable

    public StandardNewsBean(final Parcel in) {
        // NewsBean's fields come first, mirroring the super.writeToParcel call at the top of
        // writeToParcel.
        super(in);

        new Logger().debug(TAG, "Read parcel " + TAG);

        // Misc
        mDate = in.readLong();
        // Read order is date, verb, id, comments, likes, liked, object type; writeToParcel must
        // write the same sequence or every later value, subclass fields included, is misread.
        mVerb = in.readString();
        mId = in.readString();

        // Social information
        mComments = in.readInt();
        mLikes = in.readInt();
        // Stored as byte 1 or 0; any nonzero byte reads as true.
        mLiked = in.readByte() != 0;

        mObjectType = in.readString();
    }

    public String getId() {

        return mId;
    }

    public int getComments() {

        return mComments;
    }

    public int getLikes() {

        return mLikes;
    }

    public boolean isLiked() {

        return mLiked;
    }

    /**
     * The counters are not final, so they can be changed after construction while id, date, verb
     * and object type stay fixed.
     */
    public void setComments(int comments) {

        this.mComments = comments;
    }

    public void setLikes(int likes) {

        mLikes = likes;
    }

    public void setLiked(boolean liked) {

        mLiked = liked;
    }
    public long getDate() {

        return mDate;
    }

    public String getVerb() {

        return mVerb;
    }

    public String getObjectType() {

        return mObjectType;
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        new Logger().debug(TAG, "Write parcel " + TAG);

        // Misc
        dest.writeLong(mDate);
        dest.writeString(mVerb);
        dest.writeString(mId);

        // Social information
        dest.writeInt(mComments);
        dest.writeInt(mLikes);
        dest.writeByte((byte) (mLiked ? 1 : 0));

        dest.writeString(mObjectType);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public static final Parcelable.Creator<StandardNewsBean> CREATOR
            = new Parcelable.Creator<StandardNewsBean>() {
        @Override
        public StandardNewsBean createFromParcel(final Parcel source) {

            return new StandardNewsBean(source);
        }
        @Override
        public StandardNewsBean[] newArray(final int size) {

            return new StandardNewsBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Ids alone decide equality, whatever the subclass or counters; a PublicationBean and a
        // StandardNewsBean with the same id compare equal.
        return (o instanceof StandardNewsBean) && (((StandardNewsBean) o).getId().equals(this.mId));
    }
}
