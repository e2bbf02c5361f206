/*
 * Holds one place as plain strings, from city and zipcode to timezone, coordinates and address,
 * and passes it between Android components as a Parcelable. The setters store values without
 * checking them. getLatLng parses the coordinate strings on each call, and getAddressDisplay,
 * getAddressFull and toString build text from whichever fields are non-empty. writeToParcel and
 * readFromParcel share one field order, which CREATOR relies on through the Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.elrelio.core.util.common.StringUtils;

public class LocationBean implements Parcelable {

	private String mCity;
	private String mZipcode;
	private String mCountry;
	private String mCountryCode;
	private String mArea;
	private String mTimezone;
	private String mLatitude;
	private String mLongitude;
	private String mAddress;

	public LocationBean(String mCity) {
		super();
		this.mCity = mCity;
	}
	
	public LocationBean() {
		super();
	}

	public LocationBean(Parcel source) {
		readFromParcel(source);
	}

	public String getCity() {
		return mCity;
	}

	public void setCity(String mCity) {
		this.mCity = mCity;
	}

	public String getZipcode() {
		return mZipcode;
	}

	public void setZipcode(String mZipcode) {
		this.mZipcode = mZipcode;
	}

	public String getCountry() {
		return mCountry;
	}

	public void setCountry(String mCountry) {
		this.mCountry = mCountry;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(String mCountryCode) {
		this.mCountryCode = mCountryCode;
	}

	public String getArea() {
		return mArea;
	}

	public void setArea(String mArea) {
		this.mArea = mArea;
	}

	public String getTimezone() {
		return mTimezone;
	}

	public void setTimezone(String mTimezone) {
		this.mTimezone = mTimezone;
	}

	public String getLatitude() {
		return mLatitude;
	}

	public void setLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}

	public LatLng getLatLng() {
		LatLng latLng;
		try {
			// Parsing goes through Float, so precision is lost before widening to double, and a
			// null coordinate throws NullPointerException, which the catch below also handles.
			latLng = new LatLng(Float.valueOf(mLatitude), Float.valueOf(mLongitude));
		} catch (NumberFormatException | NullPointerException e) {
			// Any parse failure falls back to (0, 0), so callers cannot tell a missing or
			// malformed coordinate, such as a latitude of "abc", from a point really at zero
			// latitude and longitude.
			latLng = new LatLng(0, 0);
		}
		return latLng;
	}
	
	public String getLongitude() {
		return mLongitude;
	}

	public void setLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A field added here must be read at the same position in readFromParcel, or every later
		// field is read into the wrong member.
		dest.writeString(mCity);
		dest.writeString(mZipcode);
		dest.writeString(mCountry);
		dest.writeString(mCountryCode);
		dest.writeString(mArea);
		dest.writeString(mTimezone);
		dest.writeString(mLatitude);
		dest.writeString(mLongitude);
		dest.writeString(mAddress);
	}

	public void readFromParcel(Parcel in) {
		mCity = in.readString();
		mZipcode = in.readString();
		mCountry = in.readString();
		mCountryCode = in.readString();
		mArea = in.readString();
		mTimezone = in.readString();
		mLatitude = in.readString();
		mLongitude = in.readString();
		mAddress = in.readString();
	}

	public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {

		@Override
		public LocationBean createFromParcel(Parcel in) {
			return new LocationBean(in);
		}

		@Override
		public LocationBean[] newArray(int size) {
			return new LocationBean[size];
		}
	};

	public void setAddress(String addr) {
		this.mAddress = addr;		
	}
	
	public String getAddress() {
		return this.mAddress;		
	}
	
	public String getAddressDisplay() {
		// After the empty-address case, a city that already appears in the address is not
		// repeated, and the address is returned alone. The null check keeps String.contains from
		// throwing. An empty city counts as contained, so it also returns the bare address.
		if (StringUtils.isEmpty(mAddress)) return "";
		else if(mCity != null && mAddress.contains(mCity)) return mAddress;
		else {
			// Otherwise zipcode and city are appended: address "5 Main St", zipcode "1000" and
			// city "Town" give "5 Main St, 1000, Town". With both empty, the result ends in ", ".
			return mAddress + ", " 
					+ (!StringUtils.isEmpty(mZipcode) ? mZipcode + ", " : "") 
					+ (!StringUtils.isEmpty(mCity) ? mCity : "");	
		}
	}
	
	public String getAddressFull() {
		// Same pattern, with the country added after a space. Without an address it falls back to
		// "latitude,longitude", which prints "null,null" when neither coordinate is set.
		if (!StringUtils.isEmpty(mAddress))
			return mAddress + ", " 
				+ (!StringUtils.isEmpty(mZipcode) ? mZipcode + ", " : "")
				+ (!StringUtils.isEmpty(mCity) ? mCity : "") + " "
				+ (!StringUtils.isEmpty(mCountry) ? mCountry : "");
		else return mLatitude + "," +  mLongitude;
	}

	@Override
	public String toString() {
		// Empty fields still keep their separating spaces, so a bean with only city "Town" yields
		// "Town" followed by three spaces.
		return (!StringUtils.isEmpty(mCity) ? mCity : "") + " "
				+ (!StringUtils.isEmpty(mZipcode) ? mZipcode : "") + " "
				+ (!StringUtils.isEmpty(mCountry) ? mCountry : "") + " "
				+ (!StringUtils.isEmpty(mArea) ? mArea : "");		
	}
	
}
