// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.Emitter (the 0.x API; the served 1.x trackers moved or
// dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

/**
 * Sends tracked events to a Snowplow collector. This one never calls the collector: the events
 * are dropped.
 */
public class Emitter {

    private Emitter() {
    }

    public static class EmitterBuilder {

        public EmitterBuilder(String uri, Context context) {
        }

        public EmitterBuilder method(HttpMethod method) {
            return this;
        }

        public Emitter build() {
            return new Emitter();
        }
    }
}
