package com.norvinex.adUnitJAR.adUnit;

/**
 * The "campaigns" object of the ad unit's capping (an empty array in the JSON is read as an
 * empty object, see {@link AdUnit#parseFromJSon(String)}). None of its values are read.
 */
public class Campaigns {
}
