/*
 * Holds one education entry (degree, subject, school, comment, in-training flag, begin and end
 * dates) and moves it between Android components as a Parcelable. Dates come in as strings parsed
 * by DateUtils and travel through a Parcel as epoch millis, with 0 marking a missing date.
 * writeToParcel and readFromParcel must walk the fields in the same order, each starting with
 * BaseBean's own fields. compareTo supplies the sort order for lists of entries.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.DateUtils;

import java.util.Calendar;

public class EducationBean extends BaseBean implements Comparable< EducationBean > {

    public static final String EXTRA_EDUCATION_ID = "extra_education_id";

    private String educationId;

    private String degree;
    private String subject;
    private String schoolName;
    private String schoolDepartment;

    private String comment;
    private boolean isStillInTraining;

    private Calendar beginDate;
    private Calendar endDate;

    public EducationBean() {
        super();
    }

    /**
     * CREATOR uses this constructor; the no-arg super() sets up BaseBean before readFromParcel
     * starts consuming the parcel.
     */
    public EducationBean( Parcel in ) {
        super();
        readFromParcel( in );
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId( final String educationId ) {
        this.educationId = educationId;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree( final String degree ) {
        this.degree = degree;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject( final String subject ) {
        this.subject = subject;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName( final String schoolName ) {
        this.schoolName = schoolName;
    }

    public String getSchoolDepartment() {
        return schoolDepartment;
    }

    public void setSchoolDepartment( final String department ) {
        this.schoolDepartment = department;
    }

    public String getComment() {
        return comment;
    }

    public void setComment( final String comment ) {
        this.comment = comment;
    }

    public boolean isStillInTraining() {
        return isStillInTraining;
    }

    public void setStillInTraining( final boolean isStillInTraining ) {
        this.isStillInTraining = isStillInTraining;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * The stored Calendar is whatever DateUtils.createDate makes of the string, so the accepted
     * format is that parser's; setBeginDate works the same way.
     */
    public void setEndDate( final String endDate ) {
        this.endDate = DateUtils.getInstance().createDate( endDate );
    }

    public Calendar getBeginDate() {
        return beginDate;
    }

    public void setBeginDate( final String beginDate ) {
        this.beginDate = DateUtils.getInstance().createDate( beginDate );
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        // This sequence is the wire format: BaseBean's fields, the six strings, the flag, the
        // begin millis and the end millis. readFromParcel reads them back in exactly this order,
        // so a new field must go at the same spot in both methods.
        super.writeToParcel( dest, flags );
        dest.writeString( educationId );
        dest.writeString( degree );
        dest.writeString( subject );
        dest.writeString( schoolName );
        dest.writeString( schoolDepartment );
        dest.writeString( comment );
        // The flag is written as 1 or 0 and read back as readInt() == 1.
        dest.writeInt( isStillInTraining ? 1 : 0 );
        if( null != beginDate ) {
            dest.writeLong( beginDate.getTimeInMillis() );
        } else {
            // 0 marks a missing date; on read it goes to DateUtils.createDateByMillis like any
            // other value.
            dest.writeLong( 0 );
        }
        if( null != endDate ) {
            dest.writeLong( endDate.getTimeInMillis() );
        } else {
            dest.writeLong( 0 );
        }
    }

    @Override
    public void readFromParcel( final Parcel in ) {
        super.readFromParcel( in );
        educationId = in.readString();
        degree = in.readString();
        subject = in.readString();
        schoolName = in.readString();
        schoolDepartment = in.readString();
        comment = in.readString();
        isStillInTraining = in.readInt() == 1;
        beginDate = DateUtils.getInstance().createDateByMillis( in.readLong() );
        endDate = DateUtils.getInstance().createDateByMillis( in.readLong() );
    }

    /**
     * Android needs this static field to rebuild instances; each entry is rebuilt through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator< EducationBean > CREATOR = new Parcelable.Creator<EducationBean>() {
        @Override
        public EducationBean createFromParcel( final Parcel in ) {
            return new EducationBean( in );
        }

        @Override
        public EducationBean[] newArray( final int size ) {
            return new EducationBean[ size ];
        }
    };

    /**
     * Entries without an end date come before those with one, and two such entries compare as 0.
     * Otherwise later end dates come first in ascending sorts, and equal end dates compare as 0.
     */
    @Override
    public int compareTo( final EducationBean another ) {
        final Calendar otherEndDate = another.getEndDate();
        if( null == endDate || null == otherEndDate ) {
            // A null side counts as 0 and a set side as 1. If this date is null and the other is
            // set, 0 - 1 = -1, so this entry sorts first; the reverse gives 1 - 0 = 1.
            return ( null == endDate ? 0 : 1 ) - ( null == otherEndDate ? 0 : 1 );
        }
        // The arguments are swapped to get descending order. If this end date is 1000 ms and the
        // other is 5000 ms, otherEndDate.compareTo(endDate) is positive, so this entry sorts after
        // the other.
        return otherEndDate.compareTo( endDate );
    }

}
