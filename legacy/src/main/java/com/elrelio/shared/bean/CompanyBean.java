/*
 * Holds a company's profile data on top of the inherited user data and moves it between Android
 * components as a Parcelable. The Parcel constructor first runs the no-argument constructor to set
 * defaults. readFromParcel then fills fields in exactly the order writeToParcel wrote them, each
 * after the superclass's own data. Only part of the state crosses a parcel: the news beans,
 * related companies and members are not written. After unparceling, those lists are the empty ones
 * from the default constructor and the news beans are null. Some getters format the stored value
 * instead of returning it raw.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class CompanyBean extends UserBean {

	public static final String EXTRA_COMPANY_BEAN = "extra_company_bean";

	/**
	 * Android calls createFromParcel when rebuilding a CompanyBean; it hands the parcel to the
	 * Parcel constructor, so the reading logic lives only in readFromParcel.
	 */
	public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator<CompanyBean>() {
		@Override
		public CompanyBean createFromParcel(final Parcel source) {
			return new CompanyBean( source );
		}

		@Override
		public CompanyBean[] newArray(final int size) {
			return new CompanyBean[size];
		}
	};

	private String description;

    private int size;
	
	private String workforce;
	
	private String industry;

	private String phone;

	private String website;
	
	private LocationBean location;

	private boolean hasPofile;

	private String logoUrl;

	private int mutualContacts;

	private int memberCount;

	private String twitterAccount;

	private boolean isFollowing;

	private int followerCount;

	private int averageAge;

	private int averageExperience;

	private int percentMen;

	private int percentWomen;

	private NewsBean newsBean;
	
	private NewsfeedBean livenewsBean;

	private AddContactState addContactState;
	
	private ArrayList<CompanyBean> relatedCompanies;
	
	private ArrayList<UserBean> members;
	
	private JobOfferBeans jobOffers;
	
	
	/**
	 * The -1 values are what a bean keeps for figures nobody set, so getPercentMen on a fresh bean
	 * gives "-1 %". The lists and the job offer holder start non-null so the add methods work
	 * right away.
	 */
	public CompanyBean(){
		logoUrl = "";
		followerCount = 0;
		averageAge = -1;
		averageExperience = -1;
		percentMen = -1;
		percentWomen = -1;
		addContactState = AddContactState.ASK;
		relatedCompanies = new ArrayList<CompanyBean>();
		members = new ArrayList<UserBean>();
		jobOffers = new JobOfferBeans();
	}
	

	public CompanyBean(Parcel source) {
		// Calling this() first means fields that readFromParcel does not touch, such as
		// relatedCompanies and members, keep their empty-list defaults instead of null.
		this();
		readFromParcel(source);
	}

    @Override
    public void readFromParcel(final Parcel dest) {
        // The superclass data comes first in the parcel, so this call must precede every read
        // below, mirroring writeToParcel.
        super.readFromParcel(dest);
        website = dest.readString();
        description = dest.readString();
        size = dest.readInt();
        workforce = dest.readString();
        industry = dest.readString();
        phone = dest.readString();
        location = dest.readParcelable( LocationBean.class.getClassLoader() );
        // Booleans travel as ints: writeToParcel stores 1 for true and 0 for false, and any other
        // value reads back as false.
        hasPofile = dest.readInt() == 1 ? true : false;
        logoUrl = dest.readString();
        mutualContacts = dest.readInt();
        twitterAccount = dest.readString();
		averageAge = dest.readInt();
		averageExperience = dest.readInt();
		percentMen = dest.readInt();
		percentWomen = dest.readInt();
		addContactState = dest.readParcelable( AddContactState.class.getClassLoader() );
		isFollowing = dest.readInt() == 1 ? true : false;
		followerCount = dest.readInt();
		memberCount = dest.readInt();
		// This replaces the JobOfferBeans created by the default constructor with whatever was
		// parceled.
		jobOffers = dest.readParcelable(JobOfferBeans.class.getClassLoader());
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
		// The order here is the parcel format. Adding, removing or moving a write needs the same
		// change in readFromParcel, or every later field reads the wrong bytes.
		super.writeToParcel(out, flags);
		out.writeString(website);
		out.writeString(description);
		out.writeInt(size);
		out.writeString(workforce);
		out.writeString(industry);
		out.writeString(phone);
		out.writeParcelable(location, flags);
		out.writeInt(hasPofile ? 1 : 0);
		out.writeString(logoUrl);
		out.writeInt(mutualContacts);
		out.writeString(twitterAccount);
		out.writeInt(averageAge);
		out.writeInt(averageExperience);
		out.writeInt(percentMen);
		out.writeInt(percentWomen);
		out.writeParcelable(addContactState, flags);
		out.writeInt(isFollowing ? 1 : 0);
		out.writeInt(followerCount);
		out.writeInt(memberCount);
		out.writeParcelable(jobOffers, flags);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getWorkforce() {
		return workforce;
	}

	public void setWorkforce(String workforce) {
		this.workforce = workforce;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Reads and writes this class's own location field, which writeToParcel parcels after the
	 * superclass data.
	 */
	@Override
	public LocationBean getLocation() {
		return location;
	}

	@Override
	public void setLocation(LocationBean locationBean) {
		location = locationBean;
	}

	public boolean isHasPofile() {
		return hasPofile;
	}

	public void setHasPofile(boolean hasPofile) {
		this.hasPofile = hasPofile;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public NewsBean getNewsBean() {
		return newsBean;
	}

	public void setNewsBean(NewsBean newsBean) {
		this.newsBean = newsBean;
	}

	public NewsfeedBean getLiveNewsBean() {
		return livenewsBean;
	}

	public void setLiveNewsBean(NewsfeedBean newsBean) {
		this.livenewsBean = newsBean;
	}	
	
	public ArrayList<CompanyBean> getRelatedCompanies() {
		return relatedCompanies;
	}


	public void setRelatedCompanies(ArrayList<CompanyBean> relatedCompanies) {
		this.relatedCompanies = relatedCompanies;
	}
	
	/**
	 * Appends to the current list object, so after setRelatedCompanies the bean lands in the
	 * caller's list instance.
	 */
	public void addRelatedCompanies(CompanyBean bean) {
		this.relatedCompanies.add(bean);
	}
	
	public int getAverageAge() {
		return averageAge;
	}


	public void setAverageAge(int averageAge) {
		this.averageAge = averageAge;
	}


	public int getAverageExperience() {
		return averageExperience;
	}


	public void setAverageExperience(int averageExperience) {
		this.averageExperience = averageExperience;
	}

	/**
	 * Returns text, not the stored int: 42 gives "42 %", and an unset value gives "-1 %".
	 */
	public String getPercentMen() {
		return percentMen + " %";
	}


	public void setPercentMen(int percentMen) {
		this.percentMen = percentMen;
	}


	/**
	 * Same formatting as getPercentMen, applied to percentWomen.
	 */
	public String getPercentWomen() {
		return percentWomen + " %";
	}


	public void setPercentWomen(int percentWomen) {
		this.percentWomen = percentWomen;
	}


	
	@Override
	public AddContactState getAddContactState() {
		return addContactState;
	}


	@Override
	public void setAddContactState(AddContactState addContactState) {
		this.addContactState = addContactState;
	}

	public boolean isFollowing() {
		return isFollowing;
	}


	public void setFollowing(boolean isFollowing) {
		this.isFollowing = isFollowing;
	}
	
	

	public int getFollowerCount() {
		return followerCount;
	}


	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}


	public int getMemberCount() {
		return memberCount;
	}


	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}


	public ArrayList<UserBean> getMembers() {
		return members;
	}


	public void setMembers(ArrayList<UserBean> members) {
		this.members = members;
	}
	
	public void addMember(UserBean member) {
		this.members.add(member);
	}


	public void setJobOfferBeans(JobOfferBeans jobOfferBeans) {
		this.jobOffers = jobOfferBeans;
	}

	public JobOfferBeans getJobOfferBeans() {
		return jobOffers;
	}

	/**
	 * Adds to the list returned by jobOffers.getJobOffers(), so the job offer holder must be
	 * non-null; the default constructor provides one.
	 */
	public void addJobOffers(ArrayList<JobOfferBean> joboffers) {
		this.jobOffers.getJobOffers().addAll(joboffers);
	}
	
	public void addJobOffer(JobOfferBean joboffer) {
		this.jobOffers.getJobOffers().add(joboffer);
	}
	
	/**
	 * Zero declares that no file descriptors are among the parceled contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

    @Override
    public int getMutualContacts() {
        return mutualContacts;
    }

    @Override
    public void setMutualContacts(final int mutualContacts) {
        this.mutualContacts = mutualContacts;
    }

	public String getTwitterAccount() {

		// Adds the "@" only on the way out: a stored "acme" comes back as "@acme", while a value
		// StringUtils.isEmpty reports as empty comes back as "". The stored and parceled value
		// stays without the prefix, and getTwitterAccountWithoutAt returns it as is.
		return StringUtils.isEmpty(twitterAccount) ? "" : "@" + twitterAccount;
	}

	public String getTwitterAccountWithoutAt() {
		return twitterAccount;
	}

	public void setTwitterAccount(String twitterAccount) {
		this.twitterAccount = twitterAccount;
	}

    @Override
    public String toString() {
        // The dump leaves out workforce and jobOffers, and prints relatedCompanies and members
        // through each element's own toString.
        return "CompanyBean [website=" + website + ", description="
                + description + ", size=" + size + ", "
                + "industry=" + industry + ", phone=" + phone + ", location=" + location
                + ", hasPofile=" + hasPofile + ", isFollowing=" + isFollowing + ", logoUrl=" + logoUrl + ", mutualContacts=" + mutualContacts
                + ", memberCount=" + memberCount + ", twitterAccount=" + twitterAccount + ", followerCount=" + followerCount +
                ", averageAge=" + averageAge + ", averageExperience=" + averageExperience + ", percentMen=" + percentMen +
				", percentWomen=" + percentWomen + ", newsBean=" + newsBean + ", livenewsBean=" + livenewsBean + ", addContactState=" + addContactState +
				", relatedCompanies=" + relatedCompanies + ", members=" + members + "]";
    }
	
	
}
