/*
 * Holds one answer, a nullable integer value plus an optional id, mapped to JSON keys by Gson and
 * passed between Android components as a Parcelable. The private Parcel constructor, reached
 * through CREATOR, reads the fields in the order writeToParcel writes them: a presence byte, the
 * int only when present, then the id string.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class AnswerBean implements Parcelable {

    public static final String TAG = AnswerBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("value")
    public Integer mValue;

    /**
     * Leaves the id null; QuestionBean.setAnswerValue uses this when a question gets its first
     * value.
     */
    public AnswerBean(Integer value) {
        mValue = value;
    }

    public AnswerBean(String id, Integer value) {
        mId = id;
        mValue = value;
    }

    public Integer getValue() {
        return mValue;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    private AnswerBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        // Flag byte 0 means the value was null and no int follows; for example, value 5 is written
        // as byte 1 then int 5, and null as a lone byte 0.
        if (in.readByte() == 0) {
            mValue = null;
        } else {
            mValue = in.readInt();
        }

        mId = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        if (mValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mValue);
        }

        dest.writeString(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public void setAnswer(Integer answer) {
        mValue = answer;
    }

    @Override
    public AnswerBean clone() {
        return new AnswerBean(this.mId, this.mValue);
    }
}
