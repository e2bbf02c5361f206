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
