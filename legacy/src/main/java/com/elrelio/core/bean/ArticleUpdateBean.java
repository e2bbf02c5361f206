/*
 * Groups one article with the users who shared, commented on or liked it, the kind of action, and
 * when it last happened. setType maps a category string to one of the three TYPE_ codes, and users
 * are appended one at a time. The whole group is parceled after BaseBean's fields, with the
 * article nested and both user lists written as typed lists.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The articles that user do something (like, comment, share...)
 */
public class ArticleUpdateBean extends BaseBean {
    public static final String EXTRA_ARTICLE_UPDATE_BEAN = "extra_article_update_bean";
    public static final String ID_CATEGORIES_SHARE_ARTICLE = "users_share_article";
    public static final String ID_CATEGORIES_COMMENT_ARTICLE = "users_comment_article";
    public static final String ID_CATEGORIES_LIKE_ARTICLE = "users_like_article";
    public static final int TYPE_SHARE_ARTICLE = 0;
    public static final int TYPE_COMMENT_ARTICLE = 1;
    public static final int TYPE_LIKE_ARTICLE = 2;

    private ArticleBean articleBean;
    private int type;
    private String updatedTime; //last time to do something with article
    /**
     * Both lists start empty and are never replaced, so the getters return the live lists that
     * addUserBeans, addLikers and readFromParcel change.
     */
    private ArrayList<UserBean> userBeans = new ArrayList<UserBean>(); // store who share/ comment

    private ArrayList<UserBean> likers = new ArrayList<UserBean>(); // store who like

    public ArticleUpdateBean() {
    }

    public ArticleUpdateBean(Parcel in) {
        // The field initializers have run by this point, so readTypedList has both lists ready to
        // fill.
        readFromParcel(in);
    }

    public ArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(ArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public int getType() {
        return type;
    }

    /**
     * A category that matches none of the three ids leaves type unchanged, which for a new bean is
     * 0, the share code. A null category throws NullPointerException.
     */
    public void setType(String category) {
        if (category.equals(ID_CATEGORIES_SHARE_ARTICLE)) {
            type = TYPE_SHARE_ARTICLE;
        } else if (category.equals(ID_CATEGORIES_COMMENT_ARTICLE)) {
            type = TYPE_COMMENT_ARTICLE;
        } else if (category.equals(ID_CATEGORIES_LIKE_ARTICLE)) {
            type = TYPE_LIKE_ARTICLE;
        }
    }

    public ArrayList<UserBean> getUserBeans() {
        return userBeans;
    }

    public void addUserBeans(UserBean userBean) {
        userBeans.add(userBean);
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public ArrayList<UserBean> getLikers() {
        return likers;
    }

    public void addLikers(UserBean liker) {
        likers.add(liker);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // BaseBean's fields come first, matching the super call at the start of writeToParcel.
        super.readFromParcel(in);
        type = in.readInt();
        updatedTime = in.readString();
        // ArticleBean's class loader is needed to find that class when the nested parcelable is
        // rebuilt.
        articleBean = in.readParcelable(ArticleBean.class.getClassLoader());
        in.readTypedList(userBeans, UserBean.CREATOR);
        in.readTypedList(likers, UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeString(updatedTime);
        dest.writeParcelable(articleBean, flags);
        dest.writeTypedList(userBeans);
        dest.writeTypedList(likers);
    }

    public static final Parcelable.Creator<ArticleUpdateBean> CREATOR = new Parcelable.Creator<ArticleUpdateBean>() {
        @Override
        public ArticleUpdateBean createFromParcel(Parcel in) {
            return new ArticleUpdateBean(in);
        }

        @Override
        public ArticleUpdateBean[] newArray(int size) {
            return new ArticleUpdateBean[size];
        }
    };
}
