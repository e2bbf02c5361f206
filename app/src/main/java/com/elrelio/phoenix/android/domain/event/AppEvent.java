package com.elrelio.phoenix.android.domain.event;

/**
 * Events carried by the application Rx buses (ApplicationBus and ApplicationStickyBus).
 */
public abstract class AppEvent {

    /**
     * Posted on the sticky bus when the session can no longer be refreshed; the first screen that
     * receives it sends the user back to login and marks it treated, so later screens ignore it.
     */
    public static class LoginErrorEvent extends AppEvent {

        public boolean mTreated;

        public LoginErrorEvent() {
            mTreated = false;
        }

        public boolean isTreated() {
            return mTreated;
        }

        public void setTreated() {
            mTreated = true;
        }
    }
}
