/*
 * Holds one company's data, filled from JSON through Gson by the @SerializedName keys and passed
 * between Android components as a Parcelable. The Parcel constructor, reached through CREATOR,
 * reads the BaseBean part first and then every field in exactly the order writeToParcel writes
 * them, so the two methods must be changed together. The add-contact state has no JSON key and
 * travels in the parcel as its enum ordinal, or -1 for null. The EXTRA_ string constants are
 * declared for callers and are not read anywhere in this class.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyBean extends BaseBean implements Parcelable
{
	public static final String EXTRA_COMPANY_ID = "extra_company_id";
	public static final String EXTRA_COMPANY_NAME = "extra_company_name";
	public static final String EXTRA_COMPANY_LOGO = "extra_company_logo";
	public static final String EXTRA_NEW_COMPANY_BEAN = "extra_new_company_bean";
	public static final String EXTRA_COMPANY_RATER_ID = "extra_company_rater_id";

	/**
	 * Used by Parcel to rebuild instances; DashBoardBean passes it to readTypedList for its
	 * company lists.
	 */
	public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator<CompanyBean>() {
		public CompanyBean createFromParcel(final Parcel source) {
			return new CompanyBean(source);
		}

		// Returns an array of nulls of the requested size, as Parcelable.Creator requires.
		public CompanyBean[] newArray(final int size) {
			return new CompanyBean[size];
		}
	};

	@SerializedName("employeeCount")
	private int mEmployeeCount;
	@SerializedName("isFollowed")
	private boolean mIsFollowed;
	@SerializedName("is_company_profile")
	private boolean mIsCompanyProfile;
	@SerializedName("name")
	private String mName;
	@SerializedName("twitterAccount")
	private String mTwitterAccount;
	@SerializedName("website")
	private String mWebsite;
	@SerializedName("industry")
	private String mIndustry;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("location")
	private LocationBean mLocation;
	@SerializedName("birthdate")
	private int mBirthdate;
	@SerializedName("overallScore")
	private float mOverallScore;
	@SerializedName("ratingsCount")
	private int mRatingsCount;
	@SerializedName("activeJobsCount")
	private int mActiveJobsCount;
	@SerializedName("logo")
	private String mLogo;
	@SerializedName("header")
	private String mHeader;
	@SerializedName("latestRecruitedEmployeesCount")
	private int mLatestRecruitedEmployeesCount;
	@SerializedName("shortUrl")
	private String mShortUrl;
	/**
	 * Starts as ASK on beans built with the no-arg constructor, but the Parcel constructor can set
	 * it to null when -1 was written.
	 */
	protected AddContactState mAddContactState = AddContactState.ASK;

	public CompanyBean() {
		super();
	}

	/**
	 * super(in) must come first because writeToParcel writes the BaseBean data before this class's
	 * fields; any reordering on either side shifts every later read and gives wrong values.
	 */
	protected CompanyBean(final Parcel in) {
		super(in);
		mEmployeeCount = in.readInt();
		// Booleans are stored as one byte, so any nonzero byte reads back as true.
		mIsFollowed = in.readByte() != 0;
		mIsCompanyProfile = in.readByte() != 0;
		mName = in.readString();
		mTwitterAccount = in.readString();
		mWebsite = in.readString();
		mIndustry = in.readString();
		mDescription = in.readString();
		// LocationBean's class loader is passed so readParcelable can resolve the class name it
		// finds in the parcel; a null written by writeParcelable reads back as null.
		mLocation = in.readParcelable(LocationBean.class.getClassLoader());
		mBirthdate = in.readInt();
		mOverallScore = in.readFloat();
		mRatingsCount = in.readInt();
		mActiveJobsCount = in.readInt();
		mLogo = in.readString();
		mHeader = in.readString();
		mLatestRecruitedEmployeesCount = in.readInt();
		mShortUrl = in.readString();
		// -1 stands for a null state. Any other value indexes values(), so ordinal 0 gives the
		// first constant, and a value outside the array throws ArrayIndexOutOfBoundsException.
		final int tmpMAddContactState = in.readInt();
		mAddContactState = tmpMAddContactState == -1 ? null : AddContactState.values()[tmpMAddContactState];
	}

	public AddContactState getAddContactState() { return mAddContactState; }

	public void setAddContactState(final AddContactState addContactState) { mAddContactState = addContactState; }

	public int getLatestRecruitedEmployeesCount() {
		return mLatestRecruitedEmployeesCount;
	}

	public void setLatestRecruitedEmployeesCount(final int latestRecruitedEmployeesCount) {
		mLatestRecruitedEmployeesCount = latestRecruitedEmployeesCount;
	}

	public String getShortUrl() { return mShortUrl; }

	public void setShortUrl(final String shortUrl) { mShortUrl = shortUrl; }

	public int getEmployeeCount() {
		return mEmployeeCount;
	}

	public void setEmployeeCount(final int employeeCount) {
		mEmployeeCount = employeeCount;
	}

	public boolean isFollowed() {
		return mIsFollowed;
	}

	public void setIsFollowed(final boolean isFollowed) {
		mIsFollowed = isFollowed;
	}

	public boolean isCompanyProfile() {
		return mIsCompanyProfile;
	}

	public void setIsCompanyProfile(final boolean isCompanyProfile) {
		mIsCompanyProfile = isCompanyProfile;
	}

	public String getName() {
		return mName;
	}

	public void setName(final String name) {
		mName = name;
	}

	public String getTwitterAccount() {
		return mTwitterAccount;
	}

	public void setTwitterAccount(final String twitterAccount) {
		mTwitterAccount = twitterAccount;
	}

	public String getWebsite() {
		return mWebsite;
	}

	public void setWebsite(final String website) {
		mWebsite = website;
	}

	public String getIndustry() {
		return mIndustry;
	}

	public String getHeader() {
		return mHeader;
	}

	public void setHeader(final String header) {
		mHeader = header;
	}

	public void setIndustry(final String industry) {
		mIndustry = industry;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(final String description) {
		mDescription = description;
	}

	public LocationBean getLocation() {
		return mLocation;
	}

	public void setLocation(final LocationBean location) {
		mLocation = location;
	}

	public int getBirthdate() {
		return mBirthdate;
	}

	public void setBirthdate(final int birthdate) {
		mBirthdate = birthdate;
	}

	public float getOverallScore() {
		return mOverallScore;
	}

	public void setOverallScore(final float overallScore) {
		mOverallScore = overallScore;
	}

	public int getRatingsCount() {
		return mRatingsCount;
	}

	public void setRatingsCount(final int ratingsCount) {
		mRatingsCount = ratingsCount;
	}

	public int getActiveJobsCount() {
		return mActiveJobsCount;
	}

	public void setActiveJobsCount(final int activeJobsCount) {
		mActiveJobsCount = activeJobsCount;
	}

	public String getLogo() {
		return mLogo;
	}

	public void setLogo(final String logo) {
		mLogo = logo;
	}

	@Override
	public String toString() {
		// Prints only this class's fields and the contact state; the BaseBean data is not
		// included.
		return "CompanyBean{" + "mEmployeeCount=" + mEmployeeCount + ", mIsFollowed="
				+ mIsFollowed + ", mIsCompanyProfile=" + mIsCompanyProfile + ", mName='"
				+ mName + '\'' + ", mTwitterAccount='" + mTwitterAccount + '\'' + ", mWebsite='"
				+ mWebsite + '\'' + ", mIndustry='" + mIndustry + '\'' + ", mDescription='"
				+ mDescription + '\'' + ", mLocation=" + mLocation + ", mBirthdate=" + mBirthdate
				+ ", mOverallScore=" + mOverallScore + ", mRatingsCount=" + mRatingsCount
				+ ", mActiveJobsCount=" + mActiveJobsCount + ", mLogo='" + mLogo + '\'' + ", mHeader='"
				+ mHeader + '\'' + ", mLatestRecruitedEmployeesCount=" + mLatestRecruitedEmployeesCount
				+ ", mShortUrl='" + mShortUrl + '\'' + ", mAddContactState=" + mAddContactState
				+ '}';
	}

	@Override
	public int describeContents() {
		// 0 because nothing written here is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Base data goes first, matching super(in) in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeInt(mEmployeeCount);
		dest.writeByte(mIsFollowed ? (byte) 1 : (byte) 0);
		dest.writeByte(mIsCompanyProfile ? (byte) 1 : (byte) 0);
		dest.writeString(mName);
		dest.writeString(mTwitterAccount);
		dest.writeString(mWebsite);
		dest.writeString(mIndustry);
		dest.writeString(mDescription);
		// Passes flag 0 for the nested location instead of forwarding the incoming flags.
		dest.writeParcelable(mLocation, 0);
		dest.writeInt(mBirthdate);
		dest.writeFloat(mOverallScore);
		dest.writeInt(mRatingsCount);
		dest.writeInt(mActiveJobsCount);
		dest.writeString(mLogo);
		dest.writeString(mHeader);
		dest.writeInt(mLatestRecruitedEmployeesCount);
		dest.writeString(mShortUrl);
		// Writes the ordinal, so the parcel stays valid only while both ends use the same enum
		// constant order; null becomes -1.
		dest.writeInt(mAddContactState == null ? -1 : mAddContactState.ordinal());
	}
}
