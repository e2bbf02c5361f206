/*
 * Adds visit data (view count, recruiter flag, company) to the user bean and appends it to the
 * parcel after the user fields. It also picks the name and headline to show. Unless the visitor is
 * a recruiter, the stored settings report premium, or the distance is 1 or less, it shows the
 * first name with the last initial, and the company or a cut headline.
 */
package com.elrelio.core.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.StringUtils;

/**
 * Visit bean.
 */
public class VisitBean extends UserBean implements Parcelable {

	/**
	 * Number of views
	 */
	private int    viewCount;
	private boolean isRecruiter;
	private String company;

	public VisitBean() {
		super();
	}
	
	/**
	 * UserBean's initialisers run through the implicit super(), then the overridden readFromParcel
	 * reads the user fields followed by the three visit fields.
	 */
	public VisitBean(Parcel in) {
		readFromParcel(in);
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public boolean isRecruiter() {
		return isRecruiter;
	}

	public void setRecruiter(boolean isRecruiter) {
		this.isRecruiter = isRecruiter;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The visit fields follow the full user block, and readFromParcel reads them back in this
		// order.
		super.writeToParcel(dest, flags);
		dest.writeInt(viewCount);
		dest.writeInt(isRecruiter ? 1 : 0);
		dest.writeString(company);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		viewCount = in.readInt();
		isRecruiter = in.readInt() == 1;
		company = in.readString();
	}

	public static final Creator<VisitBean> CREATOR = new Creator<VisitBean>() {
		public VisitBean createFromParcel(Parcel in) {
			return new VisitBean(in);
		}

		public VisitBean[] newArray(int size) {
			return new VisitBean[size];
		}
	};
	
	public String getDisplayRuleName(Context context){
		// In the restricted case, "Marie" "Curie" becomes "Marie C." and an empty last name gives
		// "Marie ."; otherwise getName is returned.
		return !isRecruiter() && !SettingsManager.getInstance(context).getMeIsPremium() && getDistance() > 1 ? 
				getFirstName() + " " + (getLastName().length() > 0 ? getLastName().charAt(0) + "." : ".") : getName();
	}
	
	public String getDisplayRuleHeadline(Context context){
		// In the restricted case, a non-empty company wins; otherwise "Engineer, Paris" becomes
		// "Engineer,...", and an empty headline gives "".
		return !isRecruiter() && !SettingsManager.getInstance(context).getMeIsPremium() && getDistance() > 1 ? 
				(!StringUtils.isEmpty(getCompany()) ? getCompany() : 
				  ( !StringUtils.isEmpty(getHeadline()) ? cuttedHeadline(getHeadline()) + ",..." : "" )
				) : getHeadline();
	}
	   
	/**
	 * Keeps the part of the headline before the first comma
	 */
	private String cuttedHeadline(String headline){
		// String.split drops trailing empty strings, so "," yields no parts and returns "", while
		// a headline without commas comes back whole.
		String[] cuttedHeadline = headline.split(",");
		return cuttedHeadline.length != 0 ? cuttedHeadline[0] : "";
	}

}
