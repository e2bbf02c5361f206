/*
 * Bundles three nested Parcelables, the minef2f and suggestionf2f lists and a category list, and
 * parcels them in that order. Its only constructor reads from a Parcel, so readFromParcel must
 * consume exactly what writeToParcel produced.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

public class WelcomeScreenBean implements Parcelable {

	public static final Parcelable.Creator<WelcomeScreenBean> CREATOR = new Parcelable.Creator<WelcomeScreenBean>() {
		@Override
		public WelcomeScreenBean createFromParcel( Parcel in ) {
			return new WelcomeScreenBean( in );
		}

		@Override
		public WelcomeScreenBean[] newArray( int size ) {
			return new WelcomeScreenBean[size];
		}
	};

	// ================================================================================================
	// FIELDS
	// ================================================================================================
	
	private F2FList minef2f;
	private F2FList suggestionf2f;
	private CategoryList categories;
	
	public F2FList getMinef2f() {
		return minef2f;
	}



	public void setMinef2f( F2FList minef2f ) {
		this.minef2f = minef2f;
	}



	public F2FList getSuggestionf2f() {
		return suggestionf2f;
	}



	public void setSuggestionf2f( F2FList suggestionf2f ) {
		this.suggestionf2f = suggestionf2f;
	}



	public CategoryList getCategories() {
		return categories;
	}



	public void setCategories( CategoryList categories ) {
		this.categories = categories;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		// Any of the three may be null: writeParcelable records that, and readParcelable returns
		// null for it.
		dest.writeParcelable( this.minef2f, flags );
		dest.writeParcelable( this.suggestionf2f, flags );
		dest.writeParcelable( this.categories, flags );
	}

	public void readFromParcel( Parcel in ) {
		// Both lists are read with F2FList's class loader. Reading in a different order from
		// writeToParcel would hand the category data to a list field.
		this.minef2f = in.readParcelable( F2FList.class.getClassLoader() );
		this.suggestionf2f = in.readParcelable( F2FList.class.getClassLoader() );
		this.categories = in.readParcelable( CategoryList.class.getClassLoader() );
	}
	
	public WelcomeScreenBean( Parcel in ){
		readFromParcel(in);
	}
}
