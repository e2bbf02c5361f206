/*
 * Extends UserBean with an ordered list of NewsBean entries, added one at a time through
 * addNewsBean or replaced whole through setNewsfeed.
 */
package com.elrelio.core.bean;

import java.util.ArrayList;

public class NewsfeedBean extends UserBean {

	private ArrayList<NewsBean> newsfeeds = new ArrayList<NewsBean>();

	public NewsfeedBean() {
		super();
		newsfeeds = new ArrayList<NewsBean>();
	}

	public NewsfeedBean(String lastUpdate) {
		super();
		// Assigns the inherited lastUpdate field directly.
		this.lastUpdate = lastUpdate;
		newsfeeds = new ArrayList<NewsBean>();
	}

	public void addNewsBean(NewsBean newbean) {
		this.newsfeeds.add(newbean);
	}

	/**
	 * @return the newsfeed
	 */
	public ArrayList<NewsBean> getNewsfeed() {
		return newsfeeds;
	}

	/**
	 * @param newsfeed
	 *            the newsfeed to set
	 */
	public void setNewsfeed(ArrayList<NewsBean> newsfeed) {
		this.newsfeeds = newsfeed;
	}
}
