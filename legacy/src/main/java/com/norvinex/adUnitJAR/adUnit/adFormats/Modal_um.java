package com.norvinex.adUnitJAR.adUnit.adFormats;

import com.norvinex.adUnitJAR.adUnit.Ad;

/** 
 * Represents a Modal_um ad format.
 */
public class Modal_um extends AdFormat {

	public Modal_um() {
		super();
		// Same flat type as Modal, so the two formats display identically.
		flatType = Ad.AFFlatAdType.AFFlatAdTypeSushi;
	}

}
