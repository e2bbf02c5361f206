/*
 * Describes one rating category: its id, label, a nullable completion number and its list of
 * questions, filled from JSON by Gson and passed as a Parcelable. The Parcel holds the two
 * strings, a presence byte and a double for completion, then the question count followed, only
 * when non-zero, by the element class and the questions. The private constructor reached through
 * CREATOR reads the same sequence back, so both sides must change together.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RatingCategoryBean implements Parcelable {

    public static final String TAG = RatingCategoryBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("label")
    public String mLabel;

    @SerializedName("completion")
    public Double mCompletion;

    @SerializedName("questions")
    public List<QuestionBean> mQuestions;

    public RatingCategoryBean(String id, String label, Double completion,
        List<QuestionBean> questions) {
        mId = id;
        mLabel = label;
        mCompletion = completion;
        mQuestions = questions;
    }

    private RatingCategoryBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        mId = in.readString();
        mLabel = in.readString();

        if (in.readByte() == 0) {
            mCompletion = null;
        } else {
            mCompletion = in.readDouble();
        }

        // A count of 0 or less yields a fresh empty list, because in that case nothing else was
        // written for the questions.
        final int size = in.readInt();
        if (size <= 0) {
            mQuestions = new ArrayList<>();
        } else {
            // The writer records the first question's class, and readList uses its loader to
            // rebuild each question; the cast is unchecked.
            Class<QuestionBean> clazz = (Class<QuestionBean>) in.readSerializable();
            mQuestions = new ArrayList<>(size);
            in.readList(mQuestions, clazz.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        dest.writeString(mId);
        dest.writeString(mLabel);

        if (mCompletion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mCompletion);
        }

        // Element class and items follow the size only for a non-empty list, as the reader expects
        dest.writeInt(mQuestions.size());
        if (!mQuestions.isEmpty()) {
            dest.writeSerializable(mQuestions.get(0).getClass());
            dest.writeList(mQuestions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RatingCategoryBean> CREATOR = new Parcelable.Creator<RatingCategoryBean>() {
        @Override
        public RatingCategoryBean createFromParcel(Parcel in) {
            return new RatingCategoryBean(in);
        }

        @Override
        public RatingCategoryBean[] newArray(int size) {
            return new RatingCategoryBean[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Reports 0 when no completion was received, for example when Gson found no "completion" key
     * and left the field null.
     */
    public double getCompletion() {
        return mCompletion == null ? 0 : mCompletion;
    }

    public List<QuestionBean> getQuestions() {
        return mQuestions;
    }

    /**
     * The double is boxed into mCompletion, so after this call getCompletion returns it instead of
     * the 0 fallback.
     */
    public void setCompletion(double completion) {
        mCompletion = completion;
    }
}
