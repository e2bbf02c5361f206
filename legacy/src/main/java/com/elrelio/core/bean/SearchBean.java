package com.elrelio.core.bean;

import java.util.ArrayList;

/**
 * A page of member search results with the total number of members found.
 */
public class SearchBean {

	private Integer totalCount;
	private ArrayList<UserBean> results = new ArrayList<UserBean>();

	public SearchBean() {
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<UserBean> getResults() {
		return results;
	}

	public void setResults(ArrayList<UserBean> results) {
		this.results = results;
	}

	@Override
	public String toString() {
		return "SearchBean [totalCount=" + totalCount + ", results=" + results + "]";
	}
}
