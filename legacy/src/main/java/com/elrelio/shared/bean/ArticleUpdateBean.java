/*
 * Groups one article with the users who shared, commented on or liked it, and carries that group
 * through a Parcel after the BaseBean fields. A category string given to setType decides the
 * numeric type, users are appended one at a time, and likers are kept in a second list.
 * readFromParcel must read exactly what writeToParcel wrote, in the same order.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArticleUpdateBean extends BaseBean {
	
	public static final String EXTRA_ARTICLE_UPDATE_BEAN = "extra_article_update_bean"; 

	public static final int TYPE_SHARE_ARTICLE = 0;
	public static final int TYPE_COMMENT_ARTICLE = 1;
	public static final int TYPE_LIKE_ARTICLE = 2;

    public static final String ID_CATEGORIES_SHARE_ARTICLE   = "users_share_article";
    public static final String ID_CATEGORIES_COMMENT_ARTICLE = "users_comment_article";
    public static final String ID_CATEGORIES_LIKE_ARTICLE    = "users_like_article";
    /**
     * Defaults to 0, which equals TYPE_SHARE_ARTICLE, until setType matches a category.
     */
    private int type;
    private String updatedTime;
    private ArticleBean articleBean;
    private ArrayList<UserBean> userBeans = new ArrayList<UserBean>();
	private ArrayList<UserBean> likers = new ArrayList<UserBean>();

    public ArticleUpdateBean() {

    }

    public ArticleUpdateBean(final Parcel in) {
        this.readFromParcel(in);
    }

    public ArticleBean getArticleBean() {
        return this.articleBean;
    }

    public void setArticleBean(final ArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Maps each of the three category strings to its type constant; any other string leaves type
     * unchanged, and a null category throws NullPointerException because equals is called on it.
     */
    public void setType(final String category) {

        if (category.equals(ArticleUpdateBean.ID_CATEGORIES_SHARE_ARTICLE)) {
            this.type = ArticleUpdateBean.TYPE_SHARE_ARTICLE;
        } else if (category.equals(ArticleUpdateBean.ID_CATEGORIES_COMMENT_ARTICLE)) {
            this.type = ArticleUpdateBean.TYPE_COMMENT_ARTICLE;
        } else if (category.equals(ArticleUpdateBean.ID_CATEGORIES_LIKE_ARTICLE)) {
        	this.type = ArticleUpdateBean.TYPE_LIKE_ARTICLE;
        } 
    }

    public ArrayList<UserBean> getUserBeans() {
        return this.userBeans;
    }

    public void addUserBeans(final UserBean userBean) {
        this.userBeans.add(userBean);
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(final String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public ArrayList<UserBean> getLikers() {
		return this.likers;
	}
    
    
    public void addLikers(final UserBean liker) {
        this.likers.add(liker);
    }

    @Override
	public void readFromParcel(final Parcel in) {
        super.readFromParcel(in);
        this.type = in.readInt();
        this.updatedTime = in.readString();
        // The nested article is read with ArticleBean's class loader so Parcel can rebuild the
        // class that writeParcelable recorded; a null article is written and read back as null.
        this.articleBean = in.readParcelable(ArticleBean.class.getClassLoader());
        // Fills the lists created by the field initializers, which already exist when the Parcel
        // constructor runs, in the order writeToParcel wrote them: users first, then likers.
        in.readTypedList(this.userBeans, UserBean.CREATOR);
		in.readTypedList(this.likers,UserBean.CREATOR);
    }

    public static final Creator<ArticleUpdateBean> CREATOR = new Creator<ArticleUpdateBean>() {
        @Override
        public ArticleUpdateBean createFromParcel(final Parcel in) {
            return new ArticleUpdateBean(in);
        }

        @Override
        public ArticleUpdateBean[] newArray(final int size) {
            return new ArticleUpdateBean[size];
        }
    };

    @Override
	public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.updatedTime);
        dest.writeParcelable(this.articleBean, flags);
        dest.writeTypedList(this.userBeans);
		dest.writeTypedList(this.likers);
    }
}
