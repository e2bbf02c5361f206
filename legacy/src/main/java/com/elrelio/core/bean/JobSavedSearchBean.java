/*
 * A saved job search: a label plus a Bundle of criteria stored under JobOfferBean's
 * JOB_ADVANCE_SEARCH keys. bundleToJson turns that Bundle into a JSON string containing the
 * company name, five id lists and the country key, each included only when present. In a parcel,
 * the label is followed by the Bundle. On read, the Bundle gets KeyValueBean's class loader so
 * that its parcelable values can be rebuilt later.
 */
package com.elrelio.core.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.util.common.JsonUtils;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSavedSearchBean extends BaseBean {

	public static final String EXTRA_JOB_SAVE_SEARCH_BEAN = "extra_job_save_search_bean";

	private String label;

	private Bundle bundle;

	public JobSavedSearchBean() {
		//nothing to do
	}

	public JobSavedSearchBean(Parcel in) {
		this.readFromParcel(in);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(final String label) {
		this.label = label;
	}

	public Bundle getBundle() {
		return bundle;
	}

	/**
	 * Set the bundle
	 * @param bundle bundle
	 */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * Transform bundle to json string
	 * @return Json string
	 */
	public String bundleToJson() {
		// A null bundle returns "", while a bundle with none of the keys returns "{}".
		String searchAs = "";

		if (bundle == null) {
			return searchAs;
		}

		final JSONObject jo = new JSONObject();
		try {
			// The company name is added only when it is non-empty.
			if (!StringUtils.isEmpty(bundle.getString(JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY))) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY, bundle.getString(JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY));
			}

			// Each list is fetched once for the null check and again for the conversion. A list
			// that is present but empty still adds its key with an empty array.
			final ArrayList<Parcelable> keyWords = bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY);
			if (keyWords != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY,
						JsonUtils.getJsonArrayFromArrayList(bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY)));
			}

			final ArrayList<Parcelable> contractTypeIDs = bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY);
			if (contractTypeIDs != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY,
						JsonUtils.getJsonArrayFromArrayList(bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY)));
			}

			final ArrayList<Parcelable> countyIDs = bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY);
			if (countyIDs != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY,
						JsonUtils.getJsonArrayFromArrayList(bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY)));
			}

			final ArrayList<Parcelable> categoryIDs = bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY);
			if (categoryIDs != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY,
						JsonUtils.getJsonArrayFromArrayList(bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY)));
			}

			final ArrayList<Parcelable> levelIDs = bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY);
			if (levelIDs != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY,
						JsonUtils.getJsonArrayFromArrayList(bundle.getParcelableArrayList(JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY)));
			}

			// The country is stored as a KeyValueBean, and only its key goes into the JSON. For
			// example, a bundle holding a company name and a country gives
			// {"companyName":...,"country":key}.
			final KeyValueBean keyValueBean = bundle.getParcelable(JobOfferBean.JOB_ADVANCE_SEARCH_COUNTRY_KEY);
			if (keyValueBean != null) {
				jo.put(JobOfferBean.JOB_ADVANCE_SEARCH_COUNTRY_KEY,
						keyValueBean.getKey());
			}
		} catch (JSONException e) {
			// do nothing
		}
		searchAs = jo.toString();

		return searchAs;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(label);
		// The label is written before the bundle, and readFromParcel reads them in the same order.
		dest.writeBundle(bundle);
	}

	@Override
	public void readFromParcel(final Parcel in) {
		super.readFromParcel(in);
		label = in.readString();
		bundle = in.readBundle();
		// The class loader is set only when a bundle came back; a null bundle stays null.
		if (this.bundle != null) {
			this.bundle.setClassLoader(KeyValueBean.class.getClassLoader());
		}
	}

	@Override
	public String toString() {
		// Returns a fixed name, so the label and criteria are not shown.
		return "JobSavedSearchBean";
	}

	public static final Parcelable.Creator<JobSavedSearchBean> CREATOR = new Parcelable.Creator<JobSavedSearchBean>() {
		@Override
		public JobSavedSearchBean createFromParcel(final Parcel source) {
			return new JobSavedSearchBean(source);
		}

		@Override
		public JobSavedSearchBean[] newArray(final int size) {
			return new JobSavedSearchBean[size];
		}
	};
}
