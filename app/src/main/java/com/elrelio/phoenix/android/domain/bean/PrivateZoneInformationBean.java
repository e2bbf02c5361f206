/*
 * Groups the private-zone profile settings that Gson fills from JSON and that move between
 * components as a Parcelable. These are the contact permissions, a phone number, salary and notice
 * strings, a disability flag, a description, and three lists of contract type codes, job titles
 * and locations. writeToParcel and the Parcel constructor walk the fields in the same sequence,
 * which differs from the declaration order, so any new field has to be added at the same position
 * in both. The remaining methods are accessors, plus addMobility, which appends to the location
 * list.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.List;

public class PrivateZoneInformationBean implements Parcelable {

    public final static String TAG = PrivateZoneInformationBean.class.getSimpleName();

    public static final Creator<PrivateZoneInformationBean> CREATOR = new Creator<PrivateZoneInformationBean>() {
        @Override
        public PrivateZoneInformationBean createFromParcel(final Parcel source) {
            return new PrivateZoneInformationBean(source);
        }

        @Override
        public PrivateZoneInformationBean[] newArray(final int size) {
            return new PrivateZoneInformationBean[size];
        }
    };

    /**
     * Kept as a String while the phone permission is a boolean, so the two are parcelled
     * differently: this one with writeString, the other as a byte.
     */
    @SerializedName("allowContactByEmail")
    public String mAllowContactByEmail;
    @SerializedName("allowContactByPhone")
    public boolean mAllowContactByPhone;
    @SerializedName("mobilePhoneNumber")
    public String mMobilePhoneNumber;
    @SerializedName("salaryExpectation")
    public String mSalaryExpectation;
    @SerializedName("priorNoticeDuration")
    public String mPriorNoticeDuration;
    @SerializedName("hasDisability")
    public boolean mHasDisability;
    @SerializedName("description")
    public String mDescription;

    @SerializedName("acceptedContractTypes")
    public List<Integer> mAcceptedContractTypes;
    @SerializedName("jobTitlesInterestedIn")
    public List<PrivateZoneJobInterestedInBean> mJobTitlesInterestedIn;
    @SerializedName("mobilities")
    public List<GoogleLocationBean> mMobilities;

    public PrivateZoneInformationBean() {
    }

    /**
     * Mirrors writeToParcel step by step: email string, phone flag as a byte, three strings, the
     * two typed lists, the disability byte, the description, then the Integer list.
     */
    public PrivateZoneInformationBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mAllowContactByEmail = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        mAllowContactByPhone = in.readByte() != 0;
        mMobilePhoneNumber = in.readString();
        mSalaryExpectation = in.readString();
        mPriorNoticeDuration = in.readString();
        // Each element is rebuilt through the element class's CREATOR, matching writeTypedList on
        // the write side.
        mJobTitlesInterestedIn = in.createTypedArrayList(PrivateZoneJobInterestedInBean.CREATOR);
        mMobilities = in.createTypedArrayList(GoogleLocationBean.CREATOR);
        mHasDisability = in.readByte() != 0;
        mDescription = in.readString();
        // readArrayList returns an untyped list, assigned here as List<Integer>; its elements are
        // whatever writeList stored for mAcceptedContractTypes.
        mAcceptedContractTypes = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mAllowContactByEmail);
        dest.writeByte((byte) (mAllowContactByPhone ? 1 : 0));
        dest.writeString(mMobilePhoneNumber);
        dest.writeString(mSalaryExpectation);
        dest.writeString(mPriorNoticeDuration);
        dest.writeTypedList(this.mJobTitlesInterestedIn);
        dest.writeTypedList(this.mMobilities);
        dest.writeByte((byte) (mHasDisability ? 1 : 0));
        dest.writeString(mDescription);
        dest.writeList(this.mAcceptedContractTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAllowContactByEmail() {
        return mAllowContactByEmail;
    }

    public boolean getAllowContactByPhone() {
        return mAllowContactByPhone;
    }

    public String getMobilePhoneNumber() {
        return mMobilePhoneNumber;
    }

    public void setAllowContactByEmail(final String value) {
        mAllowContactByEmail = value;
    }

    public void setAllowContactByPhone(final boolean value) {
        mAllowContactByPhone = value;
    }

    public void setMobilePhoneNumber(final String value) {
        mMobilePhoneNumber = value;
    }

    /**
     * Returns the same field as getAllowContactByPhone; both names exist side by side.
     */
    public boolean isAllowContactByPhone() {
        return mAllowContactByPhone;
    }

    public String getSalaryExpectation() {
        return mSalaryExpectation;
    }

    public void setSalaryExpectation(final String value) {
        mSalaryExpectation = value;
    }

    public String getPriorNoticeDuration() {
        return mPriorNoticeDuration;
    }

    public void setPriorNoticeDuration(final String value) {
        mPriorNoticeDuration = value;
    }

    public boolean hasDisability() {
        return mHasDisability;
    }

    public void setHasDisability(final boolean value) {
        this.mHasDisability = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String value) {
        this.mDescription = value;
    }

    public List<Integer> getAcceptedContractTypes() {
        return mAcceptedContractTypes;
    }

    public List<PrivateZoneJobInterestedInBean> getJobTitlesInterestedIn() {
        return mJobTitlesInterestedIn;
    }

    public List<GoogleLocationBean> getMobilities() {
        return mMobilities;
    }

    /**
     * Appends to the existing list, so mMobilities must already be set, either by Gson or by a
     * parcel that held a list; the no-argument constructor leaves it null.
     */
    public void addMobility(GoogleLocationBean googleLocationBean) {
        mMobilities.add(googleLocationBean);
    }

}
