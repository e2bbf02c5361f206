/*
 * Carries one job suggestion, made of a label, a language and an id, which Gson reads from JSON
 * and which is passed between components as a Parcelable. The private parcel constructor is
 * reached only through CREATOR and reads the three strings in the same order that writeToParcel
 * writes them.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class JobSuggestionsBean implements Parcelable {
    public static final String TAG = JobSuggestionsBean.class.getSimpleName();

    @SerializedName("label") public String mLabel;
    @SerializedName("language") public String mLanguage;
    @SerializedName("suggestionId") public String mId;

    /**
     * Only the label is set here; the language and id stay null until the object comes from JSON
     * or a parcel.
     */
    public JobSuggestionsBean(final String label) {
        mLabel = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobSuggestionsBean> CREATOR = new Creator<JobSuggestionsBean>() {
        @Override
        public JobSuggestionsBean createFromParcel(final Parcel source) {
            return new JobSuggestionsBean(source);
        }

        @Override
        public JobSuggestionsBean[] newArray(final int size) {
            return new JobSuggestionsBean[size];
        }
    };

    /**
     * Private, so parcels are unpacked only via CREATOR; change the order of these reads only
     * together with writeToParcel.
     */
    private JobSuggestionsBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mLabel = in.readString();
        mLanguage = in.readString();
        mId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mLabel);
        dest.writeString(mLanguage);
        dest.writeString(mId);
    }

    public String getLabel(){
        return mLabel;
    }
    public String getLanguage(){
        return mLanguage;
    }
    public String getId(){
        return mId;
    }
}
