package com.norvinex.adUnitJAR.adUnit;

import android.util.Log;

import com.norvinex.adUnitJAR.utils.AFUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/*
 * This class is the root level of an adunit. It is the POJO for json adunits. Typically it is recommended
 * to use gson to serialize and deserialize the absolute json file representing this object into a java class
 */
public class AdUnit {
	
	public static String THISCLASSNAME = "AdUnit";

	int ttl;
	Capping capping;
	Client client = new Client();
	List<Ad> ads = new ArrayList<Ad>();
	
	/**
	 * Throws if jSonStr is null; the replacements only match the exact spacing shown, e.g.
	 * "\"client\":[]," with no spaces.
	 */
	public static AdUnit parseFromJSon(String jSonStr) {
		//Workaround: empty "client" and "campaigns" arrays are rewritten as empty objects
		//so that GSON can parse them into their object types.
		String modifiedJSon = jSonStr.replace("\"client\":[],", "\"client\":{},")
				.replace("\"campaigns\":[]", "\"campaigns\":{}");
		AFUtils.prettyPrintUglyJSonStr(modifiedJSon);
		
		Gson gson = new Gson();			
		return gson.fromJson(modifiedJSon, AdUnit.class);
	}
	
	public int getTtl() {
		return ttl;
	}
	public void setTtl(int ttl) {
		this.ttl = ttl;
	}
	public Capping getCapping() {
		return capping;
	}
	public void setCapping(Capping capping) {
		this.capping = capping;
	}
	public Client getClient() {
		return client;
	}
	public void setClient(Client client) {
		this.client = client;
	}
	public List<Ad> getAds() {
		return ads;
	}
	public void setAds(List<Ad> ads) {
		this.ads = ads;
	}
	
	/*
	 * This method builds a queue of ads that have a modal ad format
	 */
	public Queue<Ad> getModalAds() {
		Queue<Ad> matchingAds = new ConcurrentLinkedQueue<Ad>();
		for (Ad ad : ads) {
			if (ad.getSupportedformats().contains("modal") ||
					ad.getSupportedformats().contains("modal_um") ) {
				// The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap before
				// comparison.
				int adAppID = (int) ad.getApp().getId();
				
				//ads with appID = 100020181 are skipped
				if(adAppID != 100020181){
					Log.d(THISCLASSNAME, "Adding ad with appID = " + adAppID + " to matching ads queue");
					matchingAds.add(ad);					
				}
			}
		}
		
		return matchingAds;
	}
	
	/*
	 * This method builds a queue of ads that can be displayed in a stream
	 */
	public Queue<Ad> getInStreamAds() {
		// Matches any of the three stream formats; ads listing none of them are left out.
		Queue<Ad> matchingAds = new ConcurrentLinkedQueue<Ad>();
		for (Ad ad : ads) {
			if (ad.getSupportedformats().contains("ssm_c") ||
					ad.getSupportedformats().contains("ssm_gm") ||
					ad.getSupportedformats().contains("ssm_ge")) {
				
				int adAppID = (int) ad.getApp().getId();
				
				//ads with appID = 100020181 are skipped
				if(adAppID != 100020181){
					Log.d(THISCLASSNAME, "Adding ad with appID = " + adAppID + " to matching ads queue");
					matchingAds.add(ad);						
				}
			}
		}
		return matchingAds;
	}
	
	/**
	 * @return whether an ad of the unit has a format of the given type
	 */
	public boolean isAdOfTypeAvailable(Ad.AFFlatAdType adType) {
		for (Ad ad : ads) {
			//if the currently scanned ad has a valid ad format for this type, then it is available
			if(ad.isAdFormatOfType(adType)){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * This method builds a queue of the ads whose appID supports the requested ad type
	 */
	public Queue<Ad> findMatchingAds(AFAdRequest adRequest) {
		Queue<Ad> matchingAds = null;
		
		Ad.AFFlatAdType adReqFlatType = adRequest.getFlatType();
		// Throws a NullPointerException if the JSON had no capping object.
		LinkedHashSet<Integer> appIDs  = capping.getAppIDFromFlatType(adReqFlatType);

		Log.d(THISCLASSNAME, "number of elements in appIDs is " +
				appIDs.size() + " and they are = " + appIDs.toString() );
		
		if (appIDs.size() > 0){
			if (ads != null) {
				matchingAds = new ConcurrentLinkedQueue<Ad>();
				for (Ad ad : ads) {
					
					int adAppID = (int) ad.getApp().getId();					
					Log.d(THISCLASSNAME, "Seeing if ad.getApp().getId()=" + adAppID + " is contained in list of appIDs");
					// The narrowed int id is autoboxed to Integer so it matches the Integer keys
					// from capping.
					if (appIDs.contains(adAppID)) {
						Log.d(THISCLASSNAME, "Adding ad to matching ads queue");
						matchingAds.add(ad);
					}
				}
			} else {
				Log.w(THISCLASSNAME, "This adunit download contains no ads. Returning null");
			}
		}
		return matchingAds;
	}
}
