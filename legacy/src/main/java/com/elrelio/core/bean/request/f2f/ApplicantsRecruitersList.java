package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.core.bean.request.CommonRequest;

import java.util.ArrayList;

/**
 * A page of the candidates or recruiters registered to a face-to-face: the paging object from
 * CommonRequest, then count, then the entries.
 */
public class ApplicantsRecruitersList extends CommonRequest {

	public static final Parcelable.Creator<ApplicantsRecruitersList> CREATOR = new Parcelable.Creator<ApplicantsRecruitersList>() {

		@Override
		public ApplicantsRecruitersList createFromParcel( Parcel in ) {
			return new ApplicantsRecruitersList(in);
		}

		@Override
		public ApplicantsRecruitersList[] newArray( int size ) {
			return new ApplicantsRecruitersList[size];
		}
	};

	private ArrayList<ApplicantRecruiterBean> data = new ArrayList<ApplicantRecruiterBean>();
	/**
	 * The total number of registered members, not the size of this page.
	 */
	private int count;

	public ApplicantsRecruitersList() {
	}

	public ApplicantsRecruitersList( Parcel in ) {
		readFromParcel( in );
	}

	public ArrayList< ApplicantRecruiterBean > getData() {
		return data;
	}

	public void setData( ArrayList< ApplicantRecruiterBean > data ) {
		this.data = data;
	}

	public int getCount() {
		return count;
	}

	public void setCount( int count ) {
		this.count = count;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		dest.writeInt( count );
		dest.writeTypedList( data );
	}

	@Override
	public void readFromParcel( Parcel in ) {
		super.readFromParcel( in );
		count = in.readInt();
		data = new ArrayList<ApplicantRecruiterBean>();
		in.readTypedList( data, ApplicantRecruiterBean.CREATOR );
	}
}
