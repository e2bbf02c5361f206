package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the applicant and offered face-to-face entries of the current user; either entry may be
 * null.
 */
public class DashboardFaceToFaceBean implements Parcelable {

	public static final Parcelable.Creator<DashboardFaceToFaceBean> CREATOR = new Parcelable.Creator<DashboardFaceToFaceBean>() {
		@Override
		public DashboardFaceToFaceBean createFromParcel( Parcel in ) {
			return new DashboardFaceToFaceBean( in );
		}

		@Override
		public DashboardFaceToFaceBean[] newArray( int size ) {
			return new DashboardFaceToFaceBean[size];
		}
	};

	public DashboardFaceToFaceBean(){ }
	
    public DashboardFaceToFaceBean( Parcel in ) {
		readFromParcel(in);
	}
    
    // ================================================================================================
    // FIELDS
    // ================================================================================================
    
    /**
     * f2f applicate status of the current user
     */
    private FaceToFaceBean applicatedProfession;
    
    /**
     * f2f offered status of the current user
     */
    private FaceToFaceBean offeredProfession;

    /**
     * @return f2f applicate status of the current user
     */
	public FaceToFaceBean getApplicatedProfession() {
		return applicatedProfession;
	}

	/**
     * @param applicatedProfession f2f applicate status of the current user
     */
	public void setApplicatedProfession( FaceToFaceBean applicatedProfession ) {
		this.applicatedProfession = applicatedProfession;
	}

	/**
     * @return f2f offered status of the current user
     */
	public FaceToFaceBean getOfferedProfession() {
		return offeredProfession;
	}

	/**
     * @param offeredProfession f2f offered status of the current user
     */
	public void setOfferedProfession( FaceToFaceBean offeredProfession ) {
		this.offeredProfession = offeredProfession;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		// Written as applicatedProfession first, then offeredProfession; readFromParcel depends on
		// this order.
		dest.writeParcelable( this.applicatedProfession, flags );
		dest.writeParcelable( this.offeredProfession, flags );
	}
	
	/**
	 * Mirrors writeToParcel: reading the two entries in the other order would swap them.
	 */
	public void readFromParcel( Parcel in ){
		this.applicatedProfession = in.readParcelable( FaceToFaceBean.class.getClassLoader() );
		this.offeredProfession =in.readParcelable( FaceToFaceBean.class.getClassLoader() );
	}
}
