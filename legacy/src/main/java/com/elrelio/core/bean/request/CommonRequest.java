/*
 * Base for paged results: it holds a Paging object and parcels it first, and subclasses extend the
 * parcel by calling super before writing or reading their own fields.
 */
package com.elrelio.core.bean.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Represents generic paged data
 */
public class CommonRequest implements Parcelable{
	
	public static final Parcelable.Creator< CommonRequest > CREATOR = new Parcelable.Creator< CommonRequest >() {

		@Override
		public CommonRequest createFromParcel( Parcel in ) {
			return new CommonRequest( in );
		}

		@Override
		public CommonRequest[] newArray( int size ) {
			return new CommonRequest[size];
		}

	};

	protected Paging paging;

	public CommonRequest( Parcel in ) {
		readFromParcel( in );
	}
	
	public CommonRequest(){
		
	}

	/**
	 * True only when paging exists and its next value is not empty. TextUtils.isEmpty treats null
	 * and empty alike, so either one ends pagination.
	 */
	public boolean hasMoreData() {
		return paging != null && !TextUtils.isEmpty( paging.getNext() );
	}

	public Paging getPaging() {
		return paging;
	}

	public void setPaging( Paging paging ) {
		this.paging = paging;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeParcelable( paging, flags );
	}

	public void readFromParcel( Parcel in ) {
		// A null paging written by writeParcelable reads back as null, so hasMoreData stays false
		// after the round trip.
		paging = in.readParcelable( Paging.class.getClassLoader() );
	}

}
