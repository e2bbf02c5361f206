package com.elrelio.core.bean;


/**
 * A slide of the face-to-face welcome slider: title, subtitle and picture.
 */
public class F2FSliderBean {

	private String title;
	private String subTitle;
	private int pictureId;

	public F2FSliderBean() {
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
	public String toString() {
		return "F2FSliderBean [title=" + title + ", subTitle=" + subTitle + ", pictureId=" + pictureId + "]";
	}
}
