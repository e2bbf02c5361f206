package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * SuggestedVideoBean model
 * 
 */
public class SuggestedVideoBean extends BaseBean implements Parcelable {

	@SerializedName("title")
	private String mTitle;
	@SerializedName("link")
	private String mLink;
	@SerializedName("picture")
	private String mPicture;
	@SerializedName("video")
	private String mVideo;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("icon")
	private String mIcon;
    
    /**
     * Gson matches these keys by exact case: "impUrl" and "trackingUrl" use lower-case Url, while
     * "clickCountURL" and "countURL" use upper-case URL.
     */
    @SerializedName("impUrl")
    private String mImpUrl;
    
    @SerializedName("trackingUrl")
    private String mTrackingUrl;
    
    @SerializedName("clickCountURL")
    private String mClickCountURL;
    
    @SerializedName("countURL")
    private String mCountURL;
    
    /**
     * Not mapped from JSON and not written to the Parcel, so it lives only in this instance.
     */
    private int position;
    
    
	public static final String EXTRA_SUGGESTED_VIDEO_BEAN = "extra_suggested_video_bean";

	/**
	 * Constructor
	 */
	public SuggestedVideoBean() {
		// Starts the six content strings empty so their getters return non-null; the four tracking
		// URLs stay null.
		mTitle = "";
		mLink  = "";
		mPicture  = "";
		mVideo = "";
		mDescription ="";
		mIcon ="";
	}
	
	/**
	 * Constructor
	 * 
	 * @param title
	 * @param link
	 * @param picture
	 * @param video
	 * @param description
	 * @param icon
	 */
	public SuggestedVideoBean(String title, String link, String picture, String video, String description,  String icon) {
		// Tracking URLs and position are not set here and stay null and 0.
		mTitle = title;
		mLink  = link;
		mPicture  = picture;
		mVideo = video;
		mDescription = description;
		mIcon = icon;
	}

	
	/**
     * Constructor from Parcel
     * 
     * @param in
     */
    private SuggestedVideoBean(Parcel in) {
    	// Must read in exactly the order writeToParcel writes; Parcel keeps no field names, so a
    	// swapped line puts values into the wrong fields. Neither position nor the inherited id is
    	// read, so a rebuilt bean has position 0.
    	mTitle        = in.readString();
		mLink 	      = in.readString();
		mPicture      = in.readString();
		mVideo        = in.readString();
		mDescription  = in.readString();
		mIcon  		  = in.readString();
        mImpUrl       = in.readString();
        mTrackingUrl  = in.readString();
        mClickCountURL	= in.readString();
        mCountURL	= in.readString();
	}

	/**
	 * Describe content
	 * 
	 * @return
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Write in Parcel
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// Ten strings in a fixed order matching the Parcel constructor; adding a field means
		// adding it at the same place in both methods.
		dest.writeString(mTitle);
		dest.writeString(mLink);
		dest.writeString(mPicture);
		dest.writeString(mVideo);
		dest.writeString(mDescription);
		dest.writeString(mIcon);
        // The four tracking URLs follow the six content strings; click count comes before count
        // here, the reverse of the declaration order.
        dest.writeString(mImpUrl);
        dest.writeString(mTrackingUrl);
        dest.writeString(mClickCountURL);
		dest.writeString(mCountURL);
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @param title
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	/**
	 * @return Link
	 */
	public String getLink() {
		return mLink;
	}

	/**
	 * @param link
	 */
	public void setLink(String link) {
		mLink = link;
	}

	/**
	 * @return Picture
	 */
	public String getPicture() {
		return mPicture;
	}

	/**
	 * @param picture
	 */
	public void setPicture(String picture) {
		mPicture = picture;
	}

	/**
	 * @return Video
	 */
	public String getVideo() {
		return mVideo;
	}

	/**
	 * @param video
	 */
	public void setVideo(String video) {
		mVideo = video;
	}
	
	/**
	 * @return Description
	 */
	public String getDescription() {
		return mDescription;
	}
	
	/**
	 * @param description
	 */
	public void setDescription(String description) {
		mDescription = description;
	}


	/**
	 * @return Icon
	 */
	public String getIcon() {
		return mIcon;
	}

	/**
	 * @param icon
	 */
	public void setIcon(String icon) {
		mIcon = icon;
	}


    /**
     * Accessor
     * @return mImpUrl
     */
    public String getImpUrl() {
        return mImpUrl;
    }

    /**
     * Mutator
     * @param impUrl
     */
    public void setImpUrl(String impUrl) {
        mImpUrl = impUrl;
    }


    /**
     * Accessor
     * @return Tracking Url
     */
    public String getTrackingUrl() {
        return mTrackingUrl;
    }
    
    /**
     * Mutator
     * @param tracking
     */
    public void setTrackingUrl(String tracking) {
        mTrackingUrl = tracking;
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
	 * Return SuggestedVideo position
	 * 
	 * @return position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Set SuggestedVideo position
	 * 
	 * @param position
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Get the String of the SuggestedVideoBean
	 * @return String
	 */
    public String toString() {
        // Strings are quoted so empty values show as '' and null ones as 'null'.
        return "SuggestedVideoBean{" + 
	    "mTitle='" + mTitle + '\'' +
	    ", mLink='" + mLink + '\'' +
	    ", mPicture='" + mPicture + '\'' + 
	    ", mVideo='" + mVideo + '\'' +
	    ", mDescription='" + mDescription + '\'' + 
	    ", mIcon='" + mIcon + '\'' +
	    ", mImpUrl='" + mImpUrl + '\'' + 
	    ", mTrackingUrl='" + mTrackingUrl + '\'' +
	    ", mClickCountURL='" + mClickCountURL + '\'' + 
        ", mCountURL='" + mCountURL + '\'' + 
	    ", position=" + position +
	    '}';
    }

    /**
     * Required by Parcelable; the platform looks this static field up by name to recreate beans
     * and arrays.
     */
    public static final Parcelable.Creator<SuggestedVideoBean> CREATOR = new Parcelable.Creator<SuggestedVideoBean>() {
        public SuggestedVideoBean createFromParcel(Parcel source) {
            return new SuggestedVideoBean(source);
        }

        public SuggestedVideoBean[] newArray(int size) {
            return new SuggestedVideoBean[size];
        }
    };
}
