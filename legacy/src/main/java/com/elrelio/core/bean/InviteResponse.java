package com.elrelio.core.bean;


/**
 * The answer to one invitation sent: the invited member or address (key), the kind of answer
 * (type, e.g. "Conflict" when already sent) and its message.
 */
public class InviteResponse {

	private String id;
	private String key;
	private String type;
	private String message;

	public InviteResponse() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "InviteResponse [id=" + id + ", key=" + key + ", type=" + type + ", message=" + message + "]";
	}
}
