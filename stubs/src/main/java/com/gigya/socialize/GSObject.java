// Stand-in for Gigya's com.gigya.socialize.GSObject (the old Gigya Socialize SDK, which no registry
// serves).
package com.gigya.socialize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a Gigya request or the data of its response: keys and values, as JSON.
 */
public class GSObject {

    private final JSONObject json;

    public GSObject() {
        json = new JSONObject();
    }

    public void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return json.has(key);
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!json.has(key) || json.isNull(key)) {
            throw new GSKeyNotFoundException("Key not found: " + key);
        }
        return json.opt(key).toString();
    }

    public boolean getBool(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public GSArray getArray(String key) throws GSKeyNotFoundException {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            throw new GSKeyNotFoundException("No array under key: " + key);
        }
        return new GSArray(array);
    }

    public String toJsonString() {
        return json.toString();
    }
}
