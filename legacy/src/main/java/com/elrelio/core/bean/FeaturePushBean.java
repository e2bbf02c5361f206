package com.elrelio.core.bean;


/**
 * A feature promoted on the dashboard (pushed by a reach message): its message, its icon and
 * the link that it opens.
 */
public class FeaturePushBean extends BaseBean {

	private String message;
	private String iconUrl;
	private String iconBackgroundColor;
	private String url;

	public FeaturePushBean() {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getIconBackgroundColor() {
		return iconBackgroundColor;
	}

	public void setIconBackgroundColor(String iconBackgroundColor) {
		this.iconBackgroundColor = iconBackgroundColor;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "FeaturePushBean [message=" + message + ", iconUrl=" + iconUrl + ", iconBackgroundColor=" + iconBackgroundColor + ", url=" + url + "]";
	}
}
