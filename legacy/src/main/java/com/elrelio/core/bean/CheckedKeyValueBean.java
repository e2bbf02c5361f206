/*
 * Adds a checked flag to a key/value pair, with a copy method and parceling that writes the flag
 * after KeyValueBean's part.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key/value pair with a checked state
 */
public class CheckedKeyValueBean extends KeyValueBean {

    public static final Parcelable.Creator<CheckedKeyValueBean> CREATOR = new Parcelable.Creator<CheckedKeyValueBean>() {
        @Override
        public CheckedKeyValueBean createFromParcel(Parcel in) {
            return new CheckedKeyValueBean(in);
        }

        @Override
        public CheckedKeyValueBean[] newArray(int size) {
            return new CheckedKeyValueBean[size];
        }
    };

    private boolean isChecked;

    public CheckedKeyValueBean(Parcel in) {
        // Runs KeyValueBean's no-argument constructor, then readFromParcel restores the key/value
        // part and the flag.
        readFromParcel(in);
    }

    public CheckedKeyValueBean(String key, String value) {
        super(key, value);
    }

    public CheckedKeyValueBean(String key, String value, boolean isChecked) {
        super(key, value);
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public CheckedKeyValueBean copy() {
        // Builds a new bean from the same key and value and copies the flag, so later setChecked
        // calls on either bean leave the other unchanged.
        CheckedKeyValueBean bean = new CheckedKeyValueBean(this.key, this.value);
        bean.setChecked(isChecked);
        return bean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isChecked ? 1 : 0);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Read after super.readFromParcel to match writeToParcel's order; only 1 gives true.
        isChecked = in.readInt() == 1;
    }
}
