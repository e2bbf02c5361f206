/*
 * Describes one job offer: name, company, locations, contract, salary, description, start and end
 * dates, study and experience levels, recruiter, applied and saved flags, links, and a list of
 * users. It also defines the key names and sort values for the advanced search, which
 * JobSavedSearchBean reads out of a Bundle. setLink pulls the offer id out of the link when one is
 * found. The parcel methods write and read the superclass data, then the id and the offer fields
 * in one shared order, with dates sent as milliseconds.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobOfferBean extends BaseBean {

	/**
	 * Captures letters, digits, dots and hyphens after "jobOfferId=". For
	 * "...?jobOfferId=ab-12.3&x=1" group 1 is "ab-12.3", because the match stops at "&".
	 */
	public static final Pattern JOB_OFFER_PATTERN = Pattern.compile("jobOfferId=([a-zA-Z0-9.-]*)");

	public static final String EXTRA_JOB_OFFER_BEAN = "extra_job_offer_bean";

	public static final String JOB_ADVANCE_SEARCH_KEYWORD_KEY = "keywords";

	public static final String JOB_ADVANCE_SEARCH_COMPANY_KEY = "companyName";

	public static final String JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY = "contractTypeIDs";

	public static final String JOB_ADVANCE_SEARCH_COUNTY_KEY = "countyIDs";

	public static final String JOB_ADVANCE_SEARCH_COUNTRY_KEY = "country";

	public static final String JOB_ADVANCE_SEARCH_CATEGORY_KEY = "categoryIDs";

	public static final String JOB_ADVANCE_SEARCH_LEVEL_KEY = "experienceLevelIDs";

	public static final String JOB_ADVANCE_SEARCH_SORT_BY_KEY = "sortBy";

	public static final String JOB_ADVANCE_SEARCH_SORT_BY_RELEVANCY = "RELEVANCY";

	public static final String JOB_ADVANCE_SEARCH_SORT_BY_START_DATE = "START_DATE";

	public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_KEY = "sortOrder";

	public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_ASC = "ASC";

	public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_DESC = "DESC";

	private String mName;

	private CompanyBean mCompanyBean;

	/**
	 * Starts empty; readFromParcel adds into this existing list instead of replacing it.
	 */
	private ArrayList<LocationBean> mLocationBeans = new ArrayList<LocationBean>();

	private String mContractType;

	private String mSalary;

	private String mDescription;

	private Calendar mStartDate;

	private Calendar mEndDate;

	private String mStudyLevel;

	private String mExpLevel;

	private UserBean mRecruiter;

	private boolean mIsApplied;

	private boolean mIsSaved;

	private String mLink;

	private String mLinkToExternalJobOffer;

	private ArrayList<UserBean> mPeopleHelp = new ArrayList<UserBean>();

	public JobOfferBean() {
		super();
		//nothing to do
	}

	public JobOfferBean(Parcel in) {
		this.readFromParcel(in);
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public CompanyBean getCompanyBean() {
		return mCompanyBean;
	}

	public void setCompanyBean(CompanyBean companyBean) {
		this.mCompanyBean = companyBean;
	}

	public ArrayList<LocationBean> getLocationBeans() {
		return mLocationBeans;
	}

	public void addLocationBean(LocationBean locationBean) {
		this.mLocationBeans.add(locationBean);
	}

	public String getContractType() {
		return mContractType;
	}

	public void setContractType(String type) {
		this.mContractType = type;
	}

	public Calendar getStartDate() {
		return mStartDate;
	}

	/**
	 * The text is parsed by DateUtils.createDate before it is stored.
	 */
	public void setStartDate(String startDate) {
		this.mStartDate = DateUtils.getInstance().createDate(startDate);
	}

	public Calendar getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String endDate) {
		this.mEndDate = DateUtils.getInstance().createDate(endDate);
	}

	public String getSalary() {
		return mSalary;
	}

	public void setSalary(String salary) {
		this.mSalary = salary;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		this.mDescription = description;
	}

	public String getStudyLevel() {
		return mStudyLevel;
	}

	public void setStudyLevel(String studyLevel) {
		this.mStudyLevel = studyLevel;
	}

	public String getExpLevel() {
		return mExpLevel;
	}

	public void setExpLevel(String expLevel) {
		this.mExpLevel = expLevel;
	}

	public UserBean getRecruiter() {
		return mRecruiter;
	}

	public void setRecruiter(UserBean recruiter) {
		this.mRecruiter = recruiter;
	}

	public boolean isApplied() {
		return mIsApplied;
	}

	public void setApplied(boolean applied) {
		this.mIsApplied = applied;
	}

	public boolean isSaved() {
		return mIsSaved;
	}

	public void setSaved(boolean saved) {
		this.mIsSaved = saved;
	}

	public String getLink() {
		return mLink;
	}

	/**
	 * The link is always stored, but id changes only when the link yields a non-empty id;
	 * otherwise the previous id stays. The link must not be null, because Pattern.matcher throws
	 * on null.
	 */
	public void setLink(String link) {
		this.mLink = link;

		String tmpID = getIdFromLink(link);
		if (StringUtils.isNotEmpty(tmpID)) {
			this.id = tmpID;
		}
	}

	public String getLinkToExternalJobOffer() {
		return mLinkToExternalJobOffer;
	}

	public void setLinkToExternalJobOffer(final String linkToExternalJobOffer) {
		mLinkToExternalJobOffer = linkToExternalJobOffer;
	}

	public ArrayList<UserBean> getPeopleHelp() {
		return mPeopleHelp;
	}

	public void addPeopleHelp(ArrayList<UserBean> userBeans) {
		this.mPeopleHelp.addAll(userBeans);
	}

	/**
	 * Returns "" when there is no match. find() looks anywhere in the string, so the first
	 * occurrence wins, and because the group allows zero characters "jobOfferId=&" also gives "".
	 */
	public static String getIdFromLink(final String link) {
		String jobOfferId = "";

		final Matcher matcher = JOB_OFFER_PATTERN.matcher(link);

		if (matcher.find()) {
			jobOfferId = matcher.group(1);
		}

		return jobOfferId;
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		mName = in.readString();
		// The id goes right after the name, matching the order in writeToParcel.
		id = in.readString();
		mCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
		// readTypedList fills the existing location list using LocationBean.CREATOR.
		in.readTypedList(mLocationBeans, LocationBean.CREATOR);
		mContractType = in.readString();
		mSalary = in.readString();
		mDescription = in.readString();
		mStudyLevel = in.readString();
		mExpLevel = in.readString();
		// The dates travel as millis, 0 for no date.
		mStartDate = DateUtils.getInstance().createDateByMillis(in.readLong());
		mEndDate = DateUtils.getInstance().createDateByMillis(in.readLong());
		mRecruiter = in.readParcelable(UserBean.class.getClassLoader());

		// Both flags travel as ints, and only 1 reads back as true.
		mIsApplied = in.readInt() == 1;
		mIsSaved = in.readInt() == 1;

		mLink = in.readString();
		mLinkToExternalJobOffer = in.readString();

		// The people list is the last entry, matching writeToParcel.
		in.readTypedList(mPeopleHelp, UserBean.CREATOR);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mName);
		dest.writeString(id);
		// The caller's flags are passed through to the nested company and recruiter beans.
		dest.writeParcelable(mCompanyBean, flags);
		dest.writeTypedList(mLocationBeans);
		dest.writeString(mContractType);
		dest.writeString(mSalary);
		dest.writeString(mDescription);
		dest.writeString(mStudyLevel);
		dest.writeString(mExpLevel);
		// A missing date is written as 0, the value the read side treats as no date.
		dest.writeLong(mStartDate != null ? mStartDate.getTimeInMillis() : 0);
		dest.writeLong(mEndDate != null ? mEndDate.getTimeInMillis() : 0);
		dest.writeParcelable(mRecruiter, flags);
		dest.writeInt((mIsApplied ? 1 : 0));
		dest.writeInt((mIsSaved ? 1 : 0));
		dest.writeString(mLink);
		dest.writeString(mLinkToExternalJobOffer);
		dest.writeTypedList(mPeopleHelp);
	}

	@Override
	public String toString() {
		// Prints only the name, id, company, contract type, salary, description and dates; the
		// recruiter, flags, links and user lists are left out.
		return "JobOfferBean [mName=" + mName + ", id=" + id + ", mCompanyBean="
				+ mCompanyBean + ", locationBean=" + ", mContractType=" + mContractType
				+ ", mSalary=" + mSalary + ", mDescription=" + mDescription + ", mStartDate="
				+ mStartDate + ", mEndDate=" + mEndDate + "]";
	}

	public static final Parcelable.Creator<JobOfferBean> CREATOR = new Parcelable.Creator<JobOfferBean>() {
		@Override
		public JobOfferBean createFromParcel(final Parcel source) {
			return new JobOfferBean(source);
		}

		@Override
		public JobOfferBean[] newArray(final int size) {
			return new JobOfferBean[size];
		}
	};
}
