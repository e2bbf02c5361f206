/*
 * Extends a job offer with a list of companies. The list is parceled after all of JobOfferBean's
 * fields, so both read and write must call super first.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HiringCompanyBean extends JobOfferBean {

    public static String EXTRA_HIRING_COMPANY_BEAN = "extra_hiring_company_bean";


    /**
     * Initialised here so the list already exists when the Parcel constructor calls
     * readFromParcel, which fills it in place.
     */
    private ArrayList< CompanyBean > companyBeans = new ArrayList< CompanyBean >();

    public HiringCompanyBean() {
        super();
    }

    public HiringCompanyBean( Parcel in ) {
        super(); 
        readFromParcel( in );
    }

    @Override
    public String getId() {
        // Returns the constant key, not the id field that JobOfferBean reads and writes.
        return EXTRA_HIRING_COMPANY_BEAN;
    }

    public ArrayList< CompanyBean > getCompanyBeans() {
        return companyBeans;
    }

    public void addCompanyBean( CompanyBean companyBean ) {
        companyBeans.add( companyBean );
    }

    public void addCompanyBeans( ArrayList< CompanyBean > companyBeans ) {
        this.companyBeans.addAll( companyBeans );
    }

    @Override
    public void readFromParcel( Parcel in ) {
        super.readFromParcel( in );
        // Runs after super.readFromParcel has consumed every JobOfferBean field, which matches the
        // order in writeToParcel.
        in.readTypedList( companyBeans, CompanyBean.CREATOR );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        super.writeToParcel( dest, flags );
        dest.writeTypedList( companyBeans );
    }

    public static final Parcelable.Creator< HiringCompanyBean > CREATOR = new Parcelable.Creator< HiringCompanyBean >() {
        public HiringCompanyBean createFromParcel( Parcel in ) {
            return new HiringCompanyBean( in );
        }

        public HiringCompanyBean[] newArray( int size ) {
            return new HiringCompanyBean[ size ];
        }
    };

}
