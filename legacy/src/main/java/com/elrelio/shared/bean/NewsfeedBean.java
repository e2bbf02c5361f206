/*
 * Groups NewsBean entries under a UserBean-derived record with its own last-update stamp;
 * addNewsBean appends to the list that every constructor creates, and setNewsfeed swaps in the
 * caller's list.
 */
package com.elrelio.shared.bean;

import java.util.ArrayList;

public class NewsfeedBean extends UserBean {
	private String lastUpdate;
	private ArrayList<NewsBean> newsfeeds = new ArrayList<NewsBean>();

	public NewsfeedBean() {
		newsfeeds = new ArrayList<NewsBean>();
	}

	public NewsfeedBean(String lastUpdate) {
		this.lastUpdate = lastUpdate;
		newsfeeds = new ArrayList<NewsBean>();
	}

	public void addNewsBean(NewsBean newsBean) {
		newsfeeds.add(newsBean);
	}

	@Override
	public String getLastUpdate() {
		return lastUpdate;
	}

	@Override
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public ArrayList<NewsBean> getNewsfeed() {
		return newsfeeds;
	}

	public void setNewsfeed(ArrayList<NewsBean> newsfeed) {
		this.newsfeeds = newsfeed;
	}

}
