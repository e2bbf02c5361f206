/*
 * Represents a company as received from the API, filled by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * share one field order. They put a marker byte before each nullable Integer and use a three-value
 * byte for each nullable Boolean. Many getters turn null into a neutral value: an empty string for
 * text, zero for counts and rating figures, and false for the follow flag. equals matches
 * companies by uuid and falls back to a case-insensitive name comparison when a uuid is missing.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/*
Bean For company JSON object from API
mUuid : company unique identifier
mName : company name
mLogoUrl : company logo url
mIsFollowed : boolean if the current user follow the company
 */
public class CompanyBean implements Parcelable {

    /**
     * Tag used in the debug messages logged on each parcel read and write.
     */
    public static final String TAG = CompanyBean.class.getSimpleName();

    // variables

    @SuppressWarnings("unused")
    @SerializedName("uuid")
    public String mUuid;

    @SuppressWarnings("unused")
    @SerializedName("name")
    public String mName;

    @SuppressWarnings("unused")
    @SerializedName("logoUrl")
    public String mLogoUrl;

    /**
     * Nullable Boolean, so a parcel must tell null apart from false. See the three-value byte in
     * writeToParcel.
     */
    @SuppressWarnings("unused")
    @SerializedName("isFollowed")
    public Boolean mIsFollowed;

    @SuppressWarnings("unused")
    @SerializedName("followers")
    public Integer mFollowers;

    @SuppressWarnings("unused")
    @SerializedName("jobs")
    public Integer mJobs;

    @SuppressWarnings("unused")
    @SerializedName("ratings")
    public RatingsBean mRatings;

    @SuppressWarnings("unused")
    @SerializedName("video")
    public String mVideo;

    @SuppressWarnings("unused")
    @SerializedName("contacts")
    public ListBean<UserBean> mContacts;

    @SuppressWarnings("unused")
    @SerializedName("location")
    public CompanyLocationBean mLocation;

    @SuppressWarnings("unused")
    @SerializedName("informations")
    public CompanyInformationsBean mInformations;

    /**
     * After a parcel round trip, this field is a new ArrayList rather than the original list
     * object.
     */
    @SuppressWarnings("unused")
    @SerializedName("tabs")
    public List<String> mTabs;

    @SuppressWarnings("unused")
    @SerializedName("sector")
    public String mSector;

    @SuppressWarnings("unused")
    @SerializedName("canAccessSurvey")
    public Boolean mCanAccessSurvey;

    // liveCycle

    public CompanyBean(final String uuid) {
        // Every other constructor chains down to this one, so uuid is always assigned first.
        // Fields not passed as arguments stay null.
        this.mUuid = uuid;
    }

    public CompanyBean(final String uuid, final String name) {
        this(uuid);
        this.mName = name;
    }

    public CompanyBean(final String uuid, final String name, final String logo) {
        this(uuid, name);
        this.mLogoUrl = logo;
    }

    /**
     * Uses the shorter constructors to assign uuid, name and logo, then wraps ranking in a new
     * RatingsBean that the rating getters read from.
     */
    public CompanyBean(final String uuid, final String name, final String logo, final Float ranking,
                       Integer followers, Boolean followed) {
        this(uuid, name, logo);
        this.mRatings = new RatingsBean(ranking);
        this.mFollowers = followers;
        this.mIsFollowed = followed;
    }

    /**
     * The reads must mirror writeToParcel field by field, because Parcel data has no keys and is
     * consumed strictly in sequence.
     */
    public CompanyBean(Parcel in) {
        Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mUuid = in.readString();
        mName = in.readString();
        mLogoUrl = in.readString();

        // Reading maps 0 to null and any other byte to whether it equals 1. So a written 2 becomes
        // false, and 1 becomes true.
        byte tmpMIsFollowed = in.readByte();
        mIsFollowed = tmpMIsFollowed == 0 ? null : tmpMIsFollowed == 1;

        // Each nullable Integer is preceded by a marker byte. A 0 means null with no int after it;
        // otherwise the int is read next. For example, mFollowers = 42 is written as 1 then 42.
        if (in.readByte() == 0) {
            mFollowers = null;
        } else {
            mFollowers = in.readInt();
        }
        if (in.readByte() == 0) {
            mJobs = null;
        } else {
            mJobs = in.readInt();
        }

        mRatings = in.readParcelable(RatingsBean.class.getClassLoader());
        mVideo = in.readString();
        mContacts = in.readParcelable(ListBean.class.getClassLoader());
        mLocation = in.readParcelable(CompanyLocationBean.class.getClassLoader());
        mInformations = in.readParcelable(CompanyInformationsBean.class.getClassLoader());

        // readStringList fills an existing list instead of returning one, so an empty ArrayList
        // has to exist first.
        mTabs = new ArrayList<>();
        in.readStringList(mTabs);

        mSector = in.readString();

        byte tmpMCanAccessSurvey = in.readByte();
        mCanAccessSurvey = tmpMCanAccessSurvey == 0 ? null : tmpMCanAccessSurvey == 1;
    }

    /**
     * The write order here defines the layout the Parcel constructor expects, so a field added or
     * moved must change in both places.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        parcel.writeString(mUuid);
        parcel.writeString(mName);
        parcel.writeString(mLogoUrl);

        // Encodes null as 0, true as 1 and false as 2, matching the decoding in the Parcel
        // constructor.
        parcel.writeByte((byte) (mIsFollowed == null ? 0 : mIsFollowed ? 1 : 2));
        if (mFollowers == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(mFollowers);
        }
        if (mJobs == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(mJobs);
        }
        parcel.writeParcelable(mRatings, flags);
        parcel.writeString(mVideo);
        parcel.writeParcelable(mContacts, flags);
        parcel.writeParcelable(mLocation, flags);
        parcel.writeParcelable(mInformations, flags);
        parcel.writeStringList(mTabs);
        parcel.writeString(mSector);

        parcel.writeByte((byte) (mCanAccessSurvey == null ? 0 : mCanAccessSurvey ? 1 : 2));
    }

    // methods

    public String getUuid() {
        return mUuid;
    }

    /**
     * Returns "" instead of null. The name fallback in equals relies on this so that it can call
     * compareToIgnoreCase safely.
     */
    public String getName() {
        if (mName == null) {
            return "";
        }
        return mName;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns 0 when no ratings were parsed; otherwise it delegates to RatingsBean. getRank,
     * getNbRecommend and getRatingCount follow the same pattern.
     */
    public float getOverallRating() {
        if (mRatings == null) {
            return 0f;
        }
        return mRatings.getOverall();
    }

    /**
     * Returns the rank of this company in it's sector
     *
     * @return the rank
     */
    public int getRank() {
        if (mRatings == null) {
            return 0;
        }
        return mRatings.getRanking();
    }

    /**
     * Returns the number of recommendations of this company
     *
     * @return the number of recommendations
     */
    public int getNbRecommend() {
        if (mRatings == null) {
            return 0;
        }
        return mRatings.getRecommend();
    }

    public CompanyInformationsBean getInformations() {
        return mInformations;
    }

    /**
     * The return type is Boolean, but a missing flag is reported as false, so this never returns
     * null.
     */
    public Boolean isFollowed() {
        if (mIsFollowed == null) {
            return false;
        }
        return mIsFollowed;
    }

    /**
     * Unlike getJobs, this returns the field directly and may be null.
     */
    public Integer getFollowers() {
        return mFollowers;
    }

    /**
     * A missing job count reads as 0.
     */
    public Integer getJobs() {
        if (mJobs == null) {
            return 0;
        }
        return mJobs;
    }

    public int getRatingCount() {
        if (mRatings == null) {
            return 0;
        }
        return mRatings.getCount();
    }

    public String getVideo() {
        if (mVideo == null) {
            return "";
        }
        return mVideo;
    }

    public String getSector() {
        if (mSector == null) {
            return "";
        }
        return mSector;
    }

    /**
     * Returns the contacts in a company
     * @return the contacts with their total
     */
    public ListBean<UserBean> getContacts() {
        return mContacts;
    }

    public void setLogoUrl(String logoUrl) {
        mLogoUrl = logoUrl;
    }

    public void setIsFollowed(Boolean isFollowed) {
        mIsFollowed = isFollowed;
    }

    public void setFollowers(Integer followers) {
        mFollowers = followers;
    }

    public void setJobs(Integer jobs) {
        mJobs = jobs;
    }

    public void setRatings(RatingsBean ratings) {
        mRatings = ratings;
    }

    public void setVideo(String video) {
        mVideo = video;
    }

    public void setContacts(ListBean<UserBean> contacts) {
        mContacts = contacts;
    }

    public void setLocation(CompanyLocationBean location) {
        mLocation = location;
    }

    /**
     * Returns "" only when the location is absent. Otherwise it returns whatever
     * CompanyLocationBean reports for the city, and getCompanyCountry does the same for the
     * country.
     */
    public String getCompanyCity() {
        if (mLocation == null) {
            return "";
        }
        return mLocation.getCity();
    }

    public String getCompanyCountry() {
        if (mLocation == null) {
            return "";
        }
        return mLocation.getCountry();
    }

    public List<String> getTabs() {
        return mTabs;
    }

    /**
     * Returns null when the key was not sent, so unboxing the result without a check throws.
     */
    public Boolean canAccessSurvey() {
        return mCanAccessSurvey;
    }

    @SuppressWarnings("unused")
    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };

    /**
     * Equal uuids win first. If both uuids are non-null and differ, the beans are not equal.
     * Otherwise names are compared ignoring case. For example, this has uuid null and name
     * "North", while the other has uuid "x" and name "NORTH": the first two tests fail and the
     * names match, so the result is true. Two beans with null uuids and null names compare "" with
     * "" and are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CompanyBean) {
            CompanyBean other = (CompanyBean) o;
            if (other.getUuid() != null && other.getUuid().equals(mUuid)) {
                return true;
            } else if (other.getUuid() != null && mUuid != null) {
                return false;
            } else if (other.getName().compareToIgnoreCase(getName()) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
