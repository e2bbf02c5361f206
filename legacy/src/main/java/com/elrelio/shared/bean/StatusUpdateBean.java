/*
 * Describes one status-update entry as a Parcelable: which kind of event it is (post, comment or
 * like), the users involved, the status text, an update time, like and comment counts, and the
 * users who liked it. setType turns a category string into one of the three TYPE_ constants.
 * Reading and writing share one order after BaseBean's fields: type, status, time, the two counts,
 * then users and likers.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StatusUpdateBean extends BaseBean {

    public static final String EXTRA_STATUS_UPDATE_BEAN = "extra_status_update_bean";

    public static final int TYPE_POST_STATUS = 0;
    public static final int TYPE_COMMENT_STATUS = 1;
    public static final int TYPE_LIKE_STATUS = 2;
    public static final String ID_CATEGORIES_POST_STATUS = "users_post_status";
    public static final String ID_CATEGORIES_COMMENT_STATUS = "users_comment_status";
    public static final String ID_CATEGORIES_LIKE_STATUS = "users_like_status";

    /**
     * Defaults to 0, which equals TYPE_POST_STATUS, until setType matches a category.
     */
    private int type;

    private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();

    private String status;

    private String updatedTime;

    private int likeCount;

    private int commentCount;

    /**
     * Kept apart from likeCount: adding a liker does not change the count, so each is set on its
     * own.
     */
    private ArrayList<UserBean> likers = new ArrayList<UserBean>();

    public StatusUpdateBean() {
    }

    public StatusUpdateBean(Parcel in) {
	readFromParcel(in);
    }

    public int getType() {
	return this.type;
    }

    /**
     * Compares exact strings, so "users_like_status" yields 2. An unknown category keeps the
     * previous type, and null throws NullPointerException.
     */
    public void setType(String category) {
	if (category.equals(ID_CATEGORIES_POST_STATUS)) {
	    this.type = TYPE_POST_STATUS;
	} else if (category.equals(ID_CATEGORIES_COMMENT_STATUS)) {
	    this.type = TYPE_COMMENT_STATUS;
	} else if (category.equals(ID_CATEGORIES_LIKE_STATUS)) {
	    this.type = TYPE_LIKE_STATUS;
	}
    }

    public ArrayList<UserBean> getUserBeans() {
	return this.userBeans;
    }

    public void addUserBeans(UserBean userBean) {
	this.userBeans.add(userBean);
    }

    public String getStatus() {
	return this.status;
    }

    public void setStatus(String status) {
	this.status = status;
    }

    public String getUpdatedTime() {
	return this.updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
	this.updatedTime = updatedTime;
    }

    public int getLikeCount() {
	return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
	this.likeCount = likeCount;
    }

    public int getCommentCount() {
	return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
	this.commentCount = commentCount;
    }

    public ArrayList<UserBean> getLikers() {
	return this.likers;
    }

    public void addLikers(UserBean liker) {
	this.likers.add(liker);
    }

    /**
     * Both lists are read into the instances created at field initialisation, which must still be
     * non-null. The read order mirrors writeToParcel, with scalars before lists, rather than the
     * field declaration order.
     */
    @Override
    public void readFromParcel(Parcel in) {
	super.readFromParcel(in);
	this.type = in.readInt();
	this.status = in.readString();
	this.updatedTime = in.readString();
	this.likeCount = in.readInt();
	this.commentCount = in.readInt();
	in.readTypedList(this.userBeans, UserBean.CREATOR);
	in.readTypedList(this.likers, UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeInt(this.type);
	dest.writeString(this.status);
	dest.writeString(this.updatedTime);
	dest.writeInt(this.likeCount);
	dest.writeInt(this.commentCount);
	dest.writeTypedList(this.userBeans);
	dest.writeTypedList(this.likers);
    }

    public static final Parcelable.Creator<StatusUpdateBean> CREATOR = new Parcelable.Creator<StatusUpdateBean>() {

	@Override
	public StatusUpdateBean createFromParcel(Parcel in) {
	    return new StatusUpdateBean(in);
	}

	@Override
	public StatusUpdateBean[] newArray(int size) {
	    return new StatusUpdateBean[size];
	}
    };
}
