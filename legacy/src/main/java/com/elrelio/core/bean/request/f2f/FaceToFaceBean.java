/*
 * Describes one face-to-face entry: applicant and recruiter flags, a label and SEO label,
 * applicant and recruiter counts, a category, subscription details and the applicant and recruiter
 * lists. It is parcelled after BaseBean's fields. writeToParcel and readFromParcel walk the same
 * sequence, which puts subscriptionDetails before applicants and recruiters, unlike the field
 * declarations. A new field must therefore be added at the same position in both methods.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.bean.BaseBean;

public class FaceToFaceBean extends BaseBean implements Parcelable{
	
	/**
	 * Declared on this class so that readParcelable, and readTypedList in F2FList, build
	 * FaceToFaceBean instances from parcelled data.
	 */
	public static final Parcelable.Creator<FaceToFaceBean> CREATOR = new Parcelable.Creator<FaceToFaceBean>() {

		@Override
		public FaceToFaceBean createFromParcel( Parcel in ) {
            return new FaceToFaceBean(in);
        }

        @Override
        public FaceToFaceBean[] newArray( int size ) {
            return new FaceToFaceBean[size];
        }
	};
	
	// ================================================================================================
    // FIELDS
    // ================================================================================================
	
	public static final String F2F_AUTOBOOST_7TIMES = "f2f_autoboost_7times";
	public static final String F2F_AUTOBOOST_1TIME = "f2f_autoboost_1time";
	public static final String F2F_BEAN_ID = "f2f_bean_id";
	public static final String F2F_BEAN_TITLE = "f2f_bean_title";
	public static final String F2F_BEAN_DEPARTMENT = "f2f_bean_department";
	public static final String EXTRA_F2F_BEAN = "extra_f2f_bean";
	
	/**
	 * Independent booleans, so both may be true at once; each is parcelled as an int.
	 */
	private boolean applicant;
	private boolean recruiter;
	private String label;
	/**
	 * Counts held separately from the applicants and recruiters lists; no code here derives one
	 * from the other.
	 */
	private int nbApplicant;
	private int nbRecruiter;
	private String seoLabel;
	private CategoryBean category;
	
	/**
	 * May be null: writeParcelable records null and readParcelable returns null, so a missing list
	 * survives the round trip.
	 */
	private ApplicantsRecruitersList applicants;
	private ApplicantsRecruitersList recruiters;
	
	private FaceToFaceSubscriptionBean subscriptionDetails;
	
	
	// ================================================================================================
    // CONSTRUCTOR
    // ================================================================================================	
	
	public FaceToFaceBean(){
		
	}

	public FaceToFaceBean( Parcel in ) {
		readFromParcel( in );
	}

	// ================================================================================================
    // GETTER/SETTER
    // ================================================================================================
	
	public boolean isApplicant() {
		return applicant;
	}

	public void setApplicant( boolean applicant ) {
		this.applicant = applicant;
	}

	public boolean isRecruiter() {
		return recruiter;
	}

	public void setRecruiter( boolean recruiter ) {
		this.recruiter = recruiter;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel( String label ) {
		this.label = label;
	}

	public int getNbApplicant() {	
		return nbApplicant;
	}

	public void setNbApplicant( int nbApplicant ) {
		this.nbApplicant = nbApplicant;
	}

	public int getNbRecruiter() {
		return nbRecruiter;
	}

	public void setNbRecruiter( int nbRecruiter ) {
		this.nbRecruiter = nbRecruiter;
	}

	public String getSeoLabel() {
		return seoLabel;
	}

	public void setSeoLabel( String seoLabel ) {
		this.seoLabel = seoLabel;
	}

	public CategoryBean getCategory() {
		return category;
	}

	public void setCategory( CategoryBean category ) {
		this.category = category;
	}
	
	public ApplicantsRecruitersList getApplicants() {
		return applicants;
	}

	public void setApplicants( ApplicantsRecruitersList applicants ) {
		this.applicants = applicants;
	}

	public ApplicantsRecruitersList getRecruiters() {
		return recruiters;
	}

	public void setRecruiters( ApplicantsRecruitersList recruiters ) {
		this.recruiters = recruiters;
	}
	
	public FaceToFaceSubscriptionBean getSubscriptionDetails() {
		return subscriptionDetails;
	}

	public void setSubscriptionDetails( FaceToFaceSubscriptionBean subscriptionDetails ) {
		this.subscriptionDetails = subscriptionDetails;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		// Booleans are stored with writeInt as 1 or 0, and readFromParcel turns them back by
		// comparing with 1.
		dest.writeInt( this.applicant ? 1 : 0 );
		dest.writeInt( this.recruiter ? 1 : 0 );
		dest.writeString( this.label );
		dest.writeInt( this.nbApplicant );
		dest.writeInt( this.nbRecruiter );
		dest.writeString( this.seoLabel );
		// Nested objects are written with their class name, so the reader needs a class loader
		// that can find CategoryBean and the other nested types.
		dest.writeParcelable( category, flags );
		dest.writeParcelable( this.subscriptionDetails, flags );
		dest.writeParcelable( this.applicants, flags );
		dest.writeParcelable( this.recruiters, flags );
	}

	@Override
	public void readFromParcel( Parcel in ) {
		super.readFromParcel( in );
		// Only exactly 1 maps to true. Because writeToParcel emits only 0 or 1, the value
		// round-trips: for example, recruiter true writes 1 and reads back true.
		this.applicant = in.readInt() == 1;
		this.recruiter = in.readInt() == 1;
		this.label = in.readString();
		this.nbApplicant = in.readInt();
		this.nbRecruiter = in.readInt();
		this.seoLabel = in.readString();
		// Each nested read uses the class loader of its declared type. The order category,
		// subscriptionDetails, applicants, recruiters must match writeToParcel, or later reads
		// would consume the wrong data.
		this.category = in.readParcelable( CategoryBean.class.getClassLoader() );
		this.subscriptionDetails = in.readParcelable( FaceToFaceSubscriptionBean.class.getClassLoader() );
		this.applicants = in.readParcelable( ApplicantsRecruitersList.class.getClassLoader() );
		this.recruiters = in.readParcelable( ApplicantsRecruitersList.class.getClassLoader() );
	}
}
