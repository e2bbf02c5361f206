/*
 * Holds one rating question shown as a news entry: the company it concerns, an id, label, rater
 * and question type string, plus an answer that starts null and is attached later through
 * setAnswer. Unlike the other news beans here it is not Parcelable, and it passes its date to
 * NewsBean as a String.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ryc.AnswerBean;

public class QuestionBean extends NewsBean {

    public final CompanyBean    mCompany;
    public final String         mId;
    public final String         mLabel;
    public final String         mRater;
    public final String         mQuestionType;
    public AnswerBean           mAnswer;

    /**
     * Three question type values; this class stores mQuestionType as given and never checks it
     * against them.
     */
    public static final String QUESTION_RATING_BOOLEAN  = "BOOLEAN";
    public static final String QUESTION_RATING_GAUGE    = "GAUGE";
    public static final String QUESTION_RATING_1TO5     = "SCALE_1TO5";

    public QuestionBean (final String date,
                         final String questionObjectVerb,
                         final CompanyBean company,
                         final String id,
                         final String label,
                         final String rater,
                         final String questionType) {

        super(date, questionObjectVerb);

        mCompany = company;
        mId = id;
        mLabel = label;
        mRater = rater;
        mQuestionType = questionType;
        // A question has no answer until setAnswer runs, so getAnswer can return null.
        mAnswer = null;
    }

    public CompanyBean getCompany () {

        return mCompany;
    }

    public String getId() {

        return mId;
    }

    public String getLabel() {

        return mLabel;
    }

    public String getRater() {

        return mRater;
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    public void setAnswer(final AnswerBean answer) {

        mAnswer = answer;
    }

    public AnswerBean getAnswer() {

        return mAnswer;
    }
}
