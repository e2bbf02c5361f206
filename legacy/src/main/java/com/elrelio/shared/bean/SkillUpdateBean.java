/*
 * Carries one skill-update entry as a Parcelable: a numeric type, an update time string, the users
 * involved and the skills they gained. Parcel writing and reading handle super's fields first,
 * then type, time, users and skills in that same order.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SkillUpdateBean extends BaseBean {

    public static final String EXTRA_SKILL_UPDATE_BEAN = "extra_skill_update_bean";

    public static final int TYPE_NEW_SKILL = 0;
    public static final String ID_CATEGORIES_NEW_SKILL = "users_have_new_skills";
    private int type;

    /**
     * Both lists start empty and non-null, which readFromParcel relies on when filling them.
     */
    private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();

    private String updatedTime;

    private ArrayList<SkillBean> skillBeans = new ArrayList<SkillBean>();

    public SkillUpdateBean() {
    }

    public SkillUpdateBean(Parcel in) {
	readFromParcel(in);
    }

    public int getType() {
	return this.type;
    }

    /**
     * Only ID_CATEGORIES_NEW_SKILL sets a type; any other category leaves type unchanged, and a
     * null category throws NullPointerException.
     */
    public void setType(String category) {
	if (category.equals(ID_CATEGORIES_NEW_SKILL)) {
	    this.type = TYPE_NEW_SKILL;
	}
    }

    public ArrayList<UserBean> getUserBeans() {
	return this.userBeans;
    }

    public void addUserBeans(UserBean userBean) {
	this.userBeans.add(userBean);
    }

    public String getUpdatedTime() {
	return this.updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
	this.updatedTime = updatedTime;
    }

    public ArrayList<SkillBean> getSkillBeans() {
	return this.skillBeans;
    }

    public void addSkillBean(SkillBean skillBean) {
	this.skillBeans.add(skillBean);
    }

    @Override
    public void readFromParcel(Parcel in) {
	super.readFromParcel(in);
	this.type = in.readInt();
	this.updatedTime = in.readString();
	in.readTypedList(this.userBeans, UserBean.CREATOR);
	// Each nested SkillBean is rebuilt through SkillBean.CREATOR, so that class's own parcel order
	// applies inside this one.
	in.readTypedList(this.skillBeans, SkillBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeInt(this.type);
	dest.writeString(this.updatedTime);
	dest.writeTypedList(this.userBeans);
	dest.writeTypedList(this.skillBeans);
    }

    public static final Parcelable.Creator<SkillUpdateBean> CREATOR = new Parcelable.Creator<SkillUpdateBean>() {

	@Override
	public SkillUpdateBean createFromParcel(Parcel in) {
	    return new SkillUpdateBean(in);
	}

	@Override
	public SkillUpdateBean[] newArray(int size) {
	    return new SkillUpdateBean[size];
	}
    };
}
