/*
 * Pairs one news item with its list of comments, which Gson maps to the "news" and "comments"
 * keys. The constructor stores both exactly as passed, without checks.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.ListBean;

public class FullNewsBean {

    @SerializedName("news")
    public NewsBean mNews;

    @SerializedName("comments")
    public ListBean<CommentBean> mComments;

    public FullNewsBean(NewsBean news, ListBean<CommentBean> comments) {
        mNews = news;
        mComments = comments;
    }

    public NewsBean getNews() {
        return mNews;
    }

    public ListBean<CommentBean> getComments() {
        return mComments;
    }
}
