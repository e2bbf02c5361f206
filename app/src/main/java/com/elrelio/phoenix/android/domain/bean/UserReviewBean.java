/*
 * Holds one review. Gson fills it from the JSON keys named in each @SerializedName, or one of its
 * constructors builds it, and it passes between Android components as a Parcelable. Most getters
 * turn a null wrapper field into a default ("", 0 or false). wouldRecommend, wouldTrust and
 * getReviewer return the raw field and can return null. Usefulness votes live in the nested
 * VoteUsefulnessBean, which holds one VoteBean for yes and one for no; the review's vote methods
 * forward to it and do nothing, or report zero or false, when it is absent. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class UserReviewBean implements Parcelable {
    public static final String TAG = UserReviewBean.class.getSimpleName();
    public static final String CONTRACTOR = "CONTRACTOR";
    public static final String STATUS_TRAINEE = "TRAINEE";
    public static final String STATUS_EMPLOYEE = "EMPLOYEE";

    @SerializedName("id")
    public String mId;
    @SerializedName("title")
    public String mTitle;
    /**
     * Wrapper types let a key missing from the JSON stay null, apart from a real false or zero;
     * the getters below supply the defaults.
     */
    @SerializedName("overall")
    public Float mOverall;
    @SerializedName("anonymous")
    public Boolean mAnonymous;
    @SerializedName("status")
    public String mStatus;
    @SerializedName("stillInCompany")
    public Boolean mStillInCompany;
    @SerializedName("isTop")
    public Boolean mTop;
    @SerializedName("posted")
    public Long mPostedDate;
    @SerializedName("positive")
    public String mPositiveReview;
    @SerializedName("negative")
    public String mNegativeReview;
    @SerializedName("advice")
    public String mAdvice;
    @SerializedName("recommend")
    public Boolean mWouldRecommend;
    @SerializedName("trust")
    public Boolean mWouldTrust;
    @SerializedName("answer")
    public String mAnswer;
    @SerializedName("reported")
    public Boolean mReported;

    /**
     * Null when the JSON has no "votes" object; every vote method on this class then does nothing
     * or returns zero or false.
     */
    @SerializedName("votes")
    public VoteUsefulnessBean mVotes;

    @SerializedName("reviewer")
    public UserBean mReviewer;

    @SerializedName("canRate")
    public Boolean mCanRate;

    /**
     * Anonymity comes from the reviewer argument: a null reviewer leaves mReviewer null and sets
     * mAnonymous true, so getReviewerFullname returns "". Status, top, advice, recommend, trust,
     * reported, votes and canRate are not set here and stay null.
     */
    public UserReviewBean(final String id,
                          final long postedDate,
                          final String title,
                          final UserBean reviewer,
                          final String positiveReview,
                          final String negativeReview,
                          final float overall,
                          final boolean stillInCompany,
                          final String answer) {
        mId = id;
        mPostedDate = postedDate;
        mTitle = title;
        if (reviewer != null) {
            mReviewer = reviewer;
            mAnonymous = false;
        } else {
            mAnonymous = true;
        }
        mPositiveReview = positiveReview;
        mNegativeReview = negativeReview;
        mOverall = overall;
        mStillInCompany = stillInCompany;
        mAnswer = answer;
    }

    /**
     * Every other field stays null. Because equals and hashCode look only at the id, an instance
     * built this way matches any review with the same id in a collection.
     */
    public UserReviewBean(final String id) {
        mId = id;
    }

    /**
     * Never returns null; equals and hashCode depend on this, since a null id compares as "".
     */
    public String getId() {
        return mId == null ? "" : mId;
    }

    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public Float getOverall() {
        return mOverall == null ? 0.0f : mOverall;
    }

    public Boolean isAnonymous() {
        return mAnonymous == null ? false : mAnonymous;
    }

    public String getStatus() {
        return mStatus == null ? "" : mStatus;
    }

    public Boolean isStillInCompany() {
        return mStillInCompany == null ? false : mStillInCompany;
    }

    public Boolean isTop() {
        return mTop == null ? false : mTop;
    }

    public Long getPostedDate() {
        return mPostedDate == null ? 0L : mPostedDate;
    }

    public String getPositiveReview() {
        return mPositiveReview == null ? "" : mPositiveReview;
    }

    public String getNegativeReview() {
        return mNegativeReview == null ? "" : mNegativeReview;
    }

    public String getAdvice() {
        return mAdvice == null ? "" : mAdvice;
    }

    /**
     * Returns the raw field, unlike most getters, so it is null when the key was absent; unboxing
     * it without a check would throw.
     */
    public Boolean wouldRecommend() {
        return mWouldRecommend;
    }

    public Boolean wouldTrust() {
        return mWouldTrust;
    }

    public String getAnswer() {
        return mAnswer == null ? "" : mAnswer;
    }

    public boolean isReported() {
        return mReported == null ? false : mReported;
    }

    public boolean canRate() {
        return mCanRate == null ? false : mCanRate;
    }

    /**
     * Counts come from the nested yes and no VoteBeans, each of which also reports 0 when absent.
     */
    public int getYesVotes() {
        return mVotes == null ? 0 : mVotes.getYesCount();
    }

    public int getNoVotes() {
        return mVotes == null ? 0 : mVotes.getNoCount();
    }

    /**
     * Forwards to VoteUsefulnessBean.voteYes, which moves any existing no vote over to yes.
     */
    public void voteYes() {
        if (mVotes != null) {
            mVotes.voteYes();
        }
    }

    public void voteNo() {
        if (mVotes != null) {
            mVotes.voteNo();
        }
    }

    /**
     * Removes whichever side is marked voted and lowers its count by one.
     */
    public void deleteVote() {
        if (mVotes != null) {
            mVotes.deleteVote();
        }
    }

    /**
     * False when mVotes is null, so the call never reaches a missing object.
     */
    public boolean votedYes() {
        return mVotes != null && mVotes.votedYes();
    }

    public boolean votedNo() {
        return mVotes != null && mVotes.votedNo();
    }

    public UserBean getReviewer() {
        return mReviewer;
    }

    /**
     * Reads must follow writeToParcel exactly, since one skipped or extra read shifts every later
     * field. For example, a leading byte of 0 for overall means no float follows, so the next read
     * is the anonymous byte.
     */
    public UserReviewBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readString();
        mTitle = in.readString();
        if (in.readByte() == 0) {
            mOverall = null;
        } else {
            mOverall = in.readFloat();
        }
        byte anonymousVal = in.readByte();
        // Three-state byte: 0 gives null, 1 gives true, and any other value gives false. For
        // example, 0x02 is not 0 and not 1, so it becomes false.
        mAnonymous = anonymousVal == 0x00 ? null : anonymousVal == 0x01;
        mStatus = in.readString();
        byte stillInCompanyVal = in.readByte();
        mStillInCompany = stillInCompanyVal == 0x00 ? null : stillInCompanyVal == 0x01;
        byte isTopVal = in.readByte();
        mTop = isTopVal == 0x00 ? null : isTopVal == 0x01;
        if (in.readByte() == 0) {
            mPostedDate = null;
        } else {
            mPostedDate = in.readLong();
        }
        mPositiveReview = in.readString();
        mNegativeReview = in.readString();
        mAdvice = in.readString();
        byte wouldRecommendVal = in.readByte();
        mWouldRecommend = wouldRecommendVal == 0x00 ? null : wouldRecommendVal == 0x01;
        byte wouldTrustVal = in.readByte();
        mWouldTrust = wouldTrustVal == 0x00 ? null : wouldTrustVal == 0x01;
        mAnswer = in.readString();
        byte isReportedVal = in.readByte();
        mReported = isReportedVal == 0x00 ? null : isReportedVal == 0x01;
        // Nested objects are rebuilt through their own CREATORs using their class loaders. A null
        // written by writeParcelable reads back as null.
        mVotes = in.readParcelable(VoteUsefulnessBean.class.getClassLoader());
        mReviewer = in.readParcelable(UserBean.class.getClassLoader());
        byte canRateVal = in.readByte();
        mCanRate = canRateVal == 0x00 ? null : canRateVal == 0x01;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mId);
        dest.writeString(mTitle);
        // A presence byte comes before the float so that a null overall survives the round trip
        // instead of becoming 0.
        if (mOverall == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(mOverall);
        }
        // Nullable booleans are written as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (mAnonymous == null ? 0x00 : mAnonymous ? 0x01 : 0x02));
        dest.writeString(mStatus);
        dest.writeByte((byte) (mStillInCompany == null ? 0x00 : mStillInCompany ? 0x01 : 0x02));
        dest.writeByte((byte) (mTop == null ? 0x00 : mTop ? 0x01 : 0x02));
        if (mPostedDate == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(mPostedDate);
        }
        dest.writeString(mPositiveReview);
        dest.writeString(mNegativeReview);
        dest.writeString(mAdvice);
        dest.writeByte((byte) (mWouldRecommend == null ? 0x00 : mWouldRecommend ? 0x01 : 0x02));
        dest.writeByte((byte) (mWouldTrust == null ? 0x00 : mWouldTrust ? 0x01 : 0x02));
        dest.writeString(mAnswer);
        dest.writeByte((byte) (mReported == null ? 0x00 : mReported ? 0x01 : 0x02));
        // writeParcelable also accepts null, so absent votes or reviewer stay null after
        // unparceling.
        dest.writeParcelable(mVotes, flags);
        dest.writeParcelable(mReviewer, flags);
        dest.writeByte((byte) (mCanRate == null ? 0x00 : mCanRate ? 0x01 : 0x02));
    }

    /**
     * Android uses this CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<UserReviewBean> CREATOR = new Parcelable.Creator<UserReviewBean>() {
        @Override
        public UserReviewBean createFromParcel(Parcel in) {
            return new UserReviewBean(in);
        }

        @Override
        public UserReviewBean[] newArray(int size) {
            return new UserReviewBean[size];
        }
    };

    /**
     * Returns "" for an anonymous review, for example one built with a null reviewer.
     */
    public String getReviewerFullname() {
        return mReviewer == null ? "" : mReviewer.getFullName();
    }

    public String getReviewerAvatar() {
        return mReviewer == null ? "" : mReviewer.getAvatarUrl();
    }

    /**
     * Pairs a yes VoteBean with a no VoteBean. The vote methods keep at most one side marked voted
     * and adjust the counts so that each marked vote is counted once.
     */
    public static class VoteUsefulnessBean implements Parcelable {
        public static final String TAG = VoteUsefulnessBean.class.getSimpleName();

        @SerializedName("yes")
        public VoteBean mYes;
        @SerializedName("no")
        public VoteBean mNo;

        /**
         * Only the parcel path uses this constructor; yes is read before no, matching
         * writeToParcel.
         */
        public VoteUsefulnessBean(Parcel in) {
            new Logger().debug(TAG, "Read parcel " + TAG);
            mYes = in.readParcelable(VoteBean.class.getClassLoader());
            mNo = in.readParcelable(VoteBean.class.getClassLoader());
        }

        public int getYesCount() {
            return mYes == null ? 0 : mYes.getCount();
        }

        public int getNoCount() {
            return mNo == null ? 0 : mNo.getCount();
        }

        /**
         * Does nothing unless both sides exist. For example, yes {count 3, not voted} and no
         * {count 5, voted} become yes 4 voted and no 4 not voted. Calling it again changes no
         * count, because yes is already marked.
         */
        public void voteYes() {
            if (mYes == null || mNo == null)
                return;
            if (!mYes.isVoted())
                mYes.incrementCount();
            if (mNo.isVoted())
                mNo.decrementCount();
            mYes.setVoted(true);
            mNo.setVoted(false);
        }

        /**
         * Mirror of voteYes: the no count goes up only if no was not already marked, and a
         * previous yes vote is taken back.
         */
        public void voteNo() {
            if (mYes == null || mNo == null)
                return;
            if (!mNo.isVoted())
                mNo.incrementCount();
            if (mYes.isVoted())
                mYes.decrementCount();
            mNo.setVoted(true);
            mYes.setVoted(false);
        }

        /**
         * For example, yes {4, voted} becomes yes {3, not voted}. When neither side is marked,
         * nothing changes.
         */
        public void deleteVote() {
            if (mYes == null || mNo == null)
                return;
            if (mNo.isVoted()) {
                mNo.decrementCount();
                mNo.setVoted(false);
            }

            if (mYes.isVoted()) {
                mYes.decrementCount();
                mYes.setVoted(false);
            }

        }

        /**
         * False when the yes side is missing or its flag is null.
         */
        public boolean votedYes() {
            return mYes != null && mYes.isVoted();
        }

        public boolean votedNo() {
            return mNo != null && mNo.isVoted();
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Yes is written before no; the Parcel constructor reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            new Logger().debug(TAG, "Write parcel " + TAG);
            dest.writeParcelable(mYes, flags);
            dest.writeParcelable(mNo, flags);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<VoteUsefulnessBean> CREATOR = new Parcelable.Creator<VoteUsefulnessBean>() {
            @Override
            public VoteUsefulnessBean createFromParcel(Parcel in) {
                return new VoteUsefulnessBean(in);
            }

            @Override
            public VoteUsefulnessBean[] newArray(int size) {
                return new VoteUsefulnessBean[size];
            }
        };

        /**
         * Stores one side's count and whether this side is marked voted. Both fields are nullable
         * wrappers so that missing JSON keys stay null.
         */
        public static class VoteBean implements Parcelable {
            public static final String TAG = VoteBean.class.getSimpleName();

            @SerializedName("count")
            public Integer mCount;
            @SerializedName("voted")
            public Boolean mVoted;

            /**
             * A presence byte and then the count, followed by a three-state byte for voted (0
             * null, 1 true, otherwise false), matching writeToParcel.
             */
            public VoteBean(Parcel in) {
                new Logger().debug(TAG, "Read parcel " + TAG);
                if (in.readByte() == 0) {
                    mCount = null;
                } else {
                    mCount = in.readInt();
                }
                byte votedVal = in.readByte();
                mVoted = votedVal == 0x00 ? null : votedVal == 0x01;
            }

            /**
             * Reports 0 for a null count.
             */
            public Integer getCount() {
                return mCount == null ? 0 : mCount;
            }

            public boolean isVoted() {
                return mVoted == null ? false : mVoted;
            }

            /**
             * Changes only the in-memory count; VoteUsefulnessBean calls it together with setVoted
             * to keep the count and the flag consistent.
             */
            public void incrementCount() {
                mCount = mCount + 1;
            }

            public void decrementCount() {
                mCount = mCount - 1;
            }

            public void setVoted(Boolean voted) {
                mVoted = voted;
            }

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                new Logger().debug(TAG, "Write parcel " + TAG);
                // The presence byte keeps a null count distinct from 0 across the parcel.
                if (mCount == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    dest.writeInt(mCount);
                }
                dest.writeByte((byte) (mVoted == null ? 0x00 : mVoted ? 0x01 : 0x02));
            }

            @SuppressWarnings("unused")
            public static final Parcelable.Creator<VoteBean> CREATOR = new Parcelable.Creator<VoteBean>() {
                @Override
                public VoteBean createFromParcel(Parcel in) {
                    return new VoteBean(in);
                }

                @Override
                public VoteBean[] newArray(int size) {
                    return new VoteBean[size];
                }
            };
        }
    }

    /**
     * Once set, isReported returns true and the flag is parceled as byte 1.
     */
    public void setReported() {
        mReported = true;
    }

    /**
     * Two reviews are equal when their ids match; a null id is compared as "". hashCode is
     * overridden to match.
     */
    @Override
    public boolean equals(Object object){
        // The instanceof check also returns false for null.
        return object instanceof UserReviewBean && this.getId().equals(((UserReviewBean) object).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
