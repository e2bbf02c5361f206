package com.elrelio.phoenix.android.domain.event;

import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;

/**
 * Posted after a comment was added to or removed from the news; carries the updated news.
 */
public class NewsfeedCommentedEvent {

    public final StandardNewsBean mNews;

    public NewsfeedCommentedEvent(final StandardNewsBean news) {
        mNews = news;
    }

    public StandardNewsBean getNews() {
        return mNews;
    }
}
