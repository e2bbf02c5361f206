/*
 * Holds a flat set of subscription settings for a face-to-face entry: a message, a position, two
 * boost flags, four string identifiers, a city, a salary and an anonymity flag. These fields are
 * parcelled after BaseBean's, and readFromParcel reads them in exactly the order writeToParcel
 * emits them.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.bean.BaseBean;

public class FaceToFaceSubscriptionBean extends BaseBean implements Parcelable {
	
	public static final Parcelable.Creator<FaceToFaceSubscriptionBean> CREATOR = new Parcelable.Creator<FaceToFaceSubscriptionBean>() {
		@Override
		public FaceToFaceSubscriptionBean createFromParcel( Parcel in ) {
			return new FaceToFaceSubscriptionBean( in );
		}

		@Override
		public FaceToFaceSubscriptionBean[] newArray( int size ) {
			return new FaceToFaceSubscriptionBean[size];
		}
	};
	
	// ================================================================================================
    // FIELDS
    // ================================================================================================
	private String message;
	/**
	 * Plain int with no range check; it is 0 when the object is built with the no-argument
	 * constructor.
	 */
	private int position;
	private boolean isAutoBoostUsed;
	private boolean isOneTimeBoostUsed;
	/**
	 * The identifiers are kept as strings and parcelled with writeString, so null values come back
	 * as null after a round trip.
	 */
	private String experienceLevelId;
	private String countyId;
	private String contractTypeId;
	private String distanceId;
	private String city;
	/**
	 * Also a string, so its content stays exactly as supplied; nothing here parses it.
	 */
	private String salary;
	private boolean isAnonymous;
	
	public FaceToFaceSubscriptionBean(){
		
	}

	public FaceToFaceSubscriptionBean( Parcel in ) {
		readFromParcel( in );
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage( String message ) {
		this.message = message;
	}
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition( int position ) {
		this.position = position;
	}
	
	public boolean isAutoBoostUsed() {
		return isAutoBoostUsed;
	}

	public void setAutoBoostUsed( boolean isAutoBoostUsed ) {
		this.isAutoBoostUsed = isAutoBoostUsed;
	}

	public boolean isOneTimeBoostUsed() {
		return isOneTimeBoostUsed;
	}

	public void setOneTimeBoostUsed( boolean isOneTimeBoostUsed ) {
		this.isOneTimeBoostUsed = isOneTimeBoostUsed;
	}

	public String getExperienceLevelId() {
		return experienceLevelId;
	}

	public void setExperienceLevelId( String experienceLevelId ) {
		this.experienceLevelId = experienceLevelId;
	}

	public String getCountyId() {	
		return countyId;
	}

	public void setCountyId( String countyId ) {
		this.countyId = countyId;
	}

	public String getContractTypeId() {
		return contractTypeId;
	}

	public void setContractTypeId( String contractTypeId ) {
		this.contractTypeId = contractTypeId;
	}
	
	public String getDistanceId() {
		return distanceId;
	}



	public void setDistanceId( String distanceId ) {
		this.distanceId = distanceId;
	}



	public String getCity() {
		return city;
	}

	public void setCity( String city ) {
		this.city = city;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary( String salary ) {
		this.salary = salary;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public void setAnonymous( boolean isAnonymous ) {
		this.isAnonymous = isAnonymous;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		// BaseBean's fields come first. readFromParcel also calls super first, so the parent owns
		// the leading part of the parcel.
		super.writeToParcel( dest, flags );
		dest.writeString( this.message );
		dest.writeInt( this.position );
		// Each boolean becomes 1 or 0, and readFromParcel maps only 1 back to true.
		dest.writeInt( this.isAutoBoostUsed ? 1: 0 );
		dest.writeInt( this.isOneTimeBoostUsed ? 1: 0 );
		dest.writeString( this.experienceLevelId );
		dest.writeString( this.countyId );
		dest.writeString( this.contractTypeId );
		dest.writeString( this.distanceId );
		dest.writeString( this.city );
		dest.writeString( this.salary );
		// isAnonymous is last in both methods. A new field must be appended at the same place in
		// writeToParcel and readFromParcel.
		dest.writeInt( this.isAnonymous ? 1: 0 );
	}

	@Override
	public void readFromParcel( Parcel in ) {
		super.readFromParcel( in );
		// Reads mirror the writes: message, position, two boost flags, four identifiers, city,
		// salary, anonymity. Reading a string where an int was written would shift every later
		// field.
		this.message = in.readString();
		this.position = in.readInt();
		this.isAutoBoostUsed = in.readInt() == 1;
		this.isOneTimeBoostUsed = in.readInt() == 1;
		this.experienceLevelId = in.readString();
		this.countyId = in.readString();
		this.contractTypeId = in.readString();
		this.distanceId = in.readString();
		this.city = in.readString();
		this.salary = in.readString();
		this.isAnonymous = in.readInt() == 1;
	}

}
