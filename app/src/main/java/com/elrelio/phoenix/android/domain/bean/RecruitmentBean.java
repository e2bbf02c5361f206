/*
 * Holds one person's profile fields and a contact status string. Gson fills them through the
 * serialized names, and Android passes the object between components as a Parcelable. The getters
 * turn missing strings into empty ones, and the status predicates sort mContactStatus into groups:
 * already a contact, can be asked, can be accepted, or waiting for an answer. Equality and hashing
 * use only the uuid, so beans with the same uuid match in sets and maps whatever their other
 * fields. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecruitmentBean implements Parcelable {

    public static final String TAG = RecruitmentBean.class.getSimpleName();
    /**
     * These constants are the values mContactStatus is compared against; the predicates below
     * group them in pairs, and NONE is the value a new bean starts with.
     */
    public static final String PENDING_USER = "PENDING_USER";
    public static final String PENDING_CONTACT = "PENDING_CONTACT";
    public static final String IGNORED_USER = "IGNORED_USER";
    public static final String IGNORED_CONTACT = "IGNORED_CONTACT";
    public static final String CONTACT = "CONTACT";
    public static final String NONE = "NONE";

    /**
     * Source-retention marker used only on the setContactStatus parameter; it has no members, so
     * it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactStatus {
    }

    @SerializedName("uuid")
    public String mUuid;
    @SerializedName("firstName")
    public String mFirstName;
    @SerializedName("lastName")
    public String mLastName;
    @SerializedName("avatarUrl")
    public String mAvatarUrl;
    @SerializedName("headline")
    public String mHeadline;
    @SerializedName("contactStatus")
    public String mContactStatus;
    /**
     * Nullable, so the parcel writes a presence byte before the long value.
     */
    @SerializedName("since")
    public Long mTime;

    /**
     * Starting at NONE means canBeAskedAsContact returns true until another status is set.
     */
    public RecruitmentBean(String uuid) {
        mContactStatus = NONE;
        mUuid = uuid;
    }

    public String getUuid() {
        return mUuid != null ? mUuid : "";
    }

    public String getFirstName() {
        return mFirstName != null ? mFirstName : "";
    }

    public String getLastName() {
        return mLastName != null ? mLastName : "";
    }

    public String getAvatarUrl() {
        return mAvatarUrl != null ? mAvatarUrl : "";
    }

    public String getHeadline() {
        return mHeadline != null ? mHeadline : "";
    }

    public Long getTime() {
        return mTime;
    }

    /**
     * Joins first and last name with a single space only when both are present. Examples:
     * "Ann"/"Lee" gives "Ann Lee", ""/"Lee" gives "Lee", "Ann"/"" gives "Ann", and both empty
     * gives "".
     */
    public String getFullName() {
        String fullName = getFirstName();

        if (!getFirstName().isEmpty()
                && !getLastName().isEmpty()) {
            fullName += " " + getLastName();
        } else {
            if (getFirstName().isEmpty() && !getLastName().isEmpty()) {
                fullName = getLastName();
            }
        }

        return fullName;
    }

    public boolean isInMyContact() {
        return mContactStatus != null && mContactStatus.equals(CONTACT);
    }

    /**
     * Unlike the other predicates, a null status counts as true here, the same as NONE.
     */
    public boolean canBeAskedAsContact() {
        return mContactStatus == null || mContactStatus.equals(NONE);
    }

    /**
     * True only for PENDING_USER or IGNORED_USER; a null status gives false.
     */
    public boolean canBeAccepted() {
        return mContactStatus != null && (mContactStatus.equals(PENDING_USER)
                || mContactStatus.equals(IGNORED_USER));
    }

    /**
     * True only for PENDING_CONTACT or IGNORED_CONTACT, the counterparts of the pair tested in
     * canBeAccepted.
     */
    public boolean isWaitingForAnswer() {
        return mContactStatus != null && (mContactStatus.equals(PENDING_CONTACT)
                || mContactStatus.equals(IGNORED_CONTACT));
    }

    public void setContactStatus(@ContactStatus String contactStatus) {
        mContactStatus = contactStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RecruitmentBean) {
            RecruitmentBean otherRecruitmentBean = (RecruitmentBean) other;
            // getUuid maps null to "", so a bean with a null uuid equals another with a null or
            // empty uuid.
            return getUuid().equals(otherRecruitmentBean.getUuid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because both go through getUuid.
        return getUuid().hashCode();
    }

    private RecruitmentBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mUuid = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mAvatarUrl = in.readString();
        mHeadline = in.readString();
        // A 0x00 flag means no time was written; any other byte means a long follows.
        if (in.readByte() == 0x00) {
            mTime = null;
        } else {
            mTime = in.readLong();
        }
        mContactStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mUuid);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mAvatarUrl);
        dest.writeString(mHeadline);
        // writeLong cannot take null, so a flag byte records whether the long is present; this
        // order must match the parcel constructor.
        if (mTime == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(mTime);
        }
        dest.writeString(mContactStatus);
    }

    public static final Creator<RecruitmentBean> CREATOR
            = new Creator<RecruitmentBean>() {
        @Override
        public RecruitmentBean createFromParcel(Parcel in) {
            return new RecruitmentBean(in);
        }

        @Override
        public RecruitmentBean[] newArray(int size) {
            return new RecruitmentBean[size];
        }
    };
}
