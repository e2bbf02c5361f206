/*
 * Holds a page of FaceToFaceBean items plus a count, built on CommonRequest's paging. Its only
 * constructor reads from a Parcel. The parcel holds the paging first, then the count, then the
 * typed list, and readFromParcel must mirror writeToParcel step for step.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.bean.request.CommonRequest;

import java.util.ArrayList;

public class F2FList extends CommonRequest {
	
	/**
	 * Declared here so that readParcelable, which looks up CREATOR on the concrete class, produces
	 * an F2FList rather than a plain CommonRequest through the inherited field.
	 */
	public static final Parcelable.Creator<F2FList> CREATOR = new Parcelable.Creator<F2FList>() {

		@Override
		public F2FList createFromParcel( Parcel in ) {
            return new F2FList(in);
        }

        @Override
        public F2FList[] newArray( int size ) {
            return new F2FList[size];
        }
	};
	
	// ================================================================================================
    // FIELDS
    // ================================================================================================
	
	private ArrayList<FaceToFaceBean> data = new ArrayList<FaceToFaceBean>();
	/**
	 * Stored and parcelled independently of data; nothing here keeps it equal to data.size().
	 */
	private int count;
	
	public static final String EXTRA_F2F_LIST = "extra_f2f_list";

	// ================================================================================================
    // CONSTRUCTOR
    // ================================================================================================	
	
	public F2FList( Parcel in ){
        readFromParcel( in );
    }	
    
    // ================================================================================================
    // GETTER/SETTER
    // ================================================================================================	

	public ArrayList< FaceToFaceBean > getData() {
		return data;
	}

	public void setData( ArrayList< FaceToFaceBean > data ) {
		this.data = data;
	}

	public int getCount() {
		return count;
	}

	public void setCount( int count ) {
		this.count = count;
	}
	
	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		dest.writeInt( this.count );
		// Written after count because readFromParcel reads the int before the typed list;
		// writeTypedList records the list size and then each item through its own writeToParcel.
		dest.writeTypedList( data );
	}

	@Override
	public void readFromParcel( Parcel in ) {
		super.readFromParcel( in );
		this.count = in.readInt();
		// readTypedList fills the data list in place. It relies on the field initialiser, which
		// runs before the Parcel constructor calls this method.
		in.readTypedList( this.data, FaceToFaceBean.CREATOR );
	}
}
