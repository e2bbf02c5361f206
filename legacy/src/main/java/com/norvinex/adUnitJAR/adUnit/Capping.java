package com.norvinex.adUnitJAR.adUnit;

import android.util.Log;

import com.norvinex.adUnitJAR.adUnit.adFormats.AdFormat;
import com.norvinex.adUnitJAR.adUnit.adFormats.Modal;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class Capping
{
	public static String CLASS_TAG = "Capping";
	Map<String, AdFormat> adformats = new HashMap<String, AdFormat>(); //map the object called AdFormat to the string name "adformats"
	Map<Integer, Modal> apps = new HashMap<Integer, Modal>();
	Campaigns campaigns; // can be either Campaigns object or null
	
	public Map<String, AdFormat> getAdFormats()
	{
		return adformats;
	}
	
	public void setAdFormats(Map<String, AdFormat> adFormats)
	{
		this.adformats = adFormats;
	}

	public Map<Integer, Modal> getApps()
	{
		return apps;
	}
	public void setApps(Map<Integer, Modal> apps)
	{
		this.apps = apps;
	}
	
	/*
	 * This method returns Campaigns object if one is passed down from the backend. Otherwise it returns null
	 */
	public Campaigns getCampaigns()
	{
		return campaigns;
	}
	
	public void setCampaigns(Campaigns campaigns)
	{
		this.campaigns = campaigns;
	}
	
	/**
	 * Collects every app id whose Modal entry has this flat type; returns an empty set, never
	 * null, when none match.
	 */
	public LinkedHashSet<Integer> getAppIDFromFlatType(Ad.AFFlatAdType adType){
		//initialize the linked hashset to store appIDs. This is a collection of integers, no duplicates and 
		//maintains the insertion order
		LinkedHashSet<Integer> appIDs = new LinkedHashSet<Integer>();
		Log.d(CLASS_TAG, "Starting to get adAppIDs that support ad type being searched for: " + adType);
		// apps is a HashMap, so the insertion order kept by the set follows hash order, not JSON
		// order.
		for (Map.Entry<Integer, Modal> entry : apps.entrySet()) {			
			//the appID is the key of the apps entry
			Modal mTypeInAppsEntry = entry.getValue(); 
			// Compared by identity, which holds for enum constants; a null Modal value would throw
			// here.
			if (adType == mTypeInAppsEntry.getFlatType()){
				
				int appId = entry.getKey();				
				appIDs.add(appId);
			}			
		}		
		return appIDs;
	}	
}
