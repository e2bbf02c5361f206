package com.elrelio.core.bean;

/**
 * The answer of an API call: its HTTP status code and body. A network error (no answer, time-out,
 * unreadable body) has the error text as its response.
 */
public class APIResponseBean {

	private int responseCode;
	private String response;
	private boolean networkError;

	public APIResponseBean(int responseCode, String response) {
		this(responseCode, response, false);
	}

	public APIResponseBean(int responseCode, String response, boolean networkError) {
		this.responseCode = responseCode;
		this.response = response;
		this.networkError = networkError;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getResponse() {
		return response;
	}

	public boolean isNetworkError() {
		return networkError;
	}

	@Override
	public String toString() {
		return "APIResponseBean [responseCode=" + responseCode + ", networkError=" + networkError + ", response=" + response + "]";
	}
}
