/*
 * Holds three place strings and writes them to a Parcel as city, county, country, the same order
 * readFromParcel reads them.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place as the face-to-face and company answers give it: city, county and country.
 */
public class LocationBean implements Parcelable {

	private String city;
	private String county;
	private String country;

	public LocationBean() {
	}

	public LocationBean(Parcel in) {
		// Delegates to readFromParcel so the order is defined once.
		readFromParcel(in);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(city);
		dest.writeString(county);
		dest.writeString(country);
	}

	/**
	 * Public, so it can also refill an existing instance from a Parcel that is positioned at these
	 * three strings.
	 */
	public void readFromParcel(Parcel in) {
		city = in.readString();
		county = in.readString();
		country = in.readString();
	}

	/**
	 * Android needs this creator to rebuild the bean through the Parcel constructor.
	 */
	public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
		public LocationBean createFromParcel(Parcel in) {
			return new LocationBean(in);
		}

		public LocationBean[] newArray(int size) {
			return new LocationBean[size];
		}
	};

	@Override
	public String toString() {
		return "LocationBean [city=" + city + ", county=" + county + ", country=" + country + "]";
	}
}
