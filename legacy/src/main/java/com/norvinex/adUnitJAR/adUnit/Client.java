package com.norvinex.adUnitJAR.adUnit;

/**
 * The "client" object of the ad unit, describing the application showing the ads (an empty
 * array in the JSON is read as an empty object, see {@link AdUnit#parseFromJSon(String)}).
 * None of its values are read.
 */
public class Client {
}
