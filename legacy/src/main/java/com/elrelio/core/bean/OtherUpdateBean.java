/*
 * Holds one feed update that groups users, their new contacts and an optional company, and moves
 * it between Android components through a Parcel. The update's kind is stored as an int that
 * setType derives from a category string. Both constructors create the two lists first, because
 * the add methods and readFromParcel fill those lists in place. writeToParcel and readFromParcel
 * must handle the fields in the same order, each starting with the BaseBean part.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherUpdateBean extends BaseBean {
	
	public static final String EXTRA_OTHER_UPDATE_BEAN = "extra_other_update_bean";
	public static final String ID_CATEGORIES_NEW_PHOTO = "users_have_new_photo";
	public static final String ID_CATEGORIES_NEW_CONTACT = "users_have_new_contacts";
	public static final String ID_CATEGORIES_UPDATE_EDUCATION = "users_update_education";
	public static final String ID_CATEGORIES_FOLLOW_COMPANY = "users_follow_companies";
	
	public static final int TYPE_NEW_PHOTO = 0;
	public static final int TYPE_NEW_CONTACT = 1;
	public static final int TYPE_UPDATE_EDUCATION = 2;
	public static final int TYPE_FOLLOW_COMPANY = 3;
	
	private String updatedTime;
	private ArrayList<UserBean> userBeans;
	private ArrayList<UserBean> newContacts;
	private int type;
	private CompanyBean companyBean;

	public OtherUpdateBean() {
		super();
		userBeans = new ArrayList<UserBean>();
		newContacts = new ArrayList<UserBean>();
	}
	
	/**
	 * The lists are created before readFromParcel because readTypedList fills an existing list
	 * rather than returning a new one.
	 */
	public OtherUpdateBean(Parcel parcel) {
		super();
		userBeans = new ArrayList<UserBean>();
		newContacts = new ArrayList<UserBean>();
		readFromParcel(parcel);
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Only the four category strings change type; for example "users_follow_companies" gives 3.
	 * Any other string leaves type as it was, which on a new bean is 0, the same value as
	 * TYPE_NEW_PHOTO. A null category throws, since equals is called on it.
	 */
	public void setType(String category) {
		if (category.equals(ID_CATEGORIES_NEW_PHOTO)) {
			type = TYPE_NEW_PHOTO;
		} else if (category.equals(ID_CATEGORIES_NEW_CONTACT)) {
			type = TYPE_NEW_CONTACT;
		} else if (category.equals(ID_CATEGORIES_UPDATE_EDUCATION)) {
			type = TYPE_UPDATE_EDUCATION;
		} else if (category.equals(ID_CATEGORIES_FOLLOW_COMPANY)) {
			type = TYPE_FOLLOW_COMPANY;
		}
	}
	
	public String getUpdatedTime() {
		return updatedTime;
	}
	
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
	
	public ArrayList<UserBean> getUserBeans() {
		return userBeans;
	}
	
	public void addUserBeans(UserBean userBean) {
		this.userBeans.add(userBean);
	}
	
	public CompanyBean getCompanyBean() {
		return companyBean;
	}

	public void setCompanyBean(CompanyBean companyBean) {
		this.companyBean = companyBean;
	}

	public ArrayList<UserBean> getNewContacts() {
		return newContacts;
	}

	public void addNewContact(UserBean newContact) {
		this.newContacts.add(newContact);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must stay identical to readFromParcel: base fields, type, time, users,
		// contacts, company.
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeString(updatedTime);
		dest.writeTypedList(userBeans);
		dest.writeTypedList(newContacts);
		dest.writeParcelable(companyBean, flags);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readInt();
		updatedTime = in.readString();
		in.readTypedList(userBeans, UserBean.CREATOR);
		in.readTypedList(newContacts, UserBean.CREATOR);
		// If companyBean was null when written, readParcelable returns null here, so callers must
		// allow for a missing company.
		companyBean = in.readParcelable(CompanyBean.class.getClassLoader());
	}
	
	
	/** CREATOR pour créer l'objet à partir du Bundle+Parcel **/
	public static final Parcelable.Creator<OtherUpdateBean> CREATOR = new Parcelable.Creator<OtherUpdateBean>() {
		public OtherUpdateBean createFromParcel(Parcel in) {
			return new OtherUpdateBean(in);
		}

		public OtherUpdateBean[] newArray(int size) {
			return new OtherUpdateBean[size];
		}
	};
}
