package com.elrelio.core.bean;


/**
 * A recommendation given to a member: its author and its text.
 */
public class RecommendationBean extends BaseBean {

	private UserBean from;
	private String content;

	public RecommendationBean() {
	}

	public UserBean getFrom() {
		return from;
	}

	public void setFrom(UserBean from) {
		this.from = from;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "RecommendationBean [from=" + from + ", content=" + content + "]";
	}
}
