/*
 * Models one survey question with its id, label, answer type and current answer, plus an
 * AnswersBean that updateAnswers feeds with the question type. Gson reads it from JSON, and it is
 * passed as a Parcelable that writes three strings then the two nested beans, in the order the
 * private constructor reads them. The answer accessors tolerate a missing AnswerBean: reads fall
 * back to -1 or null, setAnswerValue creates one on demand, and setAnswerId only works once an
 * answer exists.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class QuestionBean implements Parcelable {

    public static final String QUESTION_RATING_1TO5 = "SCALE_1TO5";
    public static final String QUESTION_RATING_BOOLEAN = "BOOLEAN";
    public static final String QUESTION_RATING_GAUGE = "GAUGE";
    public static final String TAG = QuestionBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("label")
    public String mLabel;

    @SerializedName("type")
    public String mType;

    @SerializedName("answer")
    public AnswerBean mAnswer;

    @SerializedName("answers")
    public AnswersBean mAnswers;

    public QuestionBean(String id, String label, String type, AnswerBean answer) {
        mId = id;
        mLabel = label;
        mType = type;
        mAnswer = answer;
        // Each question built this way gets a new AnswersBean, so updateAnswers can call into it
        // straight away.
        mAnswers = new AnswersBean();
    }

    private QuestionBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        mId = in.readString();
        mLabel = in.readString();
        mType = in.readString();
        mAnswer = in.readParcelable(AnswerBean.class.getClassLoader());
        mAnswers = in.readParcelable(AnswersBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mId);
        dest.writeString(mLabel);
        dest.writeString(mType);
        dest.writeParcelable(mAnswer, flags);
        dest.writeParcelable(mAnswers, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    /**
     * Returns -1 when there is no AnswerBean at all, and otherwise that AnswerBean's own value,
     * which may be null.
     */
    public Integer getAnswerValue() {
        if (mAnswer == null) {
            return -1;
        }
        return mAnswer.getValue();
    }

    public AnswerBean getAnswer() {
        return mAnswer;
    }

    public String getAnswerId() {
        if (mAnswer == null) {
            return null;
        }
        return mAnswer.getId();
    }

    /**
     * A first value creates an AnswerBean with a null id; later calls change only the value and
     * keep the existing id.
     */
    public void setAnswerValue(Integer answer) {
        if (mAnswer == null) {
            mAnswer = new AnswerBean(answer);
        } else {
            mAnswer.setAnswer(answer);
        }
    }

    /**
     * Has no effect until an answer exists, so set the value first and then the id.
     */
    public void setAnswerId(String answer) {
        if (mAnswer != null) {
            mAnswer.setId(answer);
        }
    }

    public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Two questions are equal when their ids match; label, type and answers are ignored.
        return (o instanceof QuestionBean && ((QuestionBean) o).getId().equals(mId));
    }

    public AnswersBean getAnswers() {
        return mAnswers;
    }

    public void updateAnswers(int position, int value) {
        mAnswers.updateAnswers(position, value, mType);
    }

    @Override
    public QuestionBean clone() {
        if (mAnswer != null ) {
            return new QuestionBean(this.mId, this.mLabel, this.mType, this.mAnswer.clone());
        } else {
            return new QuestionBean(this.mId, this.mLabel, this.mType, null);
        }

    }
}
