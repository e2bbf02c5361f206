// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.HttpMethod (the 0.x API; the served 1.x trackers moved or
// dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker;

/**
 * How the emitter would send events to the collector.
 */
public enum HttpMethod {
    GET
}
