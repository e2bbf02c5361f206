/*
 * Stores a saved job search as a label plus a Bundle of search criteria keyed by JobOfferBean's
 * advanced-search constants. bundleToJson turns those criteria into a JSON object string. The
 * Parcelable methods carry the label and then the bundle after BaseBean's fields. After reading,
 * the bundle's class loader is set so its KeyValueBean entries can be rebuilt when first accessed.
 */
package com.elrelio.shared.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.JsonUtils;
import com.elrelio.shared.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSavedSearchBean extends BaseBean {

    public static final String EXTRA_JOB_SAVE_SEARCH_BEAN = "extra_job_save_search_bean";

    private String label;

    private Bundle bundle;

    public JobSavedSearchBean() {
        super();
    }

    public JobSavedSearchBean( Parcel in ) {
        super();
        this.readFromParcel( in );
    }

    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle( Bundle bundle ) {
        this.bundle = bundle;
    }

    /**
     * Returns "" when no bundle is set. Otherwise it returns a JSON object holding only the
     * criteria present: a bundle with only companyName "abc" gives {"companyName":"abc"}, and an
     * empty bundle gives {}.
     */
    public String bundleToJson() {
        if( null == bundle ) {
            return "";
        }
        JSONObject json = new JSONObject();

        try {
            // The company name is added only when StringUtils.isEmpty returns false for it; a
            // missing key makes getString return null.
            if( !StringUtils.isEmpty( bundle.getString( JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY ) ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY,
                        bundle.getString( JobOfferBean.JOB_ADVANCE_SEARCH_COMPANY_KEY ) );
            }
            // Each list criterion is added only when present, converted by
            // JsonUtils.getJsonArrayFromArrayList; a list that is present but empty still passes
            // this check.
            if( null != bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY,
                        JsonUtils.getJsonArrayFromArrayList( bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_KEYWORD_KEY ) ) );
            }
            if( null != bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY,
                        JsonUtils.getJsonArrayFromArrayList( bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_CONTRACT_TYPE_KEY ) ) );
            }
            if( null != bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY,
                        JsonUtils.getJsonArrayFromArrayList( bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTY_KEY ) ) );
            }
            if( null != bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY,
                        JsonUtils.getJsonArrayFromArrayList( bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_CATEGORY_KEY ) ) );
            }
            if( null != bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY,
                        JsonUtils.getJsonArrayFromArrayList( bundle.getParcelableArrayList( JobOfferBean.JOB_ADVANCE_SEARCH_LEVEL_KEY ) ) );
            }
            // Country is stored as a single KeyValueBean, and only its key goes into the JSON. The
            // cast throws ClassCastException for any other Parcelable stored under this key.
            if( null != bundle.getParcelable( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTRY_KEY ) ) {
                json.put( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTRY_KEY,
                        ( (KeyValueBean) bundle.getParcelable( JobOfferBean.JOB_ADVANCE_SEARCH_COUNTRY_KEY ) ).getKey() );
            }
        } catch( JSONException e ) {}

        return json.toString();
    }

    @Override
    public void writeToParcel( Parcel out, int flags ) {
        super.writeToParcel( out, flags );
        out.writeString( label );
        // The bundle comes after the label, which is the order readFromParcel expects.
        out.writeBundle( bundle );
    }

    @Override
    public void readFromParcel( final Parcel in ) {
        super.readFromParcel( in );
        label = in.readString();
        bundle = in.readBundle();
        // a null bundle is written when none was set
        if( null != bundle ) {
            // The Bundle unparcels its contents lazily with this loader, so a later getParcelable
            // can find the KeyValueBean class.
            bundle.setClassLoader( KeyValueBean.class.getClassLoader() );
        }
    }

    public static final Parcelable.Creator< JobSavedSearchBean > CREATOR = new Parcelable.Creator< JobSavedSearchBean >() {
        public JobSavedSearchBean createFromParcel( final Parcel in ) {
            return new JobSavedSearchBean( in );
        }

        public JobSavedSearchBean[] newArray( final int size ) {
            return new JobSavedSearchBean[ size ];
        }
    };

    @Override
    public String toString() {
        // Returns constant text; neither the label nor the criteria are shown.
        return "JobSavedSearchBean";
    }
}
