/*
 * Holds a status feed update (posted, commented or liked) with its text, time, counters, involved
 * users and likers, and parcels it after the BaseBean fields. setType maps a category string to an
 * int kind. Both constructors create the lists before anything fills them.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatusUpdateBean extends BaseBean {
	
	public static final String EXTRA_STATUS_UPDATE_BEAN = "extra_status_update_bean";
	public static final String ID_CATEGORIES_POST_STATUS = "users_post_status";
	public static final String ID_CATEGORIES_COMMENT_STATUS = "users_comment_status";
	public static final String ID_CATEGORIES_LIKE_STATUS = "users_like_status";
	
	public static final int TYPE_POST_STATUS = 0;
	public static final int TYPE_COMMENT_STATUS = 1;
	public static final int TYPE_LIKE_STATUS = 2;
	
	private String status;
	private String updatedTime;
	private int likeCount;
	private int commentCount;
	private int type;
	private ArrayList<UserBean> userBeans;
	private ArrayList<UserBean> likers;

	public StatusUpdateBean() {
		super();
		userBeans = new ArrayList<UserBean>();
		likers = new ArrayList<UserBean>();
	}
	
	public StatusUpdateBean(Parcel parcel) {
		super();
		userBeans = new ArrayList<UserBean>();
		likers = new ArrayList<UserBean>();
		readFromParcel(parcel);
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Each of the three category strings maps to its constant, so "users_like_status" gives 2;
	 * other strings leave type unchanged and null throws.
	 */
	public void setType(String category) {
		if (category.equals(ID_CATEGORIES_POST_STATUS)) {
			type = TYPE_POST_STATUS;
		} else if (category.equals(ID_CATEGORIES_COMMENT_STATUS)) {
			type = TYPE_COMMENT_STATUS;
		} else if (category.equals(ID_CATEGORIES_LIKE_STATUS)) {
			type = TYPE_LIKE_STATUS;
		}
	}
	
	public ArrayList<UserBean> getUserBeans() {
		return userBeans;
	}
	
	public void addUserBeans(UserBean userBean) {
		this.userBeans.add(userBean);
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getUpdatedTime() {
		return updatedTime;
	}
	
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
	
	public int getLikeCount() {
		return likeCount;
	}

	/**
	 * likeCount is stored on its own and is not derived from the size of likers, so the two can
	 * differ.
	 */
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public ArrayList<UserBean> getLikers() {
		return likers;
	}

	public void addLikers(UserBean liker) {
		this.likers.add(liker);
	}

	/**
	 * The read order must match writeToParcel exactly: type, status, time, the two counters,
	 * users, then likers.
	 */
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readInt();
		status = in.readString();
		updatedTime = in.readString();
		likeCount = in.readInt();
		commentCount = in.readInt();
		in.readTypedList(userBeans, UserBean.CREATOR);
		in.readTypedList(likers, UserBean.CREATOR);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeString(status);
		dest.writeString(updatedTime);
		dest.writeInt(likeCount);
		dest.writeInt(commentCount);
		dest.writeTypedList(userBeans);
		dest.writeTypedList(likers);
	}
	
	/** CREATOR pour créer l'objet à partir du Bundle+Parcel **/
	public static final Parcelable.Creator<StatusUpdateBean> CREATOR = new Parcelable.Creator<StatusUpdateBean>() {
		public StatusUpdateBean createFromParcel(Parcel in) {
			return new StatusUpdateBean(in);
		}

		public StatusUpdateBean[] newArray(int size) {
			return new StatusUpdateBean[size];
		}
	};
}
