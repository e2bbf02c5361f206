package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the Json Object that contains the private zone data (information + values)
 * This data will be used to compose the Private Zone page options
 */
public class CompletePrivateZoneInformationBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = CompletePrivateZoneInformationBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------
    @SerializedName("privateZoneInformation")
    public PrivateZoneInformationBean mPrivateZoneInformation;

    @SerializedName("contactEmailValues")
    public List<PrivateZoneEmailBean> mContactEmailValues;

    @SerializedName("salaryExpectationValues")
    public List<String> mSalaryExpectationValues;

    @SerializedName("priorNoticeDurationValues")
    public List<String> mPriorNoticeDurationValues;

    @SerializedName("contractTypeValues")
    public List<ContractTypeBean> mContractTypeValues;

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    public CompletePrivateZoneInformationBean() {
        // Gson fills these fields from JSON, so the empty lists and the empty information bean
        // only remain when the JSON has no such key. Code built with this constructor can iterate
        // the lists without null checks.
        mContactEmailValues = new ArrayList<>();
        mSalaryExpectationValues = new ArrayList<>();
        mPriorNoticeDurationValues = new ArrayList<>();
        mContractTypeValues = new ArrayList<>();
        mPrivateZoneInformation = new PrivateZoneInformationBean();
    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompletePrivateZoneInformationBean> CREATOR = new Creator<CompletePrivateZoneInformationBean>() {
        @Override
        public CompletePrivateZoneInformationBean createFromParcel(Parcel in) {
            return new CompletePrivateZoneInformationBean(in);
        }

        @Override
        public CompletePrivateZoneInformationBean[] newArray(int size) {
            return new CompletePrivateZoneInformationBean[size];
        }
    };

    /**
     * The read order must match writeToParcel field for field: information, contract types, prior
     * notice durations, salary expectations, emails. This differs from the field declaration
     * order, so a new field has to be added in the same position in both methods.
     */
    public CompletePrivateZoneInformationBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // The class loader lets the nested bean be found when the parcel is unmarshalled in
        // another context. A null written on the other side comes back here as null.
        mPrivateZoneInformation = in.readParcelable(PrivateZoneInformationBean.class.getClassLoader());
        mContractTypeValues = in.createTypedArrayList(ContractTypeBean.CREATOR);
        mPriorNoticeDurationValues = in.createStringArrayList();
        mSalaryExpectationValues = in.createStringArrayList();
        // A list written as null comes back as null, so a parceled copy can hold null lists where
        // the constructor would have given empty ones.
        mContactEmailValues = in.createTypedArrayList(PrivateZoneEmailBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // Keep this sequence in step with the Parcel constructor; a swap puts each list's data
        // into the wrong field, or the read fails.
        dest.writeParcelable(mPrivateZoneInformation, i);
        dest.writeTypedList(mContractTypeValues);
        dest.writeStringList(mPriorNoticeDurationValues);
        dest.writeStringList(mSalaryExpectationValues);
        dest.writeTypedList(mContactEmailValues);
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------
    /**
     * Get the user private zone information data object
     *
     * @return a PrivateZoneInformationBean instance
     */
    public PrivateZoneInformationBean getPrivateZoneInformation() {
        return mPrivateZoneInformation;
    }

    /**
     * Get the list of values for the contact emails
     *
     * @return a List of PrivateZoneEmailBean instance
     */
    public List<PrivateZoneEmailBean> getEmails() {
        // The getters return the live lists, so changes made by callers show up in this bean.
        return mContactEmailValues;
    }

    /**
     * Get the list of values for types of contract
     *
     * @return a List of ContractTypeBean instance
     */
    public List<ContractTypeBean> getTypesOfContract() {
        return mContractTypeValues;
    }

    /**
     * Get the list of values for salary expectation
     *
     * @return a List of String instance
     */
    public List<String> getSalaryExpectationValues() {
        return mSalaryExpectationValues;
    }

    /**
     * Get the list of values for prior notice duration
     *
     * @return a List of String instance
     */
    public List<String> getPriorNoticeDurationValues() {
        return mPriorNoticeDurationValues;
    }
}
