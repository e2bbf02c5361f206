/*
 * Describes a suggested app for display: title, message, app id, icon and picture URLs, a free
 * flag, several counting and tracking URLs, a list position, an isNorviNexAds flag and an attached
 * HackedSashimiView. The bean parcels its own id and every field except the view in one fixed
 * order, without calling BaseBean's parcel methods. toString lists the fields including the view,
 * but leaves out isFree and id.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.ui.view.HackedSashimiView;

public class SuggestedAppBean extends BaseBean implements Parcelable {

    public static final Parcelable.Creator<SuggestedAppBean> CREATOR = new Parcelable.Creator<SuggestedAppBean>() {

	@Override
	public SuggestedAppBean createFromParcel(Parcel in) {
	    return new SuggestedAppBean(in);
	}

	@Override
	public SuggestedAppBean[] newArray(int size) {
	    return new SuggestedAppBean[size];
	}
    };

    public static final String EXTRA_SUGGESTED_APP_BEAN = "extra_suggested_app_bean";

    private String title;

    private String message;

    private String appId;

    private String iconUrl;

    private String pictureUrl;

    private boolean isFree;

    private String countURL;

    private String clickCountURL;

    private String impURL;

    private String trackingURL;

    private int position;

    private boolean isNorviNexAds = false;

    /**
     * Not written to the parcel, so a bean rebuilt from a parcel has this null.
     */
    private HackedSashimiView hackedSashimiView;

    /**
     * Only this constructor defaults title and message to empty strings. The appId and parcel
     * constructors leave unset strings null, and the three-argument one stores whatever it is
     * given.
     */
    public SuggestedAppBean() {
	super();
	this.title = "";
	this.message = "";
    }

    public SuggestedAppBean(Parcel in) {
	super();
	readFromParcel(in);
    }

    public SuggestedAppBean(String appId) {
	super();
	this.appId = appId;
    }

    public SuggestedAppBean(String title, String appId, String msg) {
	super();
	this.title = title;
	this.appId = appId;
	this.message = msg;
    }

    public String getTitle() {
	return this.title;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    public String getMessage() {
	return this.message;
    }

    public void setMessage(String msg) {
	this.message = msg;
    }

    public String getAppId() {
	return this.appId;
    }

    public void setAppId(String appId) {
	this.appId = appId;
    }

    public String getIconUrl() {
	return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
	this.iconUrl = iconUrl;
    }

    public String getPictureUrl() {
	return this.pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
	this.pictureUrl = pictureUrl;
    }

    public boolean isFree() {
	return this.isFree;
    }

    public void setFree(boolean isFree) {
	this.isFree = isFree;
    }

    public String getCountURL() {
	return this.countURL;
    }

    public void setCountURL(String countURL) {
	this.countURL = countURL;
    }

    public String getClickCountURL() {
	return this.clickCountURL;
    }

    public void setClickCountURL(String clickCountURL) {
	this.clickCountURL = clickCountURL;
    }

    public int getPosition() {
	return this.position;
    }

    public void setPosition(int position) {
	this.position = position;
    }

    public String getImpURL() {
	return this.impURL;
    }

    public void setImpURL(String impURL) {
	this.impURL = impURL;
    }

    public String getTrackingURL() {
	return this.trackingURL;
    }

    public void setTrackingURL(String trackingURL) {
	this.trackingURL = trackingURL;
    }

    public boolean isNorviNexAds() {
	return this.isNorviNexAds;
    }

    /**
     * Returns this so the call can be chained.
     */
    public SuggestedAppBean setNorviNexAds(boolean isNorviNexAds) {
	this.isNorviNexAds = isNorviNexAds;
	return this;
    }

    public HackedSashimiView getHackedSashimiView() {
	return this.hackedSashimiView;
    }

    public void setHackedSashimiView(HackedSashimiView hackedSashimiView) {
	this.hackedSashimiView = hackedSashimiView;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	// Writes the inherited id itself instead of calling super.writeToParcel, so readFromParcel
	// must likewise read id first and skip super.
	dest.writeString(this.id);
	dest.writeString(this.title);
	dest.writeString(this.message);
	dest.writeString(this.appId);
	// pictureUrl and isFree come before iconUrl here, unlike the declaration order, and
	// readFromParcel follows this exact sequence.
	dest.writeString(this.pictureUrl);
	dest.writeInt(this.isFree ? 1 : 0);
	dest.writeString(this.iconUrl);
	dest.writeString(this.countURL);
	dest.writeString(this.clickCountURL);
	dest.writeString(this.impURL);
	dest.writeString(this.trackingURL);
	dest.writeInt(this.position);
	// Booleans are written as 1 or 0 and are read back as true only for 1.
	dest.writeInt(this.isNorviNexAds ? 1 : 0);
    }

    @Override
    public void readFromParcel(Parcel in) {
	this.id = in.readString();
	this.title = in.readString();
	this.message = in.readString();
	this.appId = in.readString();
	this.pictureUrl = in.readString();
	this.isFree = (in.readInt() == 1) ? true : false;
	this.iconUrl = in.readString();
	this.countURL = in.readString();
	this.clickCountURL = in.readString();
	this.impURL = in.readString();
	this.trackingURL = in.readString();
	// Position is a plain int with no range check, so whatever was written comes back unchanged.
	this.position = in.readInt();
	this.isNorviNexAds = (in.readInt() == 1) ? true : false;
    }

    @Override
    public String toString() {
	return "SuggestedAppBean [title=" + this.title + ", message=" + this.message + ", appId=" + this.appId + ", iconUrl=" + this.iconUrl
		+ ", pictureUrl=" + this.pictureUrl + ", countURL=" + this.countURL + ", clickCountURL=" + this.clickCountURL + ", impURL="
		+ this.impURL + ", trackingURL=" + this.trackingURL + ", position=" + this.position + ", isNorviNexAds=" + this.isNorviNexAds
		+ ", hackedSashimiView=" + this.hackedSashimiView + "]";
    }
}
