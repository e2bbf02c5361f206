/*
 * Holds one suggested-app entry that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and that Android passes between components as a Parcelable. writeToParcel and
 * readFromParcel must handle the fields in exactly the same order, starting with the inherited id.
 * The position field has no JSON key, so it is set by the caller and carried only through the
 * parcel. isFree turns the integer flag into a boolean.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * SuggestedAppBean model
 */
public class SuggestedAppBean extends BaseBean implements Parcelable {
    @SerializedName("title")
    private String mTitle;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("appId")
    private String mAppId;

	@SerializedName("icon")
    private String mIconUrl;
	
	@SerializedName("picture")
	private String mPictureUrl;
    
    /**
     * A JSON integer rather than a boolean, and isFree treats only the value 1 as free.
     */
    @SerializedName("isFree")
    private int mIsFree;
    
    @SerializedName("countURL")
    private String mCountURL;
    
    @SerializedName("clickCountURL")
    private String mClickCountURL;
    
    @SerializedName("impUrl")
    private String mImpURL;
    
    @SerializedName("trackingUrl")
    private String trackingURL;
    
    /** Position in suggested app list */
    private int position;
    
	/**
	 * Rebuilds a bean through the Parcel constructor, which reads the slots in the order
	 * writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<SuggestedAppBean> CREATOR = new Parcelable.Creator<SuggestedAppBean>() {
		public SuggestedAppBean createFromParcel(Parcel in) {
			return new SuggestedAppBean(in);
		}

		public SuggestedAppBean[] newArray(int size) {
			return new SuggestedAppBean[size];
		}
	};

	public static final String EXTRA_SUGGESTED_APP_BEAN = "extra_suggested_app_bean";

	/**
     * Constructor
     */
	public SuggestedAppBean() {
        // Gson uses a no-argument constructor when one exists, so if the JSON has no title or
        // message key these stay "" instead of null. All other string fields still start as null.
        mTitle = "";
        mMessage = "";
	}
	
	/**
	 * Constructor
	 * 
	 * @param title
	 * @param appId
	 * @param msg
	 */
	public SuggestedAppBean(String title, String appId, String msg) {
        mTitle = title;
        mAppId = appId;
        mMessage = msg;
    }
	
	/**
     * Constructor from AppId
     * @param appId
     */
    public SuggestedAppBean(String appId) {
        // Only appId is set here, so title and message stay null, unlike with the no-argument
        // constructor.
        mAppId = appId;
    }
    
    /**
     * Constructor from Parcel
     * @param in
     */
    public SuggestedAppBean(Parcel in) {
        // Delegates to readFromParcel so that the read order is defined in one place only.
        readFromParcel(in);
    }
    
    
    /**
     * Accessor
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }
    
    /**
     * Mutator
     * @param title
     */
    public void setTitle(String title) {
        mTitle = title;
    }
    
    /**
     * Accessor
     * @return mMessage
     */
    public String getMessage() {
        return mMessage;
    }
    
    /**
     * Mutator
     * @param msg
     */
    public void setMessage(String msg) {
        mMessage = msg;
    }
    
    /**
     * Accessor
     * @return mAppId
     */
    public String getAppId() {
        return mAppId;
    }
    
    /**
     * Mutator
     * @param appId
     */
    public void setAppId(String appId) {
        mAppId = appId;
    }
    
    
    /**
     * Accessor
     * @return mIconUrl
     */
    public String getIconUrl() {
		return mIconUrl;
	}
    
    /**
     * Mutator
     * @param iconUrl
     */
	public void setIconUrl(String iconUrl) {
		mIconUrl = iconUrl;
	}

	
	/**
	 * Accessor
	 * @return mPictureUrl
	 */
	public String getPictureUrl() {
		return mPictureUrl;
	}

	/**
	 * Mutator
	 * @param pictureUrl
	 */
	public void setPictureUrl(String pictureUrl) {
		mPictureUrl = pictureUrl;
	}

	/**
	 * Check is app is free
	 * @return true if isFree is 1
	 */
	public boolean isFree() {
		// With mIsFree = 1 this returns true. With 0 (also the default when the JSON key is
		// missing), 2 or -1 it returns false.
		return (mIsFree == 1);
	}

	/**
	 * Mutator
	 * @param isFree
	 */
	public void setFree(int isFree) {
		mIsFree = isFree;
	}
	
	/**
	 * Get count URL
	 * @return count URL
	 */
	public String getCountURL() {
	    return mCountURL;
	}
	
	/**
	 * Set count URL
	 * @param countURL
	 */
	public void setCountURL(String countURL) {
	    mCountURL = countURL;
	}
	
	/**
	 * Get click count URL
	 * @return click count URL
	 */
	public String getClickCountURL() {
	    return mClickCountURL;
	}
	
	/**
	 * Set click count URL
	 * @param clickCountURL
	 */
	public void setClickCountURL(String clickCountURL) {
	    mClickCountURL = clickCountURL;
	}
	
	/**
	 * Return SuggestedApp position
	 * @return position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Set SuggestedApp position
	 * @param position
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public String getImpURL() {
		return mImpURL;
	}

	public void setImpURL(String impURL) {
		this.mImpURL = impURL;
	}

	public String getTrackingURL() {
		return trackingURL;
	}

	public void setTrackingURL(String trackingURL) {
		this.trackingURL = trackingURL;
	}
	
	/**
	 * Describe content
	 * @return
	 */
	public int describeContents() {
		// Returns 0 because the bean writes only strings and ints, with no file descriptors.
		return 0;
	}

	/**
	 * Write in Parcel
	 */
	public void writeToParcel(Parcel dest, int flags) {
        // The slot order here (id, title, message, appId, picture, isFree, icon, ...) differs from
        // the field declaration order. readFromParcel must repeat it exactly, so a new field has
        // to go into the same slot in both methods.
        dest.writeString(id);
		dest.writeString(mTitle);
		dest.writeString(mMessage);
		dest.writeString(mAppId);
		dest.writeString(mPictureUrl);
        // This int sits between string slots, so reading it as anything but readInt would shift
        // every later field.
        dest.writeInt(mIsFree);
		dest.writeString(mIconUrl);
		dest.writeString(mCountURL);
		dest.writeString(mClickCountURL);
		dest.writeString(mImpURL);
		dest.writeString(trackingURL);
		// Position is written last because it comes from the caller and not from JSON, yet it must
		// survive the trip through the parcel.
		dest.writeInt(position);
	}
	
	/**
	 * Read Parcel
	 */
    public void readFromParcel(Parcel in) {
        // Reads the slots in the same sequence writeToParcel wrote them, so each value lands back
        // in its own field.
        id = in.readString();
        mTitle = in.readString();
        mMessage = in.readString();
        mAppId = in.readString();
        mPictureUrl = in.readString();
        mIsFree = in.readInt();
        mIconUrl = in.readString();
        mCountURL = in.readString();
        mClickCountURL = in.readString();
        mImpURL = in.readString();
        trackingURL = in.readString();
        position = in.readInt();
    }
    
    public String toString() {
        // The text covers title, message, appId, the URLs and position, but not id or the free
        // flag.
        StringBuilder b = new StringBuilder("SuggestedAppBean [")
        .append("mTitle=").append(mTitle)
        .append(", mMessage=").append(mMessage)
        .append(", mAppId=").append(mAppId)
        .append(", mIconUrl=").append(mIconUrl)
        .append(", mPictureUrl=").append(mPictureUrl)
        .append(", mCountURL=").append(mCountURL)
        .append(", clickCountURL=").append(mClickCountURL)
        .append(", impURL=").append(mImpURL)
        .append(", trackingURL=").append(trackingURL)
        .append(", position=").append(position)
        .append(", isNorviNexAds=").append("]");

        return b.toString();
    }
}
