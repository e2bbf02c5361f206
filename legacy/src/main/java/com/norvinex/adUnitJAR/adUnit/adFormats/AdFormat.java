package com.norvinex.adUnitJAR.adUnit.adFormats;

import com.norvinex.adUnitJAR.adUnit.Ad;

/**
 * An ad format of the ad unit's capping, and the type its ads are shown as.
 */
public class AdFormat {

	protected Ad.AFFlatAdType flatType = Ad.AFFlatAdType.AFFlatAdTypeInvalid;

	public AdFormat() {
	}

	public Ad.AFFlatAdType getFlatType() {
		return flatType;
	}
}
