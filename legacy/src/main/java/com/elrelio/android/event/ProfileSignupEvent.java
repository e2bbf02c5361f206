package com.elrelio.android.event;

/**
 * Event posted when the member saves the profile step of the sign-up; its listeners save the
 * profile.
 */
public class ProfileSignupEvent {

}
