/*
 * Holds one contact: the linked user and the time the link was made, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable. The name, headline, uuid
 * and avatar getters all read through the wrapped UserBean and give "" when there is no user.
 * Identity rests only on the user's uuid, so a bean built from a bare uuid matches a fully loaded
 * one in equals and in hash-based collections.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Represents a contact and ist attribute
 */
public class ContactBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = ContactBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------

    @SerializedName("linkDate")
    public long mAddedDate;

    @SerializedName("user")
    public UserBean mUserBean;


    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------

    /**
     * The class constructor.
     *
     * @param userBean The current contact (UserBean instance)
     * @param date     The contact date
     */
    public ContactBean(UserBean userBean, Long date) {
        mUserBean = userBean;
        // The Long argument is unboxed into the primitive field, so a null date throws
        // NullPointerException here.
        mAddedDate = date;
    }
    /**
     * Only a UserBean with the given uuid is created and mAddedDate stays 0; that is still enough
     * for equals and hashCode, as both look at the uuid alone.
     */
    public ContactBean(String uuid) {
        mUserBean = new UserBean(uuid);
    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    /**
     * Reads the user first and then the date, the order writeToParcel writes them; changing one
     * side without the other shifts every later value.
     */
    private ContactBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mUserBean = in.readParcelable(UserBean.class.getClassLoader());
        mAddedDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // Both branches call writeParcelable, and a null user goes in as a null parcelable.
        // readParcelable then gives null, which the getters turn into "".
        if (mUserBean!=null) {
            dest.writeParcelable(mUserBean, flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        dest.writeLong(mAddedDate);
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------
    public String getContactUuid() {
        // With a user present, the result is whatever UserBean returns, unchecked here; only a
        // missing user gives "".
        if (mUserBean!=null) {
            return mUserBean.getUuid();
        } else {
            return "";
        }
    }

    public String getContactLastName() {
        if (mUserBean!=null) {
            return mUserBean.getLastName();
        } else {
            return "";
        }
    }

    public String getContactFirstName() {
        if (mUserBean!=null) {
            return mUserBean.getFirstName();
        } else {
            return "";
        }
    }

    public String getContactHeadline() {
        if (mUserBean!=null) {
            return mUserBean.getHeadline();
        } else {
            return "";
        }
    }

    public String getContactAvatarUrl() {
        if (mUserBean!=null) {
            return mUserBean.getAvatarUrl();
        } else {
            return "";
        }
    }

    /**
     * The primitive field is boxed, so this never returns null. A contact built from a uuid alone
     * reports 0.
     */
    public Long getAddedDate() {
        return mAddedDate;
    }

    public UserBean getUserBean() {
        return mUserBean;
    }

    //------------------------------------------------------------------
    //  Overrides Object
    //------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {

        if (o instanceof ContactBean) {
            // Equality is by user uuid only; the dates are ignored. Both sides go through
            // getContactUuid, so a missing user compares as "". hashCode follows the same uuid.
            return getContactUuid().equals(((ContactBean) o).getContactUuid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getContactUuid().hashCode();
    }
}
