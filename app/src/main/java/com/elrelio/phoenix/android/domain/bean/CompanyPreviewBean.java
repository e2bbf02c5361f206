/*
 * Carries the short form of a company, with its uuid, name, logo address and employee text. It is
 * read by Gson from the SerializedName keys and sent between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the four strings in one fixed order. The getters
 * give an empty string for any null field without changing the field.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyPreviewBean implements Parcelable {

    public static final String TAG = CompanyPreviewBean.class.getSimpleName();

    @SerializedName("uuid") public String mUuid;
    @SerializedName("name") public String mName;
    @SerializedName("logoUrl") public String mLogoUrl;
    @SerializedName("employees") public String mEmployees;

    public CompanyPreviewBean() {}

    /**
     * Reads uuid, name, logoUrl and employees in that order. It must stay in step with
     * writeToParcel, or values land in the wrong fields.
     */
    public CompanyPreviewBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mUuid = in.readString();
        mName = in.readString();
        mLogoUrl = in.readString();
        mEmployees = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeString(mUuid);
        dest.writeString(mName);
        dest.writeString(mLogoUrl);
        dest.writeString(mEmployees);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyPreviewBean> CREATOR = new Creator<CompanyPreviewBean>() {
        @Override
        public CompanyPreviewBean createFromParcel(Parcel in) {
            return new CompanyPreviewBean(in);
        }

        @Override
        public CompanyPreviewBean[] newArray(final int size) {
            return new CompanyPreviewBean[size];
        }
    };

    /**
     * Returns "" for null without storing it, so the field stays null and still parcels as null.
     * The other getters here behave the same way.
     */
    public String getUuid() {
        return (mUuid == null) ? "" : mUuid;
    }

    public String getName() {
        return (mName == null) ? "" : mName;
    }

    public String getLogoUrl() {
        return (mLogoUrl == null) ? "" : mLogoUrl;
    }

    public String getEmployees() {
        return (mEmployees == null) ? "" : mEmployees;
    }
}
