// Stand-in for Gigya's com.gigya.socialize.GSArray (the old Gigya Socialize SDK, which no registry
// serves).
package com.gigya.socialize;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An array of a Gigya response.
 */
public class GSArray {

    private final List<Object> items = new ArrayList<Object>();

    GSArray(JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            items.add(json.opt(i));
        }
    }

    /**
     * The item at index as text; an object or array item as its JSON.
     */
    public String getString(int index) throws GSKeyNotFoundException {
        if (index < 0 || index >= items.size() || items.get(index) == null || items.get(index) == JSONObject.NULL) {
            throw new GSKeyNotFoundException("No item at index " + index);
        }
        return items.get(index).toString();
    }
}
