/*
 * Loads the reference lists for F2F registration (contract types, counties, distances and
 * experience levels) from ContentManager on a background thread and keeps them in a singleton.
 * requestData clears isReady and fetches a map keyed by the four key constants. On the main thread
 * it then appends each list, sets isReady and posts F2FRegistrationReferenceEvent so that screens
 * can read the getters. A failed fetch leaves the lists unchanged and isReady false, and posts
 * nothing.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.os.AsyncTask;

import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.event.F2FRegistrationReferenceEvent;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class F2FRefrenceManager {

	private static F2FRefrenceManager manager;
	private Context context;

	/**
	 * False while a request is running or after a failed one, and set true only after all four
	 * lists have been filled.
	 */
	private boolean isReady;

	public static final String F2F_REFERENCE_CONTRACT_TYPE_KEY = "contractTypes";
	public static final String F2F_REFERENCE_COUNTY_KEY = "counties";
	public static final String F2F_REFERENCE_DISTANCE_KEY = "distances";
	public static final String F2F_REFERENCE_EXPERIENCE_LEVEL_KEY = "experienceLevels";
	/**
	 * Default ids kept for callers; nothing in this class applies them to the lists.
	 */
	public static final String F2F_REFERENCE_DEFAULT_CONTRACTTYPE_ID = "1";
	public static final String F2F_REFERENCE_DEFAULT_ECPERIENCE_ID = "2";
	public static final String F2F_REFERENCE_DEFAULT_REGION_ID = "112";

	private ArrayList<KeyValueBean> contractTypes;
	private ArrayList<CheckedKeyValueBean> counties;
	private ArrayList<KeyValueBean> distances;
	private ArrayList<KeyValueBean> experienceLevels;

	/**
	 * The lists start empty, so the getters return an empty list before any data arrives.
	 */
	private F2FRefrenceManager(Context context) {
		this.context = context;

		contractTypes = new ArrayList<KeyValueBean>();
		counties = new ArrayList<CheckedKeyValueBean>();
		distances = new ArrayList<KeyValueBean>();
		experienceLevels = new ArrayList<KeyValueBean>();

	}

	/**
	 * Keeps the first caller's application context; later context arguments are ignored.
	 */
	public static F2FRefrenceManager getInstance(Context context) {
		if (manager == null)
			manager = new F2FRefrenceManager(context.getApplicationContext());
		return manager;
	}

	public void requestData() {
		AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>> task = new AsyncTask<Void, Void, HashMap<String, ArrayList<CheckedKeyValueBean>>>() {

			@Override
			protected void onPreExecute() {
				isReady = false;
			}

			@Override
			protected HashMap<String, ArrayList<CheckedKeyValueBean>> doInBackground(Void... params) {
				HashMap<String, ArrayList<CheckedKeyValueBean>> referenceData = null;
				// Any exception is swallowed and produces a null map, which onPostExecute treats
				// as nothing to load.
				try {
					referenceData = ContentManager.getInstance(context).getF2FReferenceData();

				} catch (Exception e) {

				}
				return referenceData;
			}

			@Override
			protected void onPostExecute(HashMap<String, ArrayList<CheckedKeyValueBean>> result) {
				if (result != null) {
					// Appends rather than replaces, so each successful requestData adds another
					// copy of the entries; the map's CheckedKeyValueBean values go into
					// KeyValueBean lists, except counties, which keeps the checked type.
					contractTypes.addAll(result.get(F2F_REFERENCE_CONTRACT_TYPE_KEY));
					counties.addAll(result.get(F2F_REFERENCE_COUNTY_KEY));
					distances.addAll(result.get(F2F_REFERENCE_DISTANCE_KEY));
					experienceLevels.addAll(result.get(F2F_REFERENCE_EXPERIENCE_LEVEL_KEY));
					isReady = true;

					BusProvider.getInstance().post(new F2FRegistrationReferenceEvent());
				}
			}

		};
		// Runs on the thread pool so it does not wait behind other queued AsyncTasks.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Does requested reference data ready to be displayed?
	 * 
	 * @return whether data is ready
	 */
	public boolean isReady() {
		return isReady;
	}

	public ArrayList<KeyValueBean> getContractTypes() {
		return contractTypes;
	}

	/**
	 * The setters swap in the caller's list, and a later requestData appends into that list.
	 */
	public void setContractTypes(ArrayList<KeyValueBean> contractTypes) {
		this.contractTypes = contractTypes;
	}

	public ArrayList<CheckedKeyValueBean> getCounties() {
		return counties;
	}

	public void setCounties(ArrayList<CheckedKeyValueBean> counties) {
		this.counties = counties;
	}

	public ArrayList<KeyValueBean> getDistances() {
		return distances;
	}

	public void setDistances(ArrayList<KeyValueBean> distances) {
		this.distances = distances;
	}

	public ArrayList<KeyValueBean> getExperienceLevels() {
		return experienceLevels;
	}

	public void setExperienceLevels(ArrayList<KeyValueBean> experienceLevels) {
		this.experienceLevels = experienceLevels;
	}

}
