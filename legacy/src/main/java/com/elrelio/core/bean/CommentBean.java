/*
 * Carries one comment's kind, text, privacy and author across Parcels. writeToParcel writes the
 * BaseBean fields and then these four, and readFromParcel, which the CREATOR's constructor calls,
 * reads them back in the same order.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a news-feed item: its author, text, privacy and kind.
 */
public class CommentBean extends BaseBean implements Parcelable {

	private String type;
	private String message;
	private String privacy;
	private UserBean fromUserBean;

	public CommentBean() {
	}

	public CommentBean(Parcel in) {
		readFromParcel(in);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPrivacy() {
		return privacy;
	}

	public void setPrivacy(String privacy) {
		this.privacy = privacy;
	}

	public UserBean getFromUserBean() {
		return fromUserBean;
	}

	public void setFromUserBean(UserBean fromUserBean) {
		this.fromUserBean = fromUserBean;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields go first because readFromParcel reads them first; a new field must sit
		// at the same position in both methods.
		super.writeToParcel(dest, flags);
		dest.writeString(type);
		dest.writeString(message);
		dest.writeString(privacy);
		dest.writeParcelable(fromUserBean, flags);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readString();
		message = in.readString();
		privacy = in.readString();
		// The author is read with UserBean's class loader so its class can be found; an author
		// written as null comes back null.
		fromUserBean = in.readParcelable(UserBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
		public CommentBean createFromParcel(Parcel in) {
			return new CommentBean(in);
		}

		public CommentBean[] newArray(int size) {
			return new CommentBean[size];
		}
	};

	@Override
	public String toString() {
		return "CommentBean [type=" + type + ", message=" + message + ", privacy=" + privacy + ", fromUserBean=" + fromUserBean + "]";
	}
}
