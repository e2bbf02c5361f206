package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Represents the Json Object that contains the contract Type data for private zone
 */
public class ContractTypeBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = ContractTypeBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------
    @SerializedName("id")
    public int mId;

    @SerializedName("label")
    public String mLabel;

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContractTypeBean> CREATOR = new Creator<ContractTypeBean>() {
        @Override
        public ContractTypeBean createFromParcel(Parcel in) {
            return new ContractTypeBean(in);
        }

        @Override
        public ContractTypeBean[] newArray(int size) {
            return new ContractTypeBean[size];
        }
    };

    /**
     * Reads the id then the label, the same order writeToParcel writes them.
     */
    private ContractTypeBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readInt();
        mLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeInt(mId);
        dest.writeString(mLabel);
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------

    /**
     * Get the id of the contract type entry
     *
     * @return int the id value
     */
    public int getId() {
        return mId;
    }

    /**
     * Get the label or name of the contract type entry
     *
     * @return String the label value
     */
    public String getLabel() {
        return mLabel;
    }
}
