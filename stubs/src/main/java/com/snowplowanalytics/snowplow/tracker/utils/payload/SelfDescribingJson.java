// Stand-in for the Snowplow Android tracker's
// com.snowplowanalytics.snowplow.tracker.utils.payload.SelfDescribingJson (the 0.x API; the served
// 1.x trackers moved or dropped these classes, so the earlier version does not use them).
package com.snowplowanalytics.snowplow.tracker.utils.payload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event or context as self-describing JSON: {"schema": the schema's URI, "data": the data}.
 */
public class SelfDescribingJson {

    private final String schema;
    private final Object data;

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("schema", schema).put("data", JSONObject.wrap(data)).toString();
        } catch (JSONException e) {
            return "{\"schema\":" + JSONObject.quote(schema) + "}";
        }
    }
}
