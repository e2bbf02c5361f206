package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the user's name was changed.
 */
public class UserNameEvent {

    public final String mFirstName;
    public final String mLastName;

    public UserNameEvent(final String firstName, final String lastName) {
        mFirstName = firstName;
        mLastName = lastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }
}
