/*
 * Holds visit statistics on top of the fields inherited from UserBean: a total count, a count
 * since the last call, an evolution value and a list of VisitBean entries. The object moves
 * between Android components as a Parcelable. writeToParcel and readFromParcel first delegate to
 * UserBean and then handle these fields in one fixed order, so the two methods must always change
 * together.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisitsBean extends UserBean {
	
	/**
	 * Declared on this class because Parcel.readParcelable looks up CREATOR on the concrete class;
	 * without it, unparcelling would not rebuild a VisitsBean.
	 */
	public static final Parcelable.Creator<VisitsBean> CREATOR = new Parcelable.Creator<VisitsBean>() {

		@Override
		public VisitsBean createFromParcel(Parcel in) {
			return new VisitsBean( in );
		}
		
		@Override
		public VisitsBean[] newArray( int size ) {
			return new VisitsBean[size];
		}
	};
	
	// ================================================================================================
    // FIELDS
    // ================================================================================================
	
	private int totalCount;
	private int countSinceLastCall;
	/**
	 * Initialised here because readTypedList in readFromParcel fills this existing list in place.
	 * The initialiser runs before the Parcel constructor body calls readFromParcel, so the list is
	 * already non-null at that point.
	 */
	private ArrayList<VisitBean> visits = new ArrayList<VisitBean>();
	private int evolution;
	public static final String EXTRA_VISITS_BEAN = "extra_visits_ean";
	
	// ================================================================================================
    // CONSTRUCTOR
    // ================================================================================================
	
	public VisitsBean(){
		
	}
	
	public VisitsBean( Parcel in ){
		 readFromParcel(in);
	}
    
    // ================================================================================================
    // GETTER/SETTER
    // ================================================================================================

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getCountSinceLastCall() {
		return countSinceLastCall;
	}

	public void setCountSinceLastCall( int countSinceLastCall ) {
		this.countSinceLastCall = countSinceLastCall;
	}

	/**
	 * The wildcard type lets callers read the entries as BaseBean but not add to them through this
	 * reference. It returns the live field, not a copy.
	 */
	public ArrayList<? extends BaseBean> getVisits() {
		return visits;
	}

	public void setVisits( ArrayList<VisitBean> visits ) {
		this.visits = visits;
	}
	
	public int getEvolution() {
		return evolution;
	}

	public void setEvolution( int evolution ) {
		this.evolution = evolution;
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel( in );
		// The three ints are read after the parent's fields, in the exact order writeToParcel
		// wrote them; swapping any two would silently mix up the counts.
		this.totalCount = in.readInt();
		this.countSinceLastCall = in.readInt();
		this.evolution = in.readInt();
		in.readTypedList ( this.visits, VisitBean.CREATOR );
	}
	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		dest.writeInt( this.totalCount );
		dest.writeInt( this.countSinceLastCall );
		dest.writeInt( this.evolution );
		dest.writeTypedList( this.visits );
	}

	@Override
	public String toString() {
		return "VisitsBean [totalCount=" + totalCount + ", countSinceLastCall=" + countSinceLastCall
				+ ", visits=" + visits + "]";
	}
}
