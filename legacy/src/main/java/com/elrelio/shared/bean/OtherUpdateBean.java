/*
 * Records an update entry made of a type code chosen from four category strings, an update time,
 * two user lists and an optional company. setType(String) turns the category into the code. The
 * object is parcelled after the superclass state, field by field, in the same order on write and
 * read.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherUpdateBean extends com.elrelio.shared.bean.BaseBean {
	public static final String ID_CATEGORIES_FOLLOW_COMPANY = "users_follow_companies";
	public static final String ID_CATEGORIES_NEW_PHOTO = "users_have_new_photo";
	public static final String ID_CATEGORIES_UPDATE_EDUCATION = "users_update_education";
	public static final String ID_CATEGORIES_NEW_CONTACT = "users_have_new_contacts";

	public static final int TYPE_NEW_PHOTO = 0;
	public static final int TYPE_NEW_CONTACT = 1;
	public static final int TYPE_UPDATE_EDUCATION = 2;
	public static final int TYPE_FOLLOW_COMPANY = 3;

	public static final String EXTRA_OTHER_UPDATE_BEAN = "extra_other_update_bean";

	/**
	 * Defaults to 0, which equals TYPE_NEW_PHOTO, so an object whose category was never set or
	 * never matched reads as that type.
	 */
	private int type;
	private String updatedTime;
	private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();
	private ArrayList<UserBean> newContacts = new ArrayList<UserBean>();
	private CompanyBean companyBean;

	public OtherUpdateBean() {
	}

	public OtherUpdateBean(Parcel in) {
		super();
		readFromParcel(in);
	}

	public int getType() {
		return type;
	}

	/**
	 * category must be non-null because equals is called on it; an unknown string leaves type as
	 * it was.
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
		userBeans.add(userBean);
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

	/**
	 * Appends one contact rather than replacing the list, so repeated calls build it up and
	 * duplicates are kept.
	 */
	public void setNewContacts(UserBean newContact) {
		this.newContacts.add(newContact);
	}

	public static final Parcelable.Creator<OtherUpdateBean> CREATOR = new Parcelable.Creator<OtherUpdateBean>() {

		public OtherUpdateBean createFromParcel(Parcel in) {
			return new OtherUpdateBean(in);
		}

		public OtherUpdateBean[] newArray(int size) {
			return new OtherUpdateBean[size];
		}
	};

	/**
	 * Order must match readFromParcel: superclass state, type, time, the two user lists, then the
	 * company.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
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
		// Both lists come from field initializers, so they already exist when filled here.
		in.readTypedList(userBeans, UserBean.CREATOR);
		in.readTypedList(newContacts, UserBean.CREATOR);
		companyBean = in.readParcelable(CompanyBean.class.getClassLoader());
	}

}
