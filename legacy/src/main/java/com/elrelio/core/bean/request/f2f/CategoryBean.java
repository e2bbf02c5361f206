/*
 * Adds a label to the fields of BaseBean and writes it to the Parcel right after them.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.elrelio.core.bean.BaseBean;

/**
 * A face-to-face category (a department or a trade): its id and label.
 */
public class CategoryBean extends BaseBean implements Parcelable {

	private String label;

	public CategoryBean() {
	}

	public CategoryBean(Parcel in) {
		// Delegates to readFromParcel so the field order is defined once.
		readFromParcel(in);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Super goes first because readFromParcel reads BaseBean's fields before the label.
		super.writeToParcel(dest, flags);
		dest.writeString(label);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		label = in.readString();
	}

	public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
		public CategoryBean createFromParcel(Parcel in) {
			return new CategoryBean(in);
		}

		public CategoryBean[] newArray(int size) {
			return new CategoryBean[size];
		}
	};

	@Override
	public String toString() {
		// Prints only the label, not the fields held by BaseBean.
		return "CategoryBean [label=" + label + "]";
	}
}
