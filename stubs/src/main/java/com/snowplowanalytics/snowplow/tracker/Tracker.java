// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.Tracker (the 0.x API; the served 1.x trackers moved or
// dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker;

import com.snowplowanalytics.snowplow.tracker.utils.payload.SelfDescribingJson;

import java.util.List;

/**
 * Builds events and hands them to its emitter, which here drops them.
 */
public class Tracker {

    private Tracker() {
    }

    /**
     * Tracks a self-describing event with the contexts attached to it.
     */
    public void trackUnstructuredEvent(SelfDescribingJson eventData, List<SelfDescribingJson> contexts) {
    }

    public static class TrackerBuilder {

        public TrackerBuilder(Emitter emitter, String namespace, String appId) {
        }

        public TrackerBuilder platform(DevicePlatforms platform) {
            return this;
        }

        public TrackerBuilder level(LogLevel level) {
            return this;
        }

        public TrackerBuilder subject(Subject subject) {
            return this;
        }

        public Tracker build() {
            return new Tracker();
        }
    }
}
