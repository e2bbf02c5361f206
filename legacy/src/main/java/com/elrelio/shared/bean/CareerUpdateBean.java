/*
 * Describes a member career event (new current job, added position or new headline) with the users
 * it concerns, and carries it through a Parcel after the BaseBean fields. setType turns a category
 * string into one of three type codes, and getLastUpdate uses that code to choose where the update
 * time comes from.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CareerUpdateBean extends BaseBean {

  public static final String EXTRA_CAREER_UPDATE_BEAN = "extra_career_update_bean";

  public static final String ID_CATEGORIES_NEW_JOB = "member-add-current_position";
  public static final String ID_CATEGORIES_UPDATE_CAREER = "member-add-position";
  public static final String ID_CATEGORIES_UPDATE_HEADLINE = "member-update-headline";

  public static final int TYPE_NEW_JOB = 0;
  public static final int TYPE_UPDATE_CAREER = 1;
  public static final int TYPE_UPDATE_HEADLINE = 2;

  private int type;

  private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();

  public CareerUpdateBean() {
    // -1 marks that no category has been set; setType keeps it for an unknown category, and
    // getLastUpdate then takes the default branch.
    this.type = -1;
  }

  public CareerUpdateBean(final Parcel in) {
    this.readFromParcel(in);
  }

  public int getType() {
    return this.type;
  }

  public void setType(final String category) {
    if (category.equals(CareerUpdateBean.ID_CATEGORIES_NEW_JOB)) {
      this.type = CareerUpdateBean.TYPE_NEW_JOB;
    } else if (category.equals(CareerUpdateBean.ID_CATEGORIES_UPDATE_CAREER)) {
      this.type = CareerUpdateBean.TYPE_UPDATE_CAREER;
    } else if (category.equals(CareerUpdateBean.ID_CATEGORIES_UPDATE_HEADLINE)) {
      this.type = CareerUpdateBean.TYPE_UPDATE_HEADLINE;
    }
  }

  @Override
  public String getLastUpdate() {
    // For a new job or an added position the time comes from element 0 of getCareer() on the first
    // user bean, so both lists must hold at least one entry or get(0) throws
    // IndexOutOfBoundsException; headline updates and -1 use the value stored in BaseBean.
    switch (this.type) {
      case CareerUpdateBean.TYPE_NEW_JOB:
      case CareerUpdateBean.TYPE_UPDATE_CAREER:
        return getUserBeans().get(0).getCareer().get(0).getLastUpdate();
      case CareerUpdateBean.TYPE_UPDATE_HEADLINE:
      default:
        return super.getLastUpdate();
    }
  }

  public ArrayList<UserBean> getUserBeans() {
    return this.userBeans;
  }

  public void addUserBeans(final UserBean userBean) {
    this.userBeans.add(userBean);
  }

  public static final Parcelable.Creator<CareerUpdateBean> CREATOR = new Parcelable.Creator<CareerUpdateBean>() {
    @Override
    public CareerUpdateBean createFromParcel(final Parcel in) {
      return new CareerUpdateBean(in);
    }

    @Override
    public CareerUpdateBean[] newArray(final int size) {
      return new CareerUpdateBean[size];
    }
  };

  @Override
  public void readFromParcel(final Parcel in) {
    super.readFromParcel(in);
    this.type = in.readInt();
    in.readTypedList(this.userBeans, UserBean.CREATOR);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.type);
    dest.writeTypedList(this.userBeans);
  }
}
