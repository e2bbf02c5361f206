/*
 * Holds one company entry of an ad as Gson reads it from JSON keys such as companyId, companyName
 * and picture, plus three tracking URLs and a list position. Its id, name and logo getters
 * override CompanyBean's, so code that takes a CompanyBean sees the ad's own fields. Parceling
 * writes CompanyBean's part first and then these eight fields, and the Parcel constructor reads
 * them back in that same order.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bean for store information companies
 */
public class AdsCompanyBean extends CompanyBean {
    @SerializedName("companyId")
    private String id;
    @SerializedName("companyName")
    private String mName;
    @SerializedName("picture")
    private String mLogo;
    @SerializedName("workforce")
    private String mWorkforce;
    @SerializedName("countURL")
    private String mCountURL;
    @SerializedName("clickCountURL")
    private String mClickCountURL;

    public String getClickCountURL() {
        return mClickCountURL;
    }

    public void setClickCountURL(String clickCountURL) {
        this.mClickCountURL = clickCountURL;
    }

    public String getImpURL() {
        return mImpURL;
    }

    public void setImpURL(String impURL) {
        this.mImpURL = impURL;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Declared among the accessors, but Gson parses it from the JSON key impUrl like the other
     * annotated fields. It is parceled right after mClickCountURL.
     */
    @SerializedName("impUrl")
    private String mImpURL;

    /**
     * Has no SerializedName; it is set through setPosition and carried in the parcel as the last
     * int.
     */
    private int mPosition;

    public String getCountURL() {
        return mCountURL;
    }

    public void setCountURL(String countURL) {
        this.mCountURL = countURL;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getLogo() {
        return mLogo;
    }

    public String getWorkforce() {
        return mWorkforce;
    }

    public AdsCompanyBean() {

    }

    @Override
    public String toString() {
        return "AdsCompanyBean{" +
                "id='" + id + '\'' +
                ", mName='" + mName + '\'' +
                ", mLogo='" + mLogo + '\'' +
                ", mWorkforce='" + mWorkforce + '\'' +
                ", mCountURL='" + mCountURL + '\'' +
                ", mClickCountURL='" + mClickCountURL + '\'' +
                ", mImpURL='" + mImpURL + '\'' +
                ", mPosition=" + mPosition +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading these fields. A new field has to be added at the same place in both
        // methods.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(mName);
        dest.writeString(mLogo);
        dest.writeString(mWorkforce);
        dest.writeString(mCountURL);
        dest.writeString(mClickCountURL);
        dest.writeString(mImpURL);
        dest.writeInt(mPosition);
    }

    public static final Parcelable.Creator<AdsCompanyBean> CREATOR = new Parcelable.Creator<AdsCompanyBean>() {
        @Override
        public AdsCompanyBean createFromParcel(Parcel source) {
            return new AdsCompanyBean(source);
        }

        @Override
        public AdsCompanyBean[] newArray(int size) {
            return new AdsCompanyBean[size];
        }
    };

    protected AdsCompanyBean(Parcel in) {
        // Consumes CompanyBean's part of the parcel, so the reads below start where writeToParcel
        // began writing this class's fields.
        super(in);
        this.id = in.readString();
        this.mName = in.readString();
        this.mLogo = in.readString();
        this.mWorkforce = in.readString();
        this.mCountURL = in.readString();
        this.mClickCountURL = in.readString();
        this.mImpURL = in.readString();
        this.mPosition = in.readInt();
    }
}
