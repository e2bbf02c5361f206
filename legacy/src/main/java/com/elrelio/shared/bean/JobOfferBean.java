/*
 * Models one job offer: name, company, locations, contract, salary, levels, dates, links,
 * recruiter, helpers and the applied and saved flags. It carries the offer between Android
 * components as a Parcelable. Dates are parsed from strings by DateUtils and parceled as epoch
 * millis. writeToParcel and readFromParcel walk the fields in one fixed order after BaseBean's
 * own, and subclasses such as HiringCompanyBean append their fields after that sequence. The class
 * also holds the advanced-search parameter names and values that JobSavedSearchBean reads from its
 * Bundle.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class JobOfferBean extends BaseBean {

    public static final String EXTRA_JOB_OFFER_BEAN = "extra_job_offer_bean";

    private String name;
    private CompanyBean companyBean;
    /**
     * Both lists start empty and have no setters. Callers add through addLocationBean or
     * addPeopleHelp, or change the live list that the getter returns, and readFromParcel fills
     * them in place.
     */
    private ArrayList< LocationBean > locationBeans = new ArrayList< LocationBean >();
    private String contractType;
    private String salary;
    private String description;
    private String studyLevel;
    private String expLevel;
    private Calendar startDate;
    private Calendar endDate;
    private boolean isApplied;
    private boolean isSaved;
    private String link;
    private String linkToExternalJobOffer;
    private UserBean recruiter;
    private ArrayList< UserBean > peopleHelp = new ArrayList< UserBean >();

    /**
     * Parameter names for an advanced job search. JobSavedSearchBean.bundleToJson looks up Bundle
     * entries under the company, keyword, contract type, county, category, level and country keys,
     * and uses the same names in its JSON.
     */
    public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_KEY = "sortOrder";
    public static final String JOB_ADVANCE_SEARCH_SORT_BY_KEY = "sortBy";
    public static final String JOB_ADVANCE_SEARCH_COMPANY_KEY = "companyName";
    public static final String JOB_ADVANCE_SEARCH_KEYWORD_KEY = "keywords";
    public static final String JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY = "contractTypeIDs";
    public static final String JOB_ADVANCE_SEARCH_COUNTY_KEY = "countyIDs";
    public static final String JOB_ADVANCE_SEARCH_COUNTRY_KEY = "country";
    public static final String JOB_ADVANCE_SEARCH_CATEGORY_KEY = "categoryIDs";
    public static final String JOB_ADVANCE_SEARCH_LEVEL_KEY = "experienceLevelIDs";

    /**
     * Values for the sortBy parameter.
     */
    public static final String JOB_ADVANCE_SEARCH_SORT_BY_START_DATE = "START_DATE";
    public static final String JOB_ADVANCE_SEARCH_SORT_BY_RELEVANCY = "RELEVANCY";

    /**
     * Values for the sortOrder parameter.
     */
    public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_ASC = "ASC";
    public static final String JOB_ADVANCE_SEARCH_SORT_ORDER_DESC = "DESC";


    public JobOfferBean() {
        super();
    }

    /**
     * CREATOR uses this constructor. Field initialisers run before readFromParcel, so both lists
     * exist and can be filled.
     */
    public JobOfferBean( Parcel in ) {
        super();
        readFromParcel( in );
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean( CompanyBean companyBean ) {
        this.companyBean = companyBean;
    }

    public ArrayList< LocationBean > getLocationBeans() {
        return locationBeans;
    }

    public void addLocationBean( LocationBean locationBean ) {
        this.locationBeans.add( locationBean );
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType( String contractType ) {
        this.contractType = contractType;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    /**
     * DateUtils.createDate turns the string into the stored Calendar; setEndDate does the same.
     */
    public void setStartDate( String startDate ) {
        this.startDate = DateUtils.getInstance().createDate( startDate );
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate( String endDate ) {
        this.endDate = DateUtils.getInstance().createDate( endDate );
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary( String salary ) {
        this.salary = salary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    public String getStudyLevel() {
        return studyLevel;
    }

    public void setStudyLevel( String studyLevel ) {
        this.studyLevel = studyLevel;
    }

    public String getExpLevel() {
        return expLevel;
    }

    public void setExpLevel( String expLevel ) {
        this.expLevel = expLevel;
    }

    public UserBean getRecruiter() {
        return recruiter;
    }

    public void setRecruiter( UserBean recruiter ) {
        this.recruiter = recruiter;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied( boolean isApplied ) {
        this.isApplied = isApplied;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved( boolean isSaved ) {
        this.isSaved = isSaved;
    }

    public String getLink() {
        return link;
    }

    public void setLink( String link ) {
        this.link = link;
    }

    public String getLinkToExternalJobOffer() {
        return linkToExternalJobOffer;
    }

    public void setLinkToExternalJobOffer( String linkToExternalJobOffer ) {
        this.linkToExternalJobOffer = linkToExternalJobOffer;
    }

    public ArrayList< UserBean > getPeopleHelp() {
        return peopleHelp;
    }

    /**
     * Appends rather than replaces; passing null makes addAll throw a NullPointerException.
     */
    public void addPeopleHelp( ArrayList< UserBean > userBeans ) {
        this.peopleHelp.addAll( userBeans );
    }

    @Override
    public void readFromParcel( Parcel in ) {
        super.readFromParcel( in );
        name = in.readString();
        // id is read right after name because writeToParcel writes it there.
        id = in.readString();
        // Nested beans are read through readParcelable with their own class loader; a null written
        // by writeParcelable comes back as null.
        companyBean = in.readParcelable( CompanyBean.class.getClassLoader() );
        in.readTypedList( locationBeans, LocationBean.CREATOR );
        contractType = in.readString();
        salary = in.readString();
        description = in.readString();
        studyLevel = in.readString();
        expLevel = in.readString();
        // The dates travel as millis, 0 for no date.
        startDate = DateUtils.getInstance().createDateByMillis( in.readLong() );
        endDate = DateUtils.getInstance().createDateByMillis( in.readLong() );
        recruiter = in.readParcelable( UserBean.class.getClassLoader() );
        // The flags travel as the ints 1 or 0.
        isApplied = ( in.readInt() == 1 );
        isSaved = ( in.readInt() == 1 );
        link = in.readString();
        linkToExternalJobOffer = in.readString();
        // This is the last field of this class; a subclass's readFromParcel continues reading from
        // this point.
        in.readTypedList( peopleHelp, UserBean.CREATOR );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Must mirror readFromParcel field for field. A field moved here shifts every later read,
        // which then returns the wrong field or fails.
        super.writeToParcel( dest, flags );
        dest.writeString( name );
        dest.writeString( id );
        dest.writeParcelable( companyBean, flags );
        dest.writeTypedList( locationBeans );
        dest.writeString( contractType );
        dest.writeString( salary );
        dest.writeString( description );
        dest.writeString( studyLevel );
        dest.writeString( expLevel );
        // A null date becomes 0, which readFromParcel passes to DateUtils.createDateByMillis.
        dest.writeLong( null != startDate ? startDate.getTimeInMillis() : 0 );
        dest.writeLong( null != endDate ? endDate.getTimeInMillis() : 0 );
        dest.writeParcelable( recruiter, flags );
        dest.writeInt( isApplied ? 1 : 0 );
        dest.writeInt( isSaved ? 1 : 0 );
        dest.writeString( link );
        dest.writeString( linkToExternalJobOffer );
        dest.writeTypedList( peopleHelp );
    }

    @Override
    public String toString() {
        // Shows only name, id, company, contract type, salary, description and the two dates; the
        // Calendars print through their own toString.
        return "JobOfferBean [name=" + name + ", id=" + id + ", companyBean=" + companyBean + ", locationBean="
                + "" + ", contractType=" + contractType + ", salary=" + salary + ", description=" + description
                + ", startDate=" + startDate + ", endDate=" + endDate + "]";
    }

    /**
     * Always builds a plain JobOfferBean; subclasses declare their own CREATOR to get their own
     * type back.
     */
    public static final Parcelable.Creator< JobOfferBean > CREATOR = new Parcelable.Creator< JobOfferBean >() {
        public JobOfferBean createFromParcel( Parcel in ) {
            return new JobOfferBean( in );
        }

        public JobOfferBean[] newArray( int size ) {
            return new JobOfferBean[ size ];
        }
    };

}
