package com.elrelio.phoenix.android.domain.event;

import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;

/**
 * Posted after the news was liked or unliked; carries the updated news.
 */
public class NewsfeedLikedEvent {

    public final StandardNewsBean mNews;

    public NewsfeedLikedEvent(final StandardNewsBean news) {
        mNews = news;
    }

    public StandardNewsBean getNews() {
        return mNews;
    }
}
