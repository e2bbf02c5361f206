/*
 * Pairs a ResultType with a tag string and moves the pair across a Parcel. The enum is stored by
 * its name, so writeToParcel and readFromParcel exchange two strings in a fixed order. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.elrelio.core.exception.ResultType;

/**
 * The outcome of a list request (no data, no connection...) with the tag of the screen that
 * asked, to show the matching error item.
 */
public class ResultTypeBean implements Parcelable {

	private ResultType resultType;
	private String tag;

	public ResultTypeBean() {
	}

	public ResultTypeBean(ResultType resultType, String tag) {
		this.resultType = resultType;
		this.tag = tag;
	}

	public ResultTypeBean(Parcel in) {
		readFromParcel(in);
	}

	public ResultType getResultType() {
		return resultType;
	}

	public void setResultType(ResultType resultType) {
		this.resultType = resultType;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing the name rather than the ordinal lets a null resultType pass as a null string.
		dest.writeString(resultType == null ? null : resultType.name());
		dest.writeString(tag);
	}

	public void readFromParcel(Parcel in) {
		final String resultTypeName = in.readString();
		// A null string restores a null resultType. A name that matches no ResultType constant
		// makes valueOf throw IllegalArgumentException.
		resultType = resultTypeName == null ? null : ResultType.valueOf(resultTypeName);
		tag = in.readString();
	}

	public static final Parcelable.Creator<ResultTypeBean> CREATOR = new Parcelable.Creator<ResultTypeBean>() {
		public ResultTypeBean createFromParcel(Parcel in) {
			return new ResultTypeBean(in);
		}

		public ResultTypeBean[] newArray(int size) {
			return new ResultTypeBean[size];
		}
	};

	@Override
	public String toString() {
		return "ResultTypeBean [resultType=" + resultType + ", tag=" + tag + "]";
	}
}
