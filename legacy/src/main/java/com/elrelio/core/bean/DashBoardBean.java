/*
 * Gathers everything the dashboard shows: counters, lists of other beans, a few single nested
 * beans and a paging flag. It moves between components as a Parcelable. writeToParcel and
 * readFromParcel handle the same fields in the same order: ten ints, then seventeen typed lists,
 * then the two CountTypeBeans, the flag and two more nested beans. Every list field starts as an
 * empty ArrayList, and readFromParcel fills those existing lists in place. Because of this, the
 * Parcel constructor relies on the field initializers having run before it calls readFromParcel.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.bean.request.f2f.DashboardFaceToFaceBean;

import java.util.ArrayList;

/**
 * Bean class for the dashboard.
 */
public class DashBoardBean implements Parcelable {

	/**
	 * In milliseconds: 5 × 24 × 3600 × 1000 = 432,000,000. It is not read within this class.
	 */
	public static final int CAREER_UPDATE_TIMEOUT = 432000000; // 5 days

	/**
	 * Key string declared for callers; nothing in this class uses it.
	 */
	public static final String EXTRA_DASHBOARD_BEAN = "extra_dashboard_bean";

	/**
	 * Builds each bean through the Parcel constructor, which delegates to readFromParcel.
	 */
	public static final Parcelable.Creator<DashBoardBean> CREATOR = new Parcelable.Creator<DashBoardBean>() {
		public DashBoardBean createFromParcel(final Parcel in) {
			return new DashBoardBean(in);
		}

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
	 * These lists must be non-null before readFromParcel runs, because readTypedList writes into
	 * the list it is given instead of creating one. Setters store the caller's list reference and
	 * getters return the live list, so changes through either are shared with this bean.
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
	private ArrayList<FunFactBean> funFacts = new ArrayList<FunFactBean>();
	private ArrayList<StatusUpdateBean> statusUpdateBeans = new ArrayList<StatusUpdateBean>();
	private ArrayList<ArticleUpdateBean> articleUpdateBeans = new ArrayList<ArticleUpdateBean>();
	private ArrayList<SkillUpdateBean> skillUpdateBeans = new ArrayList<SkillUpdateBean>();
	private ArrayList<CompanyBean> hiringCompany = new ArrayList<CompanyBean>();
	private ArrayList<NewsBean> newConnections = new ArrayList<NewsBean>();
	private ArrayList<SuggestedAppBean> suggestedAppBeans = new ArrayList<SuggestedAppBean>();
	private ArrayList<SuggestedVideoBean> suggestedVideoBeans = new ArrayList<SuggestedVideoBean>();

	/**
	 * May stay null; writeParcelable and readParcelable carry a null through the parcel as null.
	 */
	private CountTypeBean formerColleagues;
	private CountTypeBean formerSchoolMates;
	/**
	 * Sent as an int (1 or 0) in the parcel, not as a byte.
	 */
	private boolean potentialContactsHasMoreData;
	private FeaturePushBean featurePushBean;
	private DashboardFaceToFaceBean dashboardFaceToFaceBean;

	public DashBoardBean() {
		super();
	}

	/**
	 * Java runs the field initializers before this body, so all the list fields already exist when
	 * readFromParcel fills them.
	 */
	public DashBoardBean(final Parcel in) {
		readFromParcel(in);
	}

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(final int messageCount) {
		this.messageCount = messageCount;
	}

	public int getRecruiterMessageCount() {
		return recruiterMessageCount;
	}

	public void setRecruiterMessageCount(final int recruiterMessageCount) {
		this.recruiterMessageCount = recruiterMessageCount;
	}

	public int getPendingRequestsCount() {
		return pendingRequestsCount;
	}

	public void setPendingRequestsCount(final int pendingRequestsCount) {
		this.pendingRequestsCount = pendingRequestsCount;
	}

	public int getSkillsCount() {
		return skillsCount;
	}

	public void setSkillsCount(final int skillsCount) {
		this.skillsCount = skillsCount;
	}

	public int getVisitsCount() {
		return visitsCount;
	}

	public void setVisitsCount(final int visitsCount) {
		this.visitsCount = visitsCount;
	}

	public int getVisitsEvolution() {
		return visitsEvolution;
	}

	public void setVisitsEvolution(final int visitsEvolution) {
		this.visitsEvolution = visitsEvolution;
	}

	public int getVisitsTotalCount() {
		return visitsTotalCount;
	}

	public void setVisitsTotalCount(final int visitsTotalCount) {
		this.visitsTotalCount = visitsTotalCount;
	}

	public int getSavedJobOffersCount() {
		return savedJobOffersCount;
	}

	public void setSavedJobOffersCount(final int savedJobOffersCount) {
		this.savedJobOffersCount = savedJobOffersCount;
	}

	public int getSavedJobSearchesCount() {
		return savedJobSearchesCount;
	}

	public void setSavedJobSearchesCount(final int savedJobSearchesCount) {
		this.savedJobSearchesCount = savedJobSearchesCount;
	}

	public int getSuggestedSkillsCount() {
		return suggestedSkillsCount;
	}

	public void setSuggestedSkillsCount(final int suggestedSkillsCount) {
		this.suggestedSkillsCount = suggestedSkillsCount;
	}

	public ArrayList<UserBean> getPotentialContacts() {
		return potentialContacts;
	}

	public void setPotentialContacts(final ArrayList<UserBean> potentialContacts) {
		this.potentialContacts = potentialContacts;
	}

	public ArrayList<UserBean> getRecentContacts() {
		return recentContacts;
	}

	public void setRecentContacts(final ArrayList<UserBean> recentContacts) {
		this.recentContacts = recentContacts;
	}

	public ArrayList<UserBean> getRecentVisits() {
		return recentVisits;
	}

	public void setRecentVisits(final ArrayList<UserBean> recentVisits) {
		this.recentVisits = recentVisits;
	}

	public ArrayList<JobOfferBean> getJobsYouMayWant() {
		return jobsYouMayWant;
	}

	public void setJobsYouMayWant(final ArrayList<JobOfferBean> jobsYouMayWant) {
		this.jobsYouMayWant = jobsYouMayWant;
	}

	public CountTypeBean getFormerColleagues() {
		return formerColleagues;
	}

	public void setFormerColleagues(final CountTypeBean countTypeBean) {
		formerColleagues = countTypeBean;
	}

	public CountTypeBean getFormerSchoolMates() {
		return formerSchoolMates;
	}

	public void setFormerSchoolMates(final CountTypeBean countTypeBean) {
		formerSchoolMates = countTypeBean;
	}

	public ArrayList<CompanyBean> getCompanyYouMayWant() {
		return companyYouMayWant;
	}

	public void setCompanyYouMayWant(final ArrayList<CompanyBean> companyYouMayWant) {
		this.companyYouMayWant = companyYouMayWant;
	}

	public ArrayList<FunFactBean> getFunFacts() {
		return funFacts;
	}

	public void setFunFacts(final ArrayList<FunFactBean> funFactBeans) {
		funFacts = funFactBeans;
	}

	public ArrayList<SkillBean> getSuggestedSkills() {
		return suggestedSkills;
	}

	public void setSuggestedSkills(final ArrayList<SkillBean> suggestedSkills) {
		this.suggestedSkills = suggestedSkills;
	}

	public ArrayList<NewsBean> getSmartnews() {
		return smartnews;
	}

	public void setSmartnews(final ArrayList<NewsBean> smartnews) {
		this.smartnews = smartnews;
	}

	public ArrayList<CareerUpdateBean> getCareerUpdates() {
		return careerUpdates;
	}

	public void setCareerUpdates(final ArrayList<CareerUpdateBean> careerUpdates) {
		this.careerUpdates = careerUpdates;
	}

	public ArrayList<StatusUpdateBean> getStatusUpdates() {
		return statusUpdateBeans;
	}

	public void setStatusUpdates(final ArrayList<StatusUpdateBean> statusUpdateBeans) {
		this.statusUpdateBeans = statusUpdateBeans;
	}

	public ArrayList<ArticleUpdateBean> getArticleUpdates() {
		return articleUpdateBeans;
	}

	public void setArticleUpdates(final ArrayList<ArticleUpdateBean> articleUpdateBeans) {
		this.articleUpdateBeans = articleUpdateBeans;
	}

	public ArrayList<SkillUpdateBean> getSkillUpdates() {
		return skillUpdateBeans;
	}

	public void setSkillUpdates(final ArrayList<SkillUpdateBean> skillUpdateBeans) {
		this.skillUpdateBeans = skillUpdateBeans;
	}

	public ArrayList<CompanyBean> getHiringCompany() {
		return hiringCompany;
	}

	public void setHiringCompany(final ArrayList<CompanyBean> hiringCompany) {
		this.hiringCompany = hiringCompany;
	}

	public ArrayList<NewsBean> getOtherNetworkUpdate() {
		return otherNetworkUpdate;
	}

	public void setOtherNetworkUpdate(final ArrayList<NewsBean> otherNetworkUpdate) {
		this.otherNetworkUpdate = otherNetworkUpdate;
	}

	public boolean isPotentialContactsHasMoreData() {
		return potentialContactsHasMoreData;
	}

	public ArrayList<NewsBean> getNewConnections() {
		return newConnections;
	}

	public void setNewConnections(final ArrayList<NewsBean> newConnections) {
		this.newConnections = newConnections;
	}

	public void setPotentialContactsHasMoreData(final boolean potentialContactsHasMoreData) {
		this.potentialContactsHasMoreData = potentialContactsHasMoreData;
	}

	/**
	 * There is no matching setter, so this list can only be filled by readFromParcel or by adding
	 * to the list returned here.
	 */
	public ArrayList<SuggestedAppBean> getSuggestedAppBeans() { return suggestedAppBeans; }

	public ArrayList<SuggestedVideoBean> getSuggestedVideoBeans() {
		return suggestedVideoBeans;
	}

	public void setSuggestedAppBeans(final ArrayList<SuggestedAppBean> suggestedAppBeans) {
		this.suggestedAppBeans = suggestedAppBeans;
	}

	public FeaturePushBean getFeaturePushBean() {
		return featurePushBean;
	}

	public void setFeaturePushBean(final FeaturePushBean featurePushBean) {
		this.featurePushBean = featurePushBean;
	}

	public DashboardFaceToFaceBean getDashboardFaceToFaceBean() {
		return dashboardFaceToFaceBean;
	}

	public void setDashboardFaceToFaceBean(final DashboardFaceToFaceBean dashboardFaceToFaceBean) {
		this.dashboardFaceToFaceBean = dashboardFaceToFaceBean;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// No superclass data is written, since this class implements Parcelable directly. The
		// order of every write below must mirror readFromParcel step for step.
		dest.writeInt(messageCount);
		dest.writeInt(recruiterMessageCount);
		dest.writeInt(pendingRequestsCount);
		dest.writeInt(skillsCount);
		dest.writeInt(visitsCount);
		dest.writeInt(visitsEvolution);
		dest.writeInt(visitsTotalCount);
		dest.writeInt(savedJobOffersCount);
		dest.writeInt(savedJobSearchesCount);
		dest.writeInt(suggestedSkillsCount);
		// writeTypedList writes the size and then each element through its own writeToParcel, with
		// no class names, so each read must name the matching CREATOR. A null list is written as
		// size -1.
		dest.writeTypedList(potentialContacts);
		dest.writeTypedList(recentContacts);
		dest.writeTypedList(recentVisits);
		dest.writeTypedList(jobsYouMayWant);
		dest.writeTypedList(companyYouMayWant);
		dest.writeTypedList(suggestedSkills);
		dest.writeTypedList(smartnews);
		dest.writeTypedList(careerUpdates);
		dest.writeTypedList(funFacts);
		dest.writeTypedList(statusUpdateBeans);
		dest.writeTypedList(articleUpdateBeans);
		dest.writeTypedList(skillUpdateBeans);
		dest.writeTypedList(hiringCompany);
		dest.writeTypedList(otherNetworkUpdate);
		dest.writeTypedList(newConnections);
		dest.writeTypedList(suggestedAppBeans);
		dest.writeTypedList(suggestedVideoBeans);
		// writeParcelable writes the object's class name before its data, which is why the read
		// side supplies a class loader.
		dest.writeParcelable(formerColleagues, flags);
		dest.writeParcelable(formerSchoolMates, flags);
		// Encoded as 1 or 0; the read side treats only 1 as true.
		dest.writeInt(potentialContactsHasMoreData ? 1 : 0);
		dest.writeParcelable(featurePushBean, flags);
		dest.writeParcelable(dashboardFaceToFaceBean, flags);
	}

	/**
	 * Public, so it can also be called on an existing bean: the counters and single beans are
	 * overwritten and each list's contents are replaced in place.
	 */
	public void readFromParcel(final Parcel in) {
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
		// Fills the existing list; with a fresh empty list, a list written as null (size -1) reads
		// back empty rather than null.
		in.readTypedList(potentialContacts, UserBean.CREATOR);
		in.readTypedList(recentContacts, UserBean.CREATOR);
		in.readTypedList(recentVisits, UserBean.CREATOR);
		in.readTypedList(jobsYouMayWant, JobOfferBean.CREATOR);
		in.readTypedList(companyYouMayWant, CompanyBean.CREATOR);
		in.readTypedList(suggestedSkills, SkillBean.CREATOR);
		in.readTypedList(smartnews, NewsBean.CREATOR);
		in.readTypedList(careerUpdates, CareerUpdateBean.CREATOR);
		in.readTypedList(funFacts, FunFactBean.CREATOR);
		in.readTypedList(statusUpdateBeans, StatusUpdateBean.CREATOR);
		in.readTypedList(articleUpdateBeans, ArticleUpdateBean.CREATOR);
		in.readTypedList(skillUpdateBeans, SkillUpdateBean.CREATOR);
		in.readTypedList(hiringCompany, CompanyBean.CREATOR);
		in.readTypedList(otherNetworkUpdate, NewsBean.CREATOR);
		in.readTypedList(newConnections, NewsBean.CREATOR);
		in.readTypedList(suggestedAppBeans, SuggestedAppBean.CREATOR);
		in.readTypedList(suggestedVideoBeans, SuggestedVideoBean.CREATOR);
		// CountTypeBean's class loader lets readParcelable find the CREATOR for the class name
		// written by writeParcelable.
		formerColleagues = in.readParcelable(CountTypeBean.class.getClassLoader());
		formerSchoolMates = in.readParcelable(CountTypeBean.class.getClassLoader());
		// Matches the 1/0 encoding in writeToParcel, so any other int reads as false.
		potentialContactsHasMoreData = in.readInt() == 1;
		// Uses each nested class's own loader, like the CountTypeBean reads above.
		featurePushBean = in.readParcelable(FeaturePushBean.class.getClassLoader());
		dashboardFaceToFaceBean = in.readParcelable(DashboardFaceToFaceBean.class.getClassLoader());
	}

}
