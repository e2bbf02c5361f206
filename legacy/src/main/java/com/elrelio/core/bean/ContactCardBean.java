/*
 * Holds one card's address fields and five lists, and flattens them into a Parcel. writeToParcel
 * writes the kind as its enum name, then eight strings, two string lists and three typed lists,
 * and readFromParcel reads them back in exactly that order before the CREATOR hands out the
 * result. getSkypeNames filters the instant-messaging list by key. Getters return the live lists
 * and setters store the given list object itself, so edits through either change the card.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A contact card of a member (business or personal): postal address, e-mails, web sites,
 * phones, instant-messaging names and custom fields.
 */
public class ContactCardBean implements Parcelable {

	public enum Kind {
		BUSINESS, PERSO
	}

	private Kind kind;
	private String name;
	private String title;
	private String address;
	private String city;
	private String zipCode;
	private String country;
	private String region;
	private String countryCode;
	/**
	 * The lists start empty so that getters and getSkypeNames work on a fresh card; readFromParcel
	 * replaces them with new lists.
	 */
	private ArrayList<String> emails = new ArrayList<String>();
	private ArrayList<String> websites = new ArrayList<String>();
	private ArrayList<PhoneBean> phones = new ArrayList<PhoneBean>();
	private ArrayList<KeyValueBean> ims = new ArrayList<KeyValueBean>();
	private ArrayList<KeyValueBean> customFields = new ArrayList<KeyValueBean>();

	public ContactCardBean() {
	}

	public ContactCardBean(Parcel in) {
		readFromParcel(in);
	}

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public ArrayList<String> getEmails() {
		return emails;
	}

	public void setEmails(ArrayList<String> emails) {
		this.emails = emails;
	}

	public ArrayList<String> getWebsites() {
		return websites;
	}

	public void setWebsites(ArrayList<String> websites) {
		this.websites = websites;
	}

	public ArrayList<PhoneBean> getPhones() {
		return phones;
	}

	public void setPhones(ArrayList<PhoneBean> phones) {
		this.phones = phones;
	}

	public ArrayList<KeyValueBean> getIms() {
		return ims;
	}

	public void setIms(ArrayList<KeyValueBean> ims) {
		this.ims = ims;
	}

	public ArrayList<KeyValueBean> getCustomFields() {
		return customFields;
	}

	public void setCustomFields(ArrayList<KeyValueBean> customFields) {
		this.customFields = customFields;
	}

	/**
	 * The instant-messaging entries of the card that are Skype names.
	 */
	public ArrayList<KeyValueBean> getSkypeNames() {
		final ArrayList<KeyValueBean> skypeNames = new ArrayList<KeyValueBean>();
		for (KeyValueBean im : ims) {
			// The key must be exactly "Skype", case included. The returned list is new, but it
			// holds the same KeyValueBean objects, so editing an entry edits the card.
			if ("Skype".equals(im.getKey())) {
				skypeNames.add(im);
			}
		}
		return skypeNames;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the card writes no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null kind is written as a null string and read back as null. Otherwise the enum name
		// is written, which readFromParcel turns back with Kind.valueOf: "PERSO" gives Kind.PERSO,
		// and a name matching no constant makes valueOf throw IllegalArgumentException.
		dest.writeString(kind == null ? null : kind.name());
		dest.writeString(name);
		dest.writeString(title);
		dest.writeString(address);
		dest.writeString(city);
		dest.writeString(zipCode);
		dest.writeString(country);
		dest.writeString(region);
		dest.writeString(countryCode);
		dest.writeStringList(emails);
		dest.writeStringList(websites);
		// Each element of a typed list is written through its own writeToParcel, so the read side
		// must pass the matching CREATOR: PhoneBean for phones and KeyValueBean for ims and custom
		// fields.
		dest.writeTypedList(phones);
		dest.writeTypedList(ims);
		dest.writeTypedList(customFields);
	}

	/**
	 * Must read the fields in the same order and with the same types as writeToParcel, since a
	 * Parcel carries no field names; one mismatch shifts every later read.
	 */
	public void readFromParcel(Parcel in) {
		final String kindName = in.readString();
		kind = kindName == null ? null : Kind.valueOf(kindName);
		name = in.readString();
		title = in.readString();
		address = in.readString();
		city = in.readString();
		zipCode = in.readString();
		country = in.readString();
		region = in.readString();
		countryCode = in.readString();
		// Each list is replaced with a fresh one before reading, since readStringList and
		// readTypedList fill the list they are given.
		emails = new ArrayList<String>();
		in.readStringList(emails);
		websites = new ArrayList<String>();
		in.readStringList(websites);
		phones = new ArrayList<PhoneBean>();
		in.readTypedList(phones, PhoneBean.CREATOR);
		ims = new ArrayList<KeyValueBean>();
		in.readTypedList(ims, KeyValueBean.CREATOR);
		customFields = new ArrayList<KeyValueBean>();
		in.readTypedList(customFields, KeyValueBean.CREATOR);
	}

	public static final Parcelable.Creator<ContactCardBean> CREATOR = new Parcelable.Creator<ContactCardBean>() {
		public ContactCardBean createFromParcel(Parcel in) {
			return new ContactCardBean(in);
		}

		public ContactCardBean[] newArray(int size) {
			return new ContactCardBean[size];
		}
	};

	@Override
	public String toString() {
		return "ContactCardBean [kind=" + kind + ", name=" + name + ", title=" + title + ", address=" + address + ", city=" + city + ", zipCode=" + zipCode + ", country=" + country + ", region=" + region + ", countryCode=" + countryCode + ", emails=" + emails + ", websites=" + websites + ", phones=" + phones + ", ims=" + ims + ", customFields=" + customFields + "]";
	}
}
