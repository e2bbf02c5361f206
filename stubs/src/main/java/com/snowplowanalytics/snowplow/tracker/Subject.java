// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.Subject (the 0.x API; the served 1.x trackers moved or
// dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

/**
 * What the events tell of the device, such as its screen size.
 */
public class Subject {

    private Subject() {
    }

    public void setScreenResolution(int width, int height) {
    }

    public static class SubjectBuilder {

        public SubjectBuilder context(Context context) {
            return this;
        }

        public Subject build() {
            return new Subject();
        }
    }
}
