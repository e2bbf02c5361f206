/*
 * Collects counters and lists of users, companies, job offers, skills and updates into one
 * Parcelable. Every list field is initialised inline, so both constructors start with empty,
 * non-null lists. The Parcel constructor then calls readFromParcel, which refills those same list
 * objects in place with readTypedList. writeToParcel and readFromParcel share one fixed order: ten
 * ints, fifteen typed lists, the two CountTypeBean values, a boolean as an int, then the
 * FeaturePushBean. The class implements Parcelable directly, so no superclass data precedes its
 * own.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DashBoardBean implements Parcelable {

    /**
     * Five days in milliseconds: 5 × 24 × 60 × 60 × 1000 = 432,000,000, which fits in an int. The
     * same formula for 25 days gives 2,160,000,000, past the int limit of 2,147,483,647, so longer
     * spans would overflow.
     */
    public static final int CAREER_UPDATE_TIMEOUT = 5 * 24 * 60 * 60 * 1000; // 5 jours

	public static final String EXTRA_DASHBOARD_BEAN = "extra_dashboard_bean";

	/**
	 * createFromParcel goes through the Parcel constructor, whose inline list initialisers run
	 * before readFromParcel and give readTypedList non-null lists to fill.
	 */
	public static final Parcelable.Creator<DashBoardBean> CREATOR = new Parcelable.Creator<DashBoardBean>() {
		@Override
		public DashBoardBean createFromParcel(final Parcel source) {
			return new DashBoardBean( source );
		}

		@Override
		public DashBoardBean[] newArray(final int size) {
			return new DashBoardBean[size];
		}
	};

	private int messageCount;

	private int recruiterMessageCount;

	private int pendingRequestsCount;

	private int skillsCount;

	private int visitsCount;

	private int visitsEvolution;

	private int visitsTotalCount;

	private int savedJobOffersCount;

	private int savedJobSearchesCount;

	private int suggestedSkillsCount;

	/**
	 * Inline initialisation keeps this and the other lists non-null for both constructors. A
	 * setter can still replace a list with the caller's instance, which writeToParcel then writes
	 * as is.
	 */
	private ArrayList<UserBean> potentialContacts = new ArrayList<UserBean>();

	private ArrayList<UserBean> recentContacts = new ArrayList<UserBean>();

	private ArrayList<UserBean> recentVisits = new ArrayList<UserBean>();

	private ArrayList<JobOfferBean> jobsYouMayWant = new ArrayList<JobOfferBean>();

	private ArrayList<CompanyBean> companyYouMayWant = new ArrayList<CompanyBean>();

	private ArrayList<SkillBean> suggestedSkills = new ArrayList<SkillBean>();

	private ArrayList<NewsBean> smartnews = new ArrayList<NewsBean>();

	private ArrayList<CareerUpdateBean> careerUpdates = new ArrayList<CareerUpdateBean>();
	
	private ArrayList<NewsBean> otherNetworkUpdate = new ArrayList<NewsBean>();

	/**
	 * Stays null until set, as do formerSchoolMates and featurePushBean; writeParcelable and
	 * readParcelable carry a null through the parcel.
	 */
	private CountTypeBean formerColleagues;

	private CountTypeBean formerSchoolMates;

	private ArrayList<FunFactBean> funFacts = new ArrayList<FunFactBean>();

    private ArrayList<StatusUpdateBean> statusUpdateBeans = new ArrayList<StatusUpdateBean>();

    /**
     * Les article shares et liked
     */
    private ArrayList<ArticleUpdateBean> articleUpdateBeans = new ArrayList<ArticleUpdateBean>();

    /**
     * Les skills
     */
    private ArrayList<SkillUpdateBean> skillUpdateBeans = new ArrayList<SkillUpdateBean>();
    
    /**
     * Les Company most hiring
     */
    private ArrayList<CompanyBean> hiringCompany = new ArrayList<CompanyBean>();
    
    /**
     * Les new connections
     */
    private ArrayList<NewsBean> newConnections = new ArrayList<NewsBean>();
    

	private boolean potentialContactsHasMoreData;

	private FeaturePushBean featurePushBean;

	/**
	 * Leaves every count at 0, the boolean false and the CountTypeBean and FeaturePushBean fields
	 * null, with lists from the field initialisers.
	 */
	public DashBoardBean(){ }

	public DashBoardBean(Parcel source) {
		readFromParcel(source);
	}

	public int getMessageCount() {
		return messageCount;
	}


	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}


	public int getRecruiterMessageCount() {
		return recruiterMessageCount;
	}


	public void setRecruiterMessageCount(int recruiterMessageCount) {
		this.recruiterMessageCount = recruiterMessageCount;
	}


	public int getPendingRequestsCount() {
		return pendingRequestsCount;
	}


	/**
	 * The parameter name differs, but the value is stored as pendingRequestsCount.
	 */
	public void setPendingRequestsCount(int friendsCount) {
		this.pendingRequestsCount = friendsCount;
	}


	public int getSkillsCount() {
		return skillsCount;
	}


	public void setSkillsCount(int skillsCount) {
		this.skillsCount = skillsCount;
	}


	public int getVisitsCount() {
		return visitsCount;
	}


	public void setVisitsCount(int visitsCount) {
		this.visitsCount = visitsCount;
	}


	public int getVisitsEvolution() {
		return visitsEvolution;
	}


	public void setVisitsEvolution(int visitsEvolution) {
		this.visitsEvolution = visitsEvolution;
	}


	public int getVisitsTotalCount() {
		return visitsTotalCount;
	}


	public void setVisitsTotalCount(int visitsTotalCount) {
		this.visitsTotalCount = visitsTotalCount;
	}


	public int getSavedJobOffersCount() {
		return savedJobOffersCount;
	}


	public void setSavedJobOffersCount(int savedJobOffersCount) {
		this.savedJobOffersCount = savedJobOffersCount;
	}


	public int getSavedJobSearchesCount() {
		return savedJobSearchesCount;
	}


	public void setSavedJobSearchesCount(int savedJobSearchesCount) {
		this.savedJobSearchesCount = savedJobSearchesCount;
	}


	public int getSuggestedSkillsCount() {
		return suggestedSkillsCount;
	}

	public void setSuggestedSkillsCount(int suggestedSkillsCount) {
		this.suggestedSkillsCount = suggestedSkillsCount;
	}

	/**
	 * Getters return the list object itself, not a copy, so changes made through it show up in the
	 * next writeToParcel.
	 */
	public ArrayList<UserBean> getPotentialContacts() {
		return potentialContacts;
	}


	public void setPotentialContacts(ArrayList<UserBean> potentialContacts) {
		this.potentialContacts = potentialContacts;
	}


	public ArrayList<UserBean> getRecentContacts() {
		return recentContacts;
	}


	public void setRecentContacts(ArrayList<UserBean> recentContacts) {
		this.recentContacts = recentContacts;
	}


	public ArrayList<UserBean> getRecentVisits() {
		return recentVisits;
	}


	public void setRecentVisits(ArrayList<UserBean> recentVisits) {
		this.recentVisits = recentVisits;
	}


	public ArrayList<JobOfferBean> getJobsYouMayWant() {
		return jobsYouMayWant;
	}


	public void setJobsYouMayWant(ArrayList<JobOfferBean> jobsYouMayWant) {
		this.jobsYouMayWant = jobsYouMayWant;
	}


	public CountTypeBean getFormerColleagues() {
		return formerColleagues;
	}


	public void setFormerColleagues(CountTypeBean formerColleagues) {
		this.formerColleagues = formerColleagues;
	}


	public CountTypeBean getFormerSchoolMates() {
		return formerSchoolMates;
	}


	public void setFormerSchoolMates(CountTypeBean formerSchoolMates) {
		this.formerSchoolMates = formerSchoolMates;
	}


	public ArrayList<CompanyBean> getCompanyYouMayWant() {
		return companyYouMayWant;
	}


	public void setCompanyYouMayWant(ArrayList<CompanyBean> companyYouMayWant) {
		this.companyYouMayWant = companyYouMayWant;
	}


	public ArrayList<FunFactBean> getFunFacts() {
		return funFacts;
	}

	
	public void setFunFacts(ArrayList<FunFactBean> funFactBeans) {
		funFacts = funFactBeans;
	}

	public ArrayList<SkillBean> getSuggestedSkills() {
		return suggestedSkills;
	}

	public void setSuggestedSkills(ArrayList<SkillBean> suggestedSkills) {
		this.suggestedSkills = suggestedSkills;
	}

	public ArrayList<NewsBean> getSmartnews() {
		return smartnews;
	}

	public void setSmartnews(ArrayList<NewsBean> smartnews) {
		this.smartnews = smartnews;
	}

    public ArrayList<CareerUpdateBean> getCareerUpdates() {
        return careerUpdates;
    }

    public void setCareerUpdates(ArrayList<CareerUpdateBean> careerUpdates) {
	    this.careerUpdates = careerUpdates;
    }

    public ArrayList<StatusUpdateBean> getStatusUpdates() {
        return statusUpdateBeans;
    }

    public void setStatusUpdates(ArrayList<StatusUpdateBean> statusUpdateBeans) {
        this.statusUpdateBeans = statusUpdateBeans;
    }

    public ArrayList<ArticleUpdateBean> getArticleUpdates() {
        return articleUpdateBeans;
    }

    public void setArticleUpdates(ArrayList<ArticleUpdateBean> articleUpdateBeans) {
        this.articleUpdateBeans = articleUpdateBeans;
    }

    public ArrayList<SkillUpdateBean> getSkillUpdates() {
        return skillUpdateBeans;
    }

    public void setSkillUpdates(ArrayList<SkillUpdateBean> skillUpdateBeans) {
        this.skillUpdateBeans = skillUpdateBeans;
    }

    public ArrayList<CompanyBean> getHiringCompany() {
        return hiringCompany;
    }

    public void setHiringCompany(ArrayList<CompanyBean> hiringCompany) {
        this.hiringCompany = hiringCompany;
    }

	public ArrayList<NewsBean> getOtherNetworkUpdate() {
		return otherNetworkUpdate;
	}

	public void setOtherNetworkUpdate(ArrayList<NewsBean> otherNetworkUpdate) {
		this.otherNetworkUpdate = otherNetworkUpdate;
	}

	public boolean isPotentialContactsHasMoreData() {
		return potentialContactsHasMoreData;
	}

    public ArrayList<NewsBean> getNewConnections() {
        return newConnections;
    }

    public void setNewConnections(ArrayList<NewsBean> newConnections) {
        this.newConnections = newConnections;
    }

	public void setPotentialContactsHasMoreData( boolean hasMoreData){
		potentialContactsHasMoreData = hasMoreData;
	}

	public FeaturePushBean getFeaturePushBean() {
		return featurePushBean;
	}

	public void setFeaturePushBean( FeaturePushBean featurePushBean) {
		this.featurePushBean = featurePushBean;
	}



	/**
	 * Zero declares no file descriptors in the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The ten counters are written first. readFromParcel reads them back in the same order, so
		// reordering any line here needs the matching change there.
		out.writeInt( messageCount );
		out.writeInt( recruiterMessageCount );
		out.writeInt( pendingRequestsCount );
		out.writeInt( skillsCount );
		out.writeInt( visitsCount );
		out.writeInt( visitsEvolution );
		out.writeInt( visitsTotalCount );
		out.writeInt( savedJobOffersCount );
		out.writeInt( savedJobSearchesCount );
		out.writeInt(suggestedSkillsCount);
		// writeTypedList writes each list's size and then every element through its own
		// writeToParcel. The matching readTypedList must name that element type's CREATOR, so
		// element type and CREATOR must agree.
		out.writeTypedList( potentialContacts );
		out.writeTypedList( recentContacts );
		out.writeTypedList( recentVisits );
		out.writeTypedList( jobsYouMayWant );
		out.writeTypedList( companyYouMayWant );
		out.writeTypedList( suggestedSkills );
		out.writeTypedList( smartnews );
		out.writeTypedList( careerUpdates );
		out.writeTypedList( funFacts );
		out.writeTypedList( statusUpdateBeans );
		out.writeTypedList( articleUpdateBeans );
		out.writeTypedList( skillUpdateBeans );
		out.writeTypedList( hiringCompany );
		out.writeTypedList( otherNetworkUpdate );
		out.writeTypedList( newConnections );
		// The two CountTypeBean values and featurePushBean go through writeParcelable, which
		// records the class name so readParcelable can find the CREATOR through the given class
		// loader.
		out.writeParcelable( formerColleagues, flags );
		out.writeParcelable( formerSchoolMates, flags );
		// The flag is stored as 1 or 0; readFromParcel turns only 1 back into true.
		out.writeInt( potentialContactsHasMoreData ? 1 : 0 );
		out.writeParcelable( featurePushBean, flags );
	}

	

	/**
	 * Reads in exactly the order writeToParcel writes. No superclass data is read first, because
	 * the class implements Parcelable directly.
	 */
	public void readFromParcel(Parcel in) {
		messageCount = in.readInt();
		recruiterMessageCount = in.readInt();
		pendingRequestsCount = in.readInt();
		skillsCount = in.readInt();
		visitsCount = in.readInt();
		visitsEvolution = in.readInt();
		visitsTotalCount = in.readInt();
		savedJobOffersCount = in.readInt();
		savedJobSearchesCount = in.readInt();
		suggestedSkillsCount = in.readInt();
		// readTypedList fills the existing list object: entries at existing positions are
		// replaced, extra ones are added and surplus ones dropped, so the list ends with exactly
		// the parceled elements.
		in.readTypedList( potentialContacts, UserBean.CREATOR);
		in.readTypedList( recentContacts, UserBean.CREATOR );
		in.readTypedList( recentVisits, UserBean.CREATOR );
		in.readTypedList( jobsYouMayWant, JobOfferBean.CREATOR);
		// CompanyBean.CREATOR rebuilds each element through CompanyBean's own Parcel constructor,
		// so that class's field order has to hold too.
		in.readTypedList( companyYouMayWant, CompanyBean.CREATOR);
		in.readTypedList( suggestedSkills, SkillBean.CREATOR );
		in.readTypedList( smartnews, NewsBean.CREATOR );
		in.readTypedList( careerUpdates, CareerUpdateBean.CREATOR );
		in.readTypedList( funFacts, FunFactBean.CREATOR );
		in.readTypedList( statusUpdateBeans, StatusUpdateBean.CREATOR );
		in.readTypedList( articleUpdateBeans, ArticleUpdateBean.CREATOR );
		in.readTypedList( skillUpdateBeans, SkillUpdateBean.CREATOR );
		in.readTypedList( hiringCompany, CompanyBean.CREATOR );
		in.readTypedList( otherNetworkUpdate, NewsBean.CREATOR );
		in.readTypedList( newConnections, NewsBean.CREATOR );
		// The CountTypeBean class loader is passed so readParcelable can resolve the class name
		// written by writeParcelable.
		formerColleagues = in.readParcelable( CountTypeBean.class.getClassLoader() );
		formerSchoolMates = in.readParcelable( CountTypeBean.class.getClassLoader() );
		potentialContactsHasMoreData = in.readInt() == 1;
		featurePushBean = in.readParcelable( FeaturePushBean.class.getClassLoader() );
	}
}
