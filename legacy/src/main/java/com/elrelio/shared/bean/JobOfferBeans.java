/*
 * Wraps one batch of job offers with a total count. After BaseBean's fields it is parceled as the
 * count followed by the typed list.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobOfferBeans extends BaseBean implements Parcelable {

    private int totalCount;
    private ArrayList< JobOfferBean > jobOffers = new ArrayList< JobOfferBean >();

    public JobOfferBeans() {
        super();
    }

    public JobOfferBeans( Parcel in ) {
        super(); 
        readFromParcel( in );
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount( int totalCount ) {
        this.totalCount = totalCount;
    }

    public ArrayList< JobOfferBean > getJobOffers() {
        // setJobOffers accepts null, so the getter puts back an empty list and callers never get
        // null from it.
        if( null == jobOffers ) {
            jobOffers = new ArrayList< JobOfferBean >();
        }
        return jobOffers;
    }

    public void setJobOffers( ArrayList< JobOfferBean > jobOffers ) {
        this.jobOffers = jobOffers;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel dest, int flags ) {
        super.writeToParcel( dest, flags );
        dest.writeInt( totalCount );
        // Written after totalCount. readFromParcel reads in the same order and fills the existing
        // list in place.
        dest.writeTypedList( jobOffers );
    }

    @Override
    public void readFromParcel( Parcel in ) {
        super.readFromParcel( in );
        totalCount = in.readInt();
        in.readTypedList( jobOffers, JobOfferBean.CREATOR );
    }

    public static final Parcelable.Creator< JobOfferBeans > CREATOR = new Parcelable.Creator< JobOfferBeans >() {
        public JobOfferBeans createFromParcel( Parcel in ) {
            return new JobOfferBeans( in );
        }

        public JobOfferBeans[] newArray( int size ) {
            return new JobOfferBeans[ size ];
        }
    };
}
