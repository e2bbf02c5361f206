/*
 * Carries the two page cursors and lets Android pass them between components by writing them to a
 * Parcel and reading them back in the same order.
 */
package com.elrelio.core.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "paging" object of a paged answer: the cursors of the previous and next pages (empty when
 * there is none).
 */
public class Paging implements Parcelable {

	/**
	 * Android needs this creator to rebuild a Paging from a Parcel, and it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator< Paging > CREATOR = new Parcelable.Creator< Paging >() {

		@Override
		public Paging createFromParcel( Parcel in ) {
			return new Paging( in );
		}

		@Override
		public Paging[] newArray( int size ) {
			return new Paging[size];
		}

	};

	private String previous;
	private String next;

	public Paging() {
	}

	/**
	 * Reads previous, then next, the order writeToParcel writes them; changing either side alone
	 * swaps the cursors.
	 */
	public Paging( Parcel in ) {
		previous = in.readString();
		next = in.readString();
	}

	public String getPrevious() {
		return previous;
	}

	public void setPrevious( String previous ) {
		this.previous = previous;
	}

	public String getNext() {
		return next;
	}

	public void setNext( String next ) {
		this.next = next;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString( previous );
		dest.writeString( next );
	}

}
