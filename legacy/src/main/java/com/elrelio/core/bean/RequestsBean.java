package com.elrelio.core.bean;

import java.util.ArrayList;

/**
 * A page of the pending contact requests of the signed-in member (each member carries its
 * request) with the total number of requests.
 */
public class RequestsBean {

	private int totalCount;
	private ArrayList<UserBean> requests = new ArrayList<UserBean>();

	public RequestsBean() {
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<UserBean> getRequests() {
		return requests;
	}

	public void setRequests(ArrayList<UserBean> requests) {
		this.requests = requests;
	}

	@Override
	public String toString() {
		return "RequestsBean [totalCount=" + totalCount + ", requests=" + requests + "]";
	}
}
