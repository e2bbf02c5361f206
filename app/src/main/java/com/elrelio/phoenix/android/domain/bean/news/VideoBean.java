/*
 * Immutable description of a video attachment: description, preview image, title, URL and the
 * image aspect ratio. It implements Parcelable directly with no superclass state, so its parcel
 * holds only these five values, written and read in one fixed order.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.utils.Logger;

public class VideoBean
        implements Parcelable {
    public static final String TAG = VideoBean.class.getSimpleName();

    public final String mDescription;
    public final String mImage;
    public final String mTitle;
    public final String mUrl;
    public final float mAr;

    /**
     * The ratio is the third parameter but the last value in the parcel, whose order is
     * description, image, title, url, ratio.
     */
    public VideoBean (final String description,
                      final String image,
                      final float ar,
                      final String title,
                      final String url) {

        // Basic information
        mDescription = description;
        mImage = image;
        mTitle = title;
        mUrl = url;
        mAr = ar;
    }

    // Parcelable

    public VideoBean (final Parcel in) {

        // A new Logger is created for each parcel read and write.
        new Logger().debug(TAG, "Read parcel " + TAG);

        // Basic information
        mDescription = in.readString();
        mImage = in.readString();
        mTitle = in.readString();
        mUrl = in.readString();
        // Read last to match writeToParcel; reordering either side alone would pair strings with
        // the wrong fields.
        mAr = in.readFloat();
    }

    public String getDescription() {

        return mDescription;
    }

    public String getImage() {

        return mImage;
    }

    public String getTitle() {

        return mTitle;
    }

    public String getUrl() {

        return mUrl;
    }

    // Parcelable

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        // Basic information
        dest.writeString(mDescription);
        dest.writeString(mImage);
        dest.writeString(mTitle);
        dest.writeString(mUrl);
        dest.writeFloat(mAr);
    }

    // Image aspect ratio
    public float getAspectRatio() {
        // Ratio of the video's preview image, not of PublicationBean's own image.
        return mAr;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public static final Parcelable.Creator<VideoBean> CREATOR
            = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(final Parcel source) {

            return new VideoBean(source);
        }
        @Override
        public VideoBean[] newArray(final int size) {

            return new VideoBean[size];
        }
    };
}
