/*
 * Base for the beans in this package: it holds an id, a last-update string and two flags, and
 * parcels them in the fixed order id, lastUpdate, hasPicture, isLoadingItem. Subclasses that call
 * super.writeToParcel and super.readFromParcel first append their own fields after these, so this
 * order is the start of their parcels.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBean implements Parcelable {

  public static final String EXTRA_BASE_BEAN = "extra_base_bean";

  protected String id = "";

  private String lastUpdate;

  private boolean hasPicture;

  private boolean isLoadingItem;

  public String getId() {
    return this.id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public boolean isHasPicture() {
    return this.hasPicture;
  }

  public void setHasPicture(final boolean hasPicture) {
    this.hasPicture = hasPicture;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getLastUpdate() {
    return this.lastUpdate;
  }

  public void setLastUpdate(final String lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public boolean isLoadingItem() {
    return this.isLoadingItem;
  }

  /**
   * Returns this so the flag can be set while building a bean in one expression.
   */
  public BaseBean setLoadingItem(final boolean isLoadingItem) {
    this.isLoadingItem = isLoadingItem;
    return this;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.id);
    dest.writeString(this.lastUpdate);
    // Booleans go in as 1 or 0, and readFromParcel treats only 1 as true.
    dest.writeInt(this.hasPicture ? 1 : 0);
    dest.writeInt(this.isLoadingItem ? 1 : 0);
  }

  public void readFromParcel(final Parcel in) {
    this.id = in.readString();
    this.lastUpdate = in.readString();
    this.hasPicture = in.readInt() == 1;
    this.isLoadingItem = in.readInt() == 1;
  }

}
