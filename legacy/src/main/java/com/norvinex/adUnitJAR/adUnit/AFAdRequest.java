package com.norvinex.adUnitJAR.adUnit;

import android.content.Context;

/**
 * A request for a modal ad, queued while the ad unit is not initialized.
 */
public class AFAdRequest {

	public enum AFAdSDKRequestStatus {
		CREATED,
		QUEUED,
		DEQUEUED,
		TREATED
	}

	private Context context;
	private Ad.AFFlatAdType flatType = Ad.AFFlatAdType.AFFlatAdTypeInvalid;
	private AFAdSDKRequestStatus reqStatus;

	public AFAdRequest(Context context) {
		this.context = context;
	}

	/** @return the activity that made the request */
	public Context getContext() {
		return context;
	}

	public Ad.AFFlatAdType getFlatType() {
		return flatType;
	}

	public AFAdRequest setFlatType(Ad.AFFlatAdType flatType) {
		this.flatType = flatType;
		return this;
	}

	public AFAdSDKRequestStatus getReqStatus() {
		return reqStatus;
	}

	public AFAdRequest setReqStatus(AFAdSDKRequestStatus reqStatus) {
		this.reqStatus = reqStatus;
		return this;
	}
}
