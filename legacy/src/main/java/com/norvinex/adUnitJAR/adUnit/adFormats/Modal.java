package com.norvinex.adUnitJAR.adUnit.adFormats;

import com.norvinex.adUnitJAR.adUnit.Ad;

/** 
 * Represents a Modal ad format.
 */
public class Modal extends AdFormat {

	public Modal() {
		super();
		// Both modal formats share this flat type, so they display alike.
		flatType = Ad.AFFlatAdType.AFFlatAdTypeSushi;
	}

}
