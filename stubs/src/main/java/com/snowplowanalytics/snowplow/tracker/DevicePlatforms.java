// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.DevicePlatforms (the 0.x API; the served 1.x trackers moved or
// dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker;

/**
 * The platform an event comes from.
 */
public enum DevicePlatforms {
    Mobile
}
