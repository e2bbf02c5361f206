/*
 * Holds one find-contacts menu choice: an int type, the current keyword, a list of alternative
 * keywords and a checked-item index. These are parcelled after the fields of BaseBean.
 * writeToParcel and readFromParcel call the superclass first, then handle type, keyword, list and
 * index in the same order. CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A choice of the find-contacts menu (tablet): its type, the keyword searched (a company or a
 * school of the profile) and the other keywords that can be switched to.
 */
public class FindContactMenuBean extends BaseBean implements Parcelable {

	private int type;
	private String keyword;
	/**
	 * Starts empty, so the no-arg and int constructors give an empty list rather than null. The
	 * three-argument constructor and setKeywordList store the given list itself, including null.
	 */
	private ArrayList<String> keywordList = new ArrayList<String>();
	private int checkedItem;

	public FindContactMenuBean() {
	}

	public FindContactMenuBean(int type) {
		this.type = type;
	}

	public FindContactMenuBean(String keyword, int type, ArrayList<String> keywordList) {
		this.keyword = keyword;
		this.type = type;
		this.keywordList = keywordList;
	}

	public FindContactMenuBean(Parcel in) {
		readFromParcel(in);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public ArrayList<String> getKeywordList() {
		return keywordList;
	}

	public void setKeywordList(ArrayList<String> keywordList) {
		this.keywordList = keywordList;
	}

	public int getCheckedItem() {
		return checkedItem;
	}

	public void setCheckedItem(int checkedItem) {
		this.checkedItem = checkedItem;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeString(keyword);
		dest.writeStringList(keywordList);
		dest.writeInt(checkedItem);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readInt();
		keyword = in.readString();
		// Assigning a fresh list first means reading never writes into a list that a caller handed
		// to the constructor or to setKeywordList.
		keywordList = new ArrayList<String>();
		in.readStringList(keywordList);
		checkedItem = in.readInt();
	}

	public static final Parcelable.Creator<FindContactMenuBean> CREATOR = new Parcelable.Creator<FindContactMenuBean>() {
		public FindContactMenuBean createFromParcel(Parcel in) {
			return new FindContactMenuBean(in);
		}

		public FindContactMenuBean[] newArray(int size) {
			return new FindContactMenuBean[size];
		}
	};

	@Override
	public String toString() {
		return "FindContactMenuBean [type=" + type + ", keyword=" + keyword + ", keywordList=" + keywordList + ", checkedItem=" + checkedItem + "]";
	}
}
