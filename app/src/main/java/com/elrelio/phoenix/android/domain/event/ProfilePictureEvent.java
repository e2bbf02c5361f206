package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the user's profile picture changed.
 */
public class ProfilePictureEvent {

    public final String mAvatarUrl;
    public final boolean mHasPhoto;

    public ProfilePictureEvent(final String avatarUrl, final boolean hasPhoto) {
        mAvatarUrl = avatarUrl;
        mHasPhoto = hasPhoto;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public boolean hasPhoto() {
        return mHasPhoto;
    }
}
