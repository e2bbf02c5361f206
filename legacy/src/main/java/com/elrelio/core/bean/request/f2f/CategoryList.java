/*
 * Pairs a list of CategoryBean with the selected category id and parcels both. The id is written
 * first, then the typed list, which is rebuilt through CategoryBean.CREATOR.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The face-to-face categories (departments) of the welcome screen, with the one selected for
 * the member.
 */
public class CategoryList implements Parcelable {

	public static final Parcelable.Creator<CategoryList> CREATOR = new Parcelable.Creator<CategoryList>() {

		@Override
		public CategoryList createFromParcel( Parcel in ) {
			return new CategoryList(in);
		}

		@Override
		public CategoryList[] newArray( int size ) {
			return new CategoryList[size];
		}
	};

	/**
	 * Stored as an id string; nothing here checks that it matches an entry of data.
	 */
	private String selectedCategoryId;
	/**
	 * Starts empty so a new list returns an empty list rather than null from getData; setData can
	 * still store null.
	 */
	private ArrayList<CategoryBean> data = new ArrayList<CategoryBean>();

	public CategoryList() {
	}

	public CategoryList( Parcel in ) {
		selectedCategoryId = in.readString();
		// A fresh list is created for readTypedList to fill in parcel order.
		data = new ArrayList<CategoryBean>();
		in.readTypedList( data, CategoryBean.CREATOR );
	}

	public String getSelectedCategoryId() {
		return selectedCategoryId;
	}

	public void setSelectedCategoryId( String selectedCategoryId ) {
		this.selectedCategoryId = selectedCategoryId;
	}

	public ArrayList<CategoryBean> getData() {
		return data;
	}

	public void setData( ArrayList<CategoryBean> data ) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString( selectedCategoryId );
		// Must stay in step with the Parcel constructor, which reads the id and then the list.
		dest.writeTypedList( data );
	}
}
