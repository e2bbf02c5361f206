/*
 * Holds a list of saved searches with a total count. After BaseBean's fields it parcels them as
 * the count and then the typed list, and each entry is rebuilt through JobSavedSearchBean.CREATOR.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobSavedSearchBeans extends BaseBean {

    private int totalCount;
    /**
     * Starts empty so the Parcel constructor can fill it in place. setJobSavedSearchBeans replaces
     * the list object, so a caller holding the old reference no longer sees changes.
     */
    private ArrayList< JobSavedSearchBean > jobSavedSearchBeans = new ArrayList< JobSavedSearchBean >();

    public JobSavedSearchBeans() {
        super();
    }

    public JobSavedSearchBeans( final Parcel in ) {
        super();
        this.readFromParcel( in );
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount( int totalCount ) {
        this.totalCount = totalCount;
    }

    public ArrayList< JobSavedSearchBean > getJobSavedSearchBeans() {
        return jobSavedSearchBeans;
    }

    public void setJobSavedSearchBeans( ArrayList< JobSavedSearchBean > jobSavedSearchBeans ) {
        this.jobSavedSearchBeans = jobSavedSearchBeans;
    }

    @Override
    public void readFromParcel( Parcel in ) {
        super.readFromParcel( in );
        totalCount = in.readInt();
        // Must follow totalCount, because writeToParcel puts it there. readTypedList refills this
        // existing list rather than assigning a new one.
        in.readTypedList( jobSavedSearchBeans, JobSavedSearchBean.CREATOR );
    }

    @Override
    public void writeToParcel( Parcel out, int flags ) {
        super.writeToParcel( out, flags );
        out.writeInt( totalCount );
        out.writeTypedList( jobSavedSearchBeans );
    }

    public static final Parcelable.Creator< JobSavedSearchBeans > CREATOR = new Parcelable.Creator< JobSavedSearchBeans >() {
        public JobSavedSearchBeans createFromParcel( final Parcel in ) {
            return new JobSavedSearchBeans( in );
        }

        public JobSavedSearchBeans[] newArray( final int size ) {
            return new JobSavedSearchBeans[ size ];
        }
    };

}
