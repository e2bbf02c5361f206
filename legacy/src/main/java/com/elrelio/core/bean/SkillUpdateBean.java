/*
 * Holds a feed update that pairs users with skills, and parcels it after the BaseBean fields.
 * setType maps the one known category string to TYPE_NEW_SKILL. The lists are created in both
 * constructors so that the add methods and readFromParcel can fill them in place.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SkillUpdateBean extends BaseBean {
	
	public static final String EXTRA_SKILL_UPDATE_BEAN = "extra_skill_update_bean";
	public static final String ID_CATEGORIES_NEW_SKILL = "users_have_new_skills";
	
	public static final int TYPE_NEW_SKILL = 0;
	
	private String updatedTime;
	private ArrayList<UserBean> userBeans;
	private ArrayList<SkillBean> skillBeans;
	private int type;

	public SkillUpdateBean() {
		super();
		userBeans = new ArrayList<UserBean>();
		skillBeans = new ArrayList<SkillBean>();
	}
	
	/**
	 * The lists must exist before readFromParcel, because readTypedList appends into them.
	 */
	public SkillUpdateBean(Parcel parcel) {
		super();
		userBeans = new ArrayList<UserBean>();
		skillBeans = new ArrayList<SkillBean>();
		readFromParcel(parcel);
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Only "users_have_new_skills" is recognised; any other category leaves type unchanged, and
	 * null throws.
	 */
	public void setType(String category) {
		if (category.equals(ID_CATEGORIES_NEW_SKILL)) {
			type = TYPE_NEW_SKILL;
		}
	}
	public ArrayList<UserBean> getUserBeans() {
		return userBeans;
	}
	
	public void addUserBeans(UserBean userBean) {
		this.userBeans.add(userBean);
	}
	
	public String getUpdatedTime() {
		return updatedTime;
	}
	
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
	
	public ArrayList<SkillBean> getSkillBeans() {
		return skillBeans;
	}
	
	public void addSkillBean(SkillBean skillBean) {
		this.skillBeans.add(skillBean);
	}
	
	/**
	 * The read order mirrors writeToParcel; skills are rebuilt through SkillBean.CREATOR, which
	 * includes their recommenders.
	 */
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readInt();
		updatedTime = in.readString();
		in.readTypedList(userBeans, UserBean.CREATOR);
		in.readTypedList(skillBeans, SkillBean.CREATOR);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeString(updatedTime);
		dest.writeTypedList(userBeans);
		dest.writeTypedList(skillBeans);
	}
	
	
	/** CREATOR pour créer l'objet à partir du Bundle+Parcel **/
	public static final Parcelable.Creator<SkillUpdateBean> CREATOR = new Parcelable.Creator<SkillUpdateBean>() {
		public SkillUpdateBean createFromParcel(Parcel in) {
			return new SkillUpdateBean(in);
		}

		public SkillUpdateBean[] newArray(int size) {
			return new SkillUpdateBean[size];
		}
	};
}
