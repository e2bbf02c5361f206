/*
 * Holds a question's label and its two optional Float values, score and sector, taken from Gson or
 * from a parcel. Because the floats may be null, each is parcelled behind a presence byte. The
 * getters turn missing values into defaults for callers.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class QuestionBean implements Parcelable {

    public final static String TAG = QuestionBean.class.getSimpleName();

    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(final Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(final int size) {
            return new QuestionBean[size];
        }
    };

    @SerializedName("label")
    public String mLabel;
    @SerializedName("score")
    public Float mScore;
    @SerializedName("sector")
    public Float mSector;

    public QuestionBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        this.mLabel = in.readString();
        // A 0 byte means the writer had null and no float follows; a 1 byte is followed by the
        // float. For an mScore of 3.5 the parcel holds 1 and then 3.5, while for null it holds
        // just 0.
        if (in.readByte() == 0) {
            this.mScore = null;
        } else {
            this.mScore = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.mSector = null;
        } else {
            this.mSector = in.readFloat();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(this.mLabel);
        if (this.mScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.mScore);
        }
        if (this.mSector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.mSector);
        }
    }

    public String getLabel() {
        return this.mLabel == null ? "" : this.mLabel;
    }

    /**
     * A null score comes back as 0.0f, so callers cannot tell a missing score from a real zero;
     * getLabel likewise turns a null label into an empty string.
     */
    public Float getScore() {
        return this.mScore == null ? 0.0f : this.mScore;
    }

    public Float getSector() {
        return this.mSector == null ? 0.0f : this.mSector;
    }
}
