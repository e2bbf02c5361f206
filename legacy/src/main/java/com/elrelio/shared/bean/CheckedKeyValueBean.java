/*
 * Adds a checked flag to a key/value pair, with a copy method and parcel support that appends the
 * flag after the parent's data.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckedKeyValueBean extends KeyValueBean {

  private boolean isChecked;

  public CheckedKeyValueBean(final Parcel in) {
    super(in);
    this.readFromParcel(in);
  }

  public CheckedKeyValueBean(final String key, final String value) {
    super(key, value);
  }

  public CheckedKeyValueBean(final String key, final String value, final boolean isChecked) {
    super(key, value);
    this.isChecked = isChecked;
  }

  public boolean isChecked() {
    return this.isChecked;
  }

  public void setChecked(final boolean isChecked) {
    this.isChecked = isChecked;
  }

  /**
   * Builds a new bean from the same key and value references plus the current flag, so toggling
   * the copy leaves this bean unchanged.
   */
  public CheckedKeyValueBean copy() {
    final CheckedKeyValueBean copyValue = new CheckedKeyValueBean(this.key, this.value);
    copyValue.setChecked(this.isChecked);
    return copyValue;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    // The flag is the last int written, and readFromParcel reads it only after
    // super.readFromParcel so the positions line up.
    dest.writeInt(this.isChecked ? 1 : 0);
  }

  @Override
  public void readFromParcel(final Parcel in) {
    super.readFromParcel(in);
    this.isChecked = in.readInt() == 1;
  }

  public static final Parcelable.Creator<CheckedKeyValueBean> CREATOR = new Parcelable.Creator<CheckedKeyValueBean>() {
    @Override
    public CheckedKeyValueBean createFromParcel(final Parcel in) {
      return new CheckedKeyValueBean(in);
    }

    @Override
    public CheckedKeyValueBean[] newArray(final int size) {
      return new CheckedKeyValueBean[size];
    }
  };

}
