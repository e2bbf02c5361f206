/*
 * Describes one benefit by uuid, key, image key, label and category, filled from JSON and passed
 * between Android components as a Parcelable. writeToParcel and the parcel constructor handle the
 * five strings in the same fixed order. Any new field must take the same position in both.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class BenefitBean implements Parcelable{

    public static final String TAG = BenefitBean.class.getSimpleName();

    @SerializedName("uuid")
    public String mUuid;

    @SerializedName("key")
    public String mKey;

    @SerializedName("imageKey")
    public String mImageKey;

    @SerializedName("label")
    public String mLabel;

    @SerializedName("category")
    public String mCategory;


    /**
     * Reads uuid, key, image key, label, then category; any mismatch with writeToParcel shifts
     * every later field.
     */
    public BenefitBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel "+TAG);
        mUuid = in.readString();
        mKey = in.readString();
        mImageKey = in.readString();
        mLabel = in.readString();
        mCategory = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        dest.writeString(mUuid);
        dest.writeString(mKey);
        dest.writeString(mImageKey);
        dest.writeString(mLabel);
        dest.writeString(mCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds benefits from a parcel through the Parcel constructor, and sizes typed arrays for
     * them.
     */
    public static final Creator<BenefitBean> CREATOR = new Creator<BenefitBean>() {
        @Override
        public BenefitBean createFromParcel(Parcel in) {
            return new BenefitBean(in);
        }

        @Override
        public BenefitBean[] newArray(int size) {
            return new BenefitBean[size];
        }
    };

    /**
     * Sets only uuid, key and category; image key and label stay null, so getLabel and getImageKey
     * return null for such beans.
     */
    public BenefitBean(final String uuid, final String key, final String category) {
        mUuid = uuid;
        mKey = key;
        mCategory = category;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getImageKey() {
        return mImageKey;
    }
}
