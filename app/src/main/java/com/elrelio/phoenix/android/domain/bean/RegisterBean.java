/*
 * Collects sign-up data: names, location, email, password, phone, birthday, department, experience
 * and education. It is serialized by Gson and can also be passed as a Parcelable. The no-arg
 * constructor sets fixed client, device and application strings, along with empty or numeric
 * defaults. The phone is held twice: as a libphonenumber PhoneNumber object and as the string sent
 * under "phoneNumber". The parcel carries the fields from email through education in one fixed
 * order. The client, device and application strings are not written to it, so a bean rebuilt from
 * a parcel has them null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.elrelio.phoenix.android.utils.Logger;

public class RegisterBean implements Parcelable {


    public static final String TAG = RegisterBean.class.getSimpleName();
    @SerializedName("client")
    public String mClient;
    @SerializedName("device_id")
    public String mDeviceId;
    @SerializedName("device_name")
    public String mDeviceName;
    @SerializedName("device_model")
    public String mDeviceModel;
    @SerializedName("mobileApplication")
    public String mMobileApplication;
    @SerializedName("firstName")
    public String mFirstName;
    @SerializedName("lastName")
    public String mLastName;
    @SerializedName("countryCode")
    public String mCountryCode;
    @SerializedName("city")
    public String mCity;
    @SerializedName("email")
    public String mEmail;
    @SerializedName("password")
    public String mPassword;
    public PhoneNumber mPhoneNumber;
    @SerializedName("phoneNumber")
    public String mNumber;
    @SerializedName("birthday")
    public Long mBirthday;
    @SerializedName("departmentId")
    public Integer mDepartmentId;
    @SerializedName("experience")
    public ExperienceBean mExperienceBean;
    @SerializedName("education")
    public EducationBean mEducationBean;

    public RegisterBean() {
        mClient = "android";
        mDeviceId = "android";
        mDeviceName = "android";
        mDeviceModel = "android";
        mMobileApplication = "elrelio";
        mFirstName = "";
        mLastName = "";
        mCountryCode = "";
        mCity = "";
        mEmail = "";
        mPassword = "";
        mPhoneNumber = null;
        mNumber = "";
        // Birthday and department start non-null because writeToParcel unboxes them with writeLong
        // and writeInt.
        mBirthday = -1L;
        mDepartmentId = 0;
    }

    public RegisterBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mEmail = in.readString();
        mPassword = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mCountryCode = in.readString();
        mCity = in.readString();
        // Relies on PhoneNumber being Serializable; a null written by writeToParcel is read back
        // as null.
        mPhoneNumber = (PhoneNumber) in.readSerializable();
        mNumber = in.readString();
        mBirthday = in.readLong();
        mDepartmentId = in.readInt();
        // Each nested bean is read with its own class's loader so the parcel can instantiate it;
        // these reads must come last, matching the write order.
        mExperienceBean = in.readParcelable(ExperienceBean.class.getClassLoader());
        mEducationBean = in.readParcelable(EducationBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // The read order in the parcel constructor must mirror these writes field for field.
        dest.writeString(mEmail);
        dest.writeString(mPassword);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mCountryCode);
        dest.writeString(mCity);
        dest.writeSerializable(mPhoneNumber);
        dest.writeString(mNumber);
        // Unboxes mBirthday, so it must be non-null when the bean is parceled; setBirthday accepts
        // a null Long.
        dest.writeLong(mBirthday);
        dest.writeInt(mDepartmentId);
        dest.writeParcelable(mExperienceBean, flags);
        dest.writeParcelable(mEducationBean, flags);
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public PhoneNumber getPhoneNumber() {
        return mPhoneNumber;
    }

    public Long getBirthday() {
        return mBirthday;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setBirthday(Long birthday) {
        mBirthday = birthday;
    }

    /**
     * Takes a primitive int, so the department stays non-null through this setter.
     */
    public void setDepartmentId(int departmentId) {
        mDepartmentId = departmentId;
    }

    public void setExperienceBean(ExperienceBean experienceBean) {
        mExperienceBean = experienceBean;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCity() {
        return mCity;
    }

    public EducationBean getEducationBean() {
        return mEducationBean;
    }

    public void setEducationBean(EducationBean educationBean) {
        this.mEducationBean = educationBean;
    }

    /**
     * The only getter here that maps null to "".
     */
    public String getNumber() {
        return mNumber != null ? mNumber : "";
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public static final Parcelable.Creator<RegisterBean> CREATOR
            = new Parcelable.Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel in) {
            return new RegisterBean(in);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            return new RegisterBean[size];
        }
    };
}
