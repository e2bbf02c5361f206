/*
 * Carries a title, a subtitle and an int picture id, and moves them through an Android Parcel.
 * writeToParcel and readFromParcel handle the three fields in the same order. CREATOR rebuilds an
 * instance by passing the parcel to the constructor that calls readFromParcel.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A slide of the face-to-face welcome slider: title, subtitle and picture.
 */
public class F2FSliderBean implements Parcelable {

	private String title;
	private String subTitle;
	private int pictureId;

	public F2FSliderBean() {
	}

	public F2FSliderBean(Parcel in) {
		readFromParcel(in);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public int getPictureId() {
		return pictureId;
	}

	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order title, subTitle, pictureId is the parcel layout that readFromParcel follows.
		// Changing one method without the other shifts every value read back.
		dest.writeString(title);
		dest.writeString(subTitle);
		dest.writeInt(pictureId);
	}

	public void readFromParcel(Parcel in) {
		title = in.readString();
		subTitle = in.readString();
		pictureId = in.readInt();
	}

	public static final Parcelable.Creator<F2FSliderBean> CREATOR = new Parcelable.Creator<F2FSliderBean>() {
		public F2FSliderBean createFromParcel(Parcel in) {
			return new F2FSliderBean(in);
		}

		public F2FSliderBean[] newArray(int size) {
			return new F2FSliderBean[size];
		}
	};

	@Override
	public String toString() {
		return "F2FSliderBean [title=" + title + ", subTitle=" + subTitle + ", pictureId=" + pictureId + "]";
	}
}
