/*
 * Gives beans an id, a last-update string and two flags, and writes these four values to a Parcel
 * in a fixed order. Subclasses such as CareerBean and ArticleUpdateBean extend the layout by
 * calling super first in both directions.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base bean for the parcelable beans
 */
public class BaseBean implements Parcelable {

    public static final String EXTRA_BASE_BEAN = "extra_base_bean";

    /**
     * Starts as an empty string rather than null, until a setter or a parcel read replaces it.
     */
    protected String id = "";
    protected String lastUpdate;
    private boolean hasPicture;
    private boolean isLoadingItem;

    public BaseBean() {
    }

    public BaseBean(Parcel in) {
        readFromParcel(in);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isLoadingItem() {
        return isLoadingItem;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BaseBean setLoadingItem(boolean isLoadingItem) {
        this.isLoadingItem = isLoadingItem;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(lastUpdate);
        dest.writeInt(hasPicture ? 1 : 0);
        dest.writeInt(isLoadingItem ? 1 : 0);
    }

    /**
     * Reads the four values in writeToParcel's order; any int other than 1 gives false.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        lastUpdate = in.readString();
        hasPicture = in.readInt() == 1;
        isLoadingItem = in.readInt() == 1;
    }
}
