/*
 * Models a user profile mapped from JSON by Gson, and lets it be written to and rebuilt from an
 * Android Parcel. Strings, counts, nested beans (location, experience, skill, language and
 * education lists, hobbies, contact demand) and boolean flags are written by writeToParcel and
 * read back by the Parcel constructor in one fixed order, with each boolean stored as one byte.
 * The contact-state predicates combine the isContact flag with the mContactStatus string, compared
 * against the status constants at the top. The nested ContactDemand records the asked and
 * been-asked pair, and its setters create it on demand. getFullName uses an explicitly set name
 * first and otherwise builds one from the first and last names.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.ImageUtils;
import com.elrelio.phoenix.android.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UserBean implements Parcelable {

    /**
     * These values are compared against mContactStatus by the contact-state predicates. That field
     * holds the raw string from the "contactStatus" JSON key.
     */
    public static final String NONE = "NONE";
    public static final String CONTACT = "CONTACT";
    public static final String IGNORED_CONTACT = "IGNORED_CONTACT";
    public static final String PENDING_CONTACT = "PENDING_CONTACT";
    public static final String IGNORED_USER = "IGNORED_USER";
    public static final String PENDING_USER = "PENDING_USER";
    
    public static final String TAG = UserBean.class.getSimpleName();

    @SerializedName("uuid")
    public String mUuid;
    @SerializedName("firstName")
    public String mFirstName;
    @SerializedName("lastName")
    public String mLastName;
    @SerializedName("headline")
    public String mHeadline;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("avatarUrl")
    public String mAvatarUrl;
    @SerializedName("tagline")
    public String mTagline;
    @SerializedName("location")
    public UserLocationBean mLocation;
    @SerializedName("visitsCount")
    public int mVisitsCount;
    @SerializedName("contactsCount")
    public int mContactsCount;
    @SerializedName("commonContacts")
    public int mCommonContacts;
    @SerializedName("experiences")
    public ListBean<ExperienceBean> mExperiences;
    @SerializedName("skills")
    public ListBean<SkillBean> mSkills;
    @SerializedName("languages")
    public ListBean<LanguageBean> mLanguages;
    @SerializedName("educations")
    public ListBean<EducationBean> mEducations;
    @SerializedName("hobbies")
    public StringListBean mHobbies;
    
    // Booleans
    @SerializedName("isContact")
    public boolean mContact;
    @SerializedName("isRecruiter")
    public boolean mRecruiter;
    @SerializedName("visibleToRecruiters")
    public boolean mVisibleToRecruter;
    @SerializedName("hasPhoto")
    public boolean mHasPhoto;
    @SerializedName("isReported")
    public boolean mReported;
    @SerializedName("isPremium")
    public boolean mPremium;
    
    // Enums
    @SerializedName("contactStatus")
    public String mContactStatus;
    
    //Extra
    public String mFullName;
    
    // Contact demand or answer.
    @SerializedName("contactDemand")
    public ContactDemand mContactDemand;

    @SerializedName("newVisits")
    public boolean mNewVisits;

    @SerializedName("profileMissingCompletion")
    public List<String> mProfileCompletePossibilities;

    /**
     * Leaves every field at its default: null references, zero counts and false flags.
     */
    public UserBean() {}

    /**
     * Chains to the five-argument form with a null avatar URL, which in turn chains to the
     * six-argument form with zero common contacts.
     */
    public UserBean(String uuid, String firstName, String lastName, String headline) {
        this(uuid, firstName, lastName, headline, null);
    }

    public UserBean(String uuid, String firstName, String lastName, String headline, String avatarUrl) {
        this(uuid, firstName, lastName, headline, avatarUrl, 0);
    }

    public UserBean(String uuid, String firstName, String lastName, String headline, String avatarUrl, int commonContactsCount) {
        this.mUuid = uuid;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mHeadline = headline;
        this.mAvatarUrl = avatarUrl;
        this.mCommonContacts = commonContactsCount;
    }

    /**
     * Sets only the uuid, which is the one value equals compares.
     */
    public UserBean(String uuid) {
        this.mUuid = uuid;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on one side without the other shifts every later read. Nested beans come through
     * readParcelable with their class loader, so a null written by writeParcelable reads back as
     * null. Each boolean is one byte, and any non-zero value reads as true.
     */
    public UserBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mUuid = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mHeadline = in.readString();
        mDescription = in.readString();
        mAvatarUrl = in.readString();
        mTagline = in.readString();
        mLocation = in.readParcelable(UserLocationBean.class.getClassLoader());
        mVisitsCount = in.readInt();
        mContactsCount = in.readInt();
        mCommonContacts = in.readInt();
        mExperiences = in.readParcelable(ListBean.class.getClassLoader());
        mSkills = in.readParcelable(ListBean.class.getClassLoader());
        mLanguages = in.readParcelable(ListBean.class.getClassLoader());
        mEducations = in.readParcelable(ListBean.class.getClassLoader());
        mHobbies = in.readParcelable(StringListBean.class.getClassLoader());
        mContact = in.readByte() != 0;
        // ContactDemand sits between the isContact byte and the recruiter byte, which matches its
        // place in writeToParcel.
        mContactDemand = in.readParcelable(ContactDemand.class.getClassLoader());
        mRecruiter = in.readByte() != 0;
        mVisibleToRecruter = in.readByte() != 0;
        mHasPhoto = in.readByte() != 0;
        mReported = in.readByte() != 0;
        mFullName = in.readString();
        mPremium = in.readByte() != 0;
        mNewVisits = in.readByte() != 0;
    }
    
    public String getUuid() {
        return (mUuid == null) ? "" : mUuid;
    }

    public String getFirstName() {
        return (mFirstName == null) ? "" : mFirstName;
    }

    public String getLastName() {
        return (mLastName == null) ? "" : mLastName;
    }

    /**
     * An explicitly set mFullName is used even when it is empty. Otherwise the parts are joined
     * with one space when both are non-empty, or the code falls back to whichever part exists.
     * Example: first "Ann" and last "Lee" gives "Ann Lee"; a null first name with last "Lee" gives
     * "Lee".
     */
    public String getFullName() {
        // Is FullName set?
        if (null != mFullName) {
            return mFullName;
        }
        // Else, build it. 
        // First name + last name or just one of them (when the other is empty)
        String fullName = getFirstName();
        if (!fullName.isEmpty() && !getLastName().isEmpty()) {
            fullName += " " + getLastName();
        } else if (fullName.isEmpty() && !getLastName().isEmpty()) {
            fullName = getLastName();
        }
        return fullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }
    
    /**
     * Returns the raw field, so it may be null, unlike the first-name and last-name getters.
     */
    public String getHeadline() {
        return mHeadline;
    }

    /**
     * A null URL gives an empty string without calling ImageUtils. Otherwise the stored value is
     * passed through ImageUtils.toAvatarUrl on each call, and the field keeps the raw value.
     */
    public String getAvatarUrl() {
        return (mAvatarUrl == null) ? "" : ImageUtils.toAvatarUrl(mAvatarUrl);
    }

    public int getCommonContacts() {
        return mCommonContacts;
    }
    
    /**
     * Two users are equal when their uuids match. The other object's uuid is read through getUuid,
     * which maps null to an empty string.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserBean) {
            return (mUuid.equals(((UserBean) obj).getUuid()));
        } else {
            return false;
        }
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor reads back. mFullName
     * is written after the flags, so a name set through setFullName survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mUuid);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mHeadline);
        dest.writeString(mDescription);
        dest.writeString(mAvatarUrl);
        dest.writeString(mTagline);
        dest.writeParcelable(mLocation, flags);
        dest.writeInt(mVisitsCount);
        dest.writeInt(mContactsCount);
        dest.writeInt(mCommonContacts);
        dest.writeParcelable(mExperiences, flags);
        dest.writeParcelable(mSkills, flags);
        dest.writeParcelable(mLanguages, flags);
        dest.writeParcelable(mEducations, flags);
        dest.writeParcelable(mHobbies, flags);
        dest.writeByte((byte) (mContact ? 1 : 0));
        dest.writeParcelable(mContactDemand, flags);
        dest.writeByte((byte) (mRecruiter ? 1 : 0));
        dest.writeByte((byte) (mVisibleToRecruter ? 1 : 0));
        dest.writeByte((byte) (mHasPhoto ? 1 : 0));
        dest.writeByte((byte) (mReported ? 1 : 0));
        dest.writeString(mFullName);
        dest.writeByte((byte) (mPremium ? 1 : 0));
        dest.writeByte((byte) (mNewVisits ? 1 : 0));
    }
    
    public String getDescription() {
        return mDescription;
    }

    public String getTagline() {
        return mTagline;
    }

    public UserLocationBean getLocation() {
        return mLocation;
    }

    public int getVisitsCount() {
        return mVisitsCount;
    }

    public int getContactsCount() {
        return mContactsCount;
    }

    public ListBean<ExperienceBean> getExperiences() {
        return mExperiences;
    }

    public ListBean<SkillBean> getSkills() {
        return mSkills;
    }

    public ListBean<LanguageBean> getLanguages() {
        return mLanguages;
    }

    public ListBean<EducationBean> getEducations() {
        return mEducations;
    }

    public StringListBean getHobbies() {
        return mHobbies;
    }
    
    /**
     * True when either the isContact flag is set or the status string is CONTACT; either source
     * alone is enough.
     */
    public  boolean isInMyContact() {
        return mContact || (mContactStatus != null && mContactStatus.equals(CONTACT));
    }
    
    public boolean isRecruiter() {
        return mRecruiter;
    }
    
    /**
     * Requires both a false isContact flag and a status that is null or NONE. Any other status,
     * such as CONTACT or any PENDING_ or IGNORED_ value, returns false.
     */
    public boolean canBeAskedAsContact() {
        return  !mContact && (mContactStatus == null || mContactStatus.equals(NONE));
    }
    
    /**
     * True only for PENDING_USER or IGNORED_USER; a null status returns false.
     */
    public boolean canBeAccepted() {
        return  mContactStatus != null && 
                (mContactStatus.equals(PENDING_USER) || mContactStatus.equals(IGNORED_USER));
    }
    
    /**
     * True only for PENDING_CONTACT or IGNORED_CONTACT, the other pair of statuses from the one
     * canBeAccepted checks; a null status returns false.
     */
    public boolean isWaitingForAnswer() {
        return  mContactStatus != null && 
                (mContactStatus.equals(PENDING_CONTACT) || mContactStatus.equals(IGNORED_CONTACT));
    }
    
    public boolean isRecruiterVisible() {
        return mVisibleToRecruter;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public void setHobbies(StringListBean hobbies) {
        mHobbies = hobbies;
    }

    public void setLanguages(ListBean<LanguageBean> languages) {
        mLanguages = languages;
    }

    /**
     * Handles null the same way as getAvatarUrl, but passes the stored value through
     * ImageUtils.toBigAvatarUrl.
     */
    public String getBigAvatarUrl() {
        return (mAvatarUrl == null) ? "" : ImageUtils.toBigAvatarUrl(mAvatarUrl);
    };
    
    public boolean hasPhoto() {
        return mHasPhoto;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public void setContact(boolean contact) {
        mContact = contact;
    }

    public void setContactStatus(String contactStatus) {
        mContactStatus = contactStatus;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public boolean isReported() {
        return mReported;
    }
    
    public void setReported(boolean reported) {
        mReported = reported;
    }

    /**
     * False when no ContactDemand has been received or set; otherwise returns the demand's own
     * flag.
     */
    public boolean hasAsked() {
        return (mContactDemand != null && mContactDemand.hasAsked());
    }

    public boolean hasBeenAsked() {
        return (mContactDemand != null && mContactDemand.hasBeenAsked());
    }

    public boolean isPremium() {
        return mPremium;
    }

    /**
     * Creates a ContactDemand with both flags false when none exists yet, then sets only the
     * been-asked flag and leaves the asked flag as it was.
     */
    public void setHasBeenAsked(boolean hasBeenAsked) {
        if (mContactDemand == null) {
            mContactDemand = new ContactDemand();
        }
        mContactDemand.setHasBeenAsked(hasBeenAsked);
    }

    /**
     * Uses the same lazy creation as setHasBeenAsked, but sets only the asked flag.
     */
    public void setAsked(boolean hasAsked) {
        if (mContactDemand == null) {
            mContactDemand = new ContactDemand();
        }
        mContactDemand.setHasAsked(hasAsked);
    }

    public void setHasPhoto(boolean hasPhoto) {
        mHasPhoto = hasPhoto;
    }

    public void setSkills(ListBean<SkillBean> skills) {
        mSkills = skills;
    }

    public boolean isNewVisits() {
        return mNewVisits;
    }

    public void setNewVisits(boolean newVisits) {
        this.mNewVisits = newVisits;
    }

    // Wrapper over contact demand or answer
    public static class ContactDemand implements Parcelable {

        public static final String TAG = ContactDemand.class.getSimpleName();

        @SerializedName("hasAsked")
        public boolean mHasAsked;
        @SerializedName("hasBeenAsked")
        public boolean mHasBeenAsked;
        
        /**
         * Both flags start false, which is the state UserBean's lazy setters rely on when they
         * create one.
         */
        public ContactDemand() {
            mHasAsked = false;
            mHasBeenAsked = false;
        }

        /**
         * Reads the two flag bytes in the order writeToParcel writes them: asked first, then been
         * asked.
         */
        public ContactDemand(Parcel in) {
            new Logger().debug(TAG, "Read parcel " + TAG);
            mHasAsked = in.readByte() != 0;
            mHasBeenAsked = in.readByte() != 0;
        }

        public boolean hasAsked() {
            return mHasAsked;
        }

        public boolean hasBeenAsked() {
            return mHasBeenAsked;
        }

        public void setHasAsked(boolean hasAsked) {
            mHasAsked = hasAsked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            new Logger().debug(TAG, "Write parcel " + TAG);
            dest.writeByte((byte) (mHasAsked ? 1 : 0));
            dest.writeByte((byte) (mHasBeenAsked ? 1 : 0));
        }

        public static final Creator<ContactDemand> CREATOR = new Creator<ContactDemand>() {
            @Override
            public ContactDemand createFromParcel(Parcel in) {
                return new ContactDemand(in);
            }

            @Override
            public ContactDemand[] newArray(int size) {
                return new ContactDemand[size];
            }
        };
        
        public void setHasBeenAsked(boolean hasBeenAsked) {
            mHasBeenAsked = hasBeenAsked;
        }

    }
    
    /**
     * With source-only retention, this empty annotation is dropped at compile time and has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactStatus {
    }

    public List<String> getProfileCompletePossibilities() {
        return mProfileCompletePossibilities;
    }
}
