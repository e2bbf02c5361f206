/*
 * A single company news entry as parsed by Gson, together with its location and the company it
 * comes from. It is Parcelable so it can be passed between Android components, and the nested
 * CompanyInformationsBean carries the company name. writeToParcel and the Parcel constructor must
 * mirror each other field for field. Any key missing from the JSON leaves its object field null
 * and its primitive fields at 0 or false.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.bean.request.f2f.LocationBean;

import java.util.Calendar;

public class CompanyNewsBean implements Parcelable {
    /**
     * Each field takes its value from the JSON key in its annotation.
     */
    @SerializedName("id") private String mId;
    @SerializedName("newsId") private String mNewsId;
    @SerializedName("type") private String mType;
    @SerializedName("publicationDate") private Calendar mPublicationDate;
    @SerializedName("message") private String mMessage;
    @SerializedName("title") private String mTitle;
    @SerializedName("description") private String mDescription;
    /**
     * Types follow the JSON mapping: like_count is read as a float, comment_count is kept as a
     * string, and updated_time is a boolean.
     */
    @SerializedName("like_count") private float mLikeCount;
    @SerializedName("comment_count") private String mCommentCount;
    @SerializedName("updated_time") private boolean mUpdatedTime;
    @SerializedName("imageUrl") private String mImageUrl;
    @SerializedName("linkUrl") private String mLinkUrl;

    public static final String CATEGORY_TYPE_JOB_OFFER   = "company-publish-job_offer";
    public static final String CATEGORY_TYPE_STATUS      = "company-publish-status";
    public static final String CATEGORY_TYPE_STATUS_LINK = "company-publish-status_link";

    @SerializedName("location") private LocationBean mLocation;

    @SerializedName("from") private CompanyInformationsBean mCompanyInformationsBean;

    /**
     * Gson and callers build the bean through this no-argument constructor and then fill it.
     */
    public CompanyNewsBean(){
        /* EMPTY */
    }

    public CompanyInformationsBean getCompanyInformationsBean() {
        return mCompanyInformationsBean;
    }

    public void setCompanyInformationsBean(CompanyInformationsBean mCompanyInformationsBean) {
        this.mCompanyInformationsBean = mCompanyInformationsBean;
    }

    public boolean isUpdatedTime() {
        return mUpdatedTime;
    }

    public void setUpdatedTime(boolean mUpdatedTime) {
        this.mUpdatedTime = mUpdatedTime;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public LocationBean getLocation() {
        return mLocation;
    }

    public void setLocation(LocationBean mLocation) {
        this.mLocation = mLocation;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public void setNewsId(String mNewsId) {
        this.mNewsId = mNewsId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public Calendar getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(Calendar mPublicationDate) {
        this.mPublicationDate = mPublicationDate;
    }

    public float getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(float mLikeCount) {
        this.mLikeCount = mLikeCount;
    }

    public String getCommentCount() {
        return mCommentCount;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public void setLinkUrl(String mLinkUrl) {
        this.mLinkUrl = mLinkUrl;
    }

    public void setCommentCount(String mCommentCount) {
        this.mCommentCount = mCommentCount;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, with the location and company written last, and
        // the constructor below reads them back in exactly this order.
        dest.writeString(this.mId);
        dest.writeString(this.mNewsId);
        dest.writeString(this.mType);
        // The Calendar is written through Java serialization, and the constructor casts it back. A
        // null date round-trips as null.
        dest.writeSerializable(this.mPublicationDate);
        dest.writeString(this.mMessage);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeFloat(this.mLikeCount);
        dest.writeString(this.mCommentCount);
        // Parcel has no boolean writer here, so the flag is stored as a byte of 1 or 0 and read
        // back as not equal to 0.
        dest.writeByte(mUpdatedTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mLinkUrl);
        // Nested Parcelables are written with flags 0 rather than the caller's flags.
        dest.writeParcelable(this.mLocation, 0);
        dest.writeParcelable(this.mCompanyInformationsBean, 0);
    }

    protected CompanyNewsBean(Parcel in) {
        this.mId = in.readString();
        this.mNewsId = in.readString();
        this.mType = in.readString();
        this.mPublicationDate = (Calendar) in.readSerializable();
        this.mMessage = in.readString();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mLikeCount = in.readFloat();
        this.mCommentCount = in.readString();
        this.mUpdatedTime = in.readByte() != 0;
        this.mImageUrl = in.readString();
        this.mLinkUrl = in.readString();
        // The class loaders let readParcelable resolve the nested bean classes whose names were
        // written with each value.
        this.mLocation = in.readParcelable(LocationBean.class.getClassLoader());
        this.mCompanyInformationsBean = in.readParcelable(CompanyInformationsBean.class.getClassLoader());
    }

    /**
     * Android needs this static CREATOR to rebuild a CompanyNewsBean from a Parcel.
     */
    public static final Creator<CompanyNewsBean> CREATOR = new Creator<CompanyNewsBean>() {
        public CompanyNewsBean createFromParcel(Parcel source) {
            return new CompanyNewsBean(source);
        }

        public CompanyNewsBean[] newArray(int size) {
            return new CompanyNewsBean[size];
        }
    };
    
    /**
     * The company behind a news entry, mapped from the from key. It holds only the name and, being
     * static, keeps no reference to the outer bean.
     */
    public static class CompanyInformationsBean implements Parcelable {
        
        @SerializedName("name") private String mName;

        public String getName() {
            return mName;
        }

        public void setName(String mName) {
            this.mName = mName;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the name is parcelled, and the Parcel constructor reads that single string
            // back.
            dest.writeString(this.mName);
        }

        /**
         * A no-argument constructor for Gson and manual creation, kept next to the protected
         * Parcel constructor.
         */
        public CompanyInformationsBean() {
        }

        protected CompanyInformationsBean(Parcel in) {
            this.mName = in.readString();
        }

        /**
         * This CREATOR is what CompanyNewsBean's readParcelable call uses to rebuild the nested
         * bean.
         */
        public static final Parcelable.Creator<CompanyInformationsBean> CREATOR = new Parcelable.Creator<CompanyInformationsBean>() {
            public CompanyInformationsBean createFromParcel(Parcel source) {
                return new CompanyInformationsBean(source);
            }

            public CompanyInformationsBean[] newArray(int size) {
                return new CompanyInformationsBean[size];
            }
        };
    }
    
}
