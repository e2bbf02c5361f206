/*
 * Records a member's career change as one of three kinds (a new current job, an added position or
 * a new headline) together with the users involved. setType maps the category string to a TYPE_
 * code, and getLastUpdate chooses where to take its timestamp from based on that code. Parceling
 * adds the code and the user list after BaseBean's fields.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Career update of members (new job, new position or new headline)
 */
public class CareerUpdateBean extends BaseBean {
    public static final String EXTRA_CAREER_UPDATE_BEAN = "extra_career_update_bean";
    public static final String ID_CATEGORIES_NEW_JOB = "member-add-current_position";
    public static final String ID_CATEGORIES_UPDATE_CAREER = "member-add-position";
    public static final String ID_CATEGORIES_UPDATE_HEADLINE = "member-update-headline";
    public static final int TYPE_NEW_JOB = 0;
    public static final int TYPE_UPDATE_CAREER = 1;
    public static final int TYPE_UPDATE_HEADLINE = 2;
    /**
     * -1 marks a bean whose category has not been set or matched none of the three ids.
     */
    private int type = -1;
    private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();

    public CareerUpdateBean() {
    }

    public CareerUpdateBean(Parcel in) {
        readFromParcel(in);
    }

    public int getType() {
        return type;
    }

    public void setType(String category) {
        if (category.equals(ID_CATEGORIES_NEW_JOB)) {
            type = TYPE_NEW_JOB;
        } else if (category.equals(ID_CATEGORIES_UPDATE_CAREER)) {
            type = TYPE_UPDATE_CAREER;
        } else if (category.equals(ID_CATEGORIES_UPDATE_HEADLINE)) {
            type = TYPE_UPDATE_HEADLINE;
        }
    }

    @Override
    public String getLastUpdate() {
        // For the two career kinds, the time comes from the first career of the first user. This
        // requires at least one user with at least one career entry, or get(0) throws
        // IndexOutOfBoundsException. A headline update, or an unset type of -1, uses BaseBean's
        // own value.
        if (type == TYPE_NEW_JOB || type == TYPE_UPDATE_CAREER)
            return getUserBeans().get(0).getCareer().get(0).getLastUpdate();
        else
            return super.getLastUpdate();
    }

    public ArrayList<UserBean> getUserBeans() {
        return userBeans;
    }

    public void addUserBeans(UserBean userBean) {
        userBeans.add(userBean);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        type = in.readInt();
        in.readTypedList(userBeans, UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeTypedList(userBeans);
    }

    public static final Parcelable.Creator<CareerUpdateBean> CREATOR = new Parcelable.Creator<CareerUpdateBean>() {
        @Override
        public CareerUpdateBean createFromParcel(Parcel in) {
            return new CareerUpdateBean(in);
        }

        @Override
        public CareerUpdateBean[] newArray(int size) {
            return new CareerUpdateBean[size];
        }
    };
}
