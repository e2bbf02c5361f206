/*
 * Holds a birth date as three separate ints for day, month and year, parsed from JSON and passed
 * between components as a Parcelable. The setters let each part be edited in place after loading.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class BirthdayBean implements Parcelable {

    public static final String TAG = BirthdayBean.class.getSimpleName();

    @SerializedName("day")
    public int mDay;

    @SerializedName("month")
    public int mMonth;

    @SerializedName("year")
    public int mYear;


    /**
     * Reads day, month, year in the writer's order, so a bean read from a parcel matches the one
     * written, field for field.
     */
    public BirthdayBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel "+TAG);
        mDay = in.readInt();
        mMonth = in.readInt();
        mYear = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        dest.writeInt(mDay);
        dest.writeInt(mMonth);
        dest.writeInt(mYear);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds birthdays from a parcel through the Parcel constructor.
     */
    public static final Creator<BirthdayBean> CREATOR = new Creator<BirthdayBean>() {
        @Override
        public BirthdayBean createFromParcel(Parcel in) {
            return new BirthdayBean(in);
        }

        @Override
        public BirthdayBean[] newArray(int size) {
            return new BirthdayBean[size];
        }
    };

    /**
     * Values are stored unchecked, so a day of 0 or a month of 13 is kept as given.
     */
    public BirthdayBean(int day, int month, int year) {
        this.mDay = day;
        this.mMonth = month;
        this.mYear = year;
    }

    public int getDay() {
        return mDay;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Changes only the day; month and year keep their current values.
     */
    public void setDay(int day) {
        this.mDay = day;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public void setYear(int year) {
        this.mYear = year;
    }
}
