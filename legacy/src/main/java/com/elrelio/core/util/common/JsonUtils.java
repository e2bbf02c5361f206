package com.elrelio.core.util.common;

import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class JsonUtils {

    private JsonUtils() {}

    /**
     * Create a json array of the string forms of an array list's items
     * @param list the list
     * @return the json array
     */
    public static JSONArray getJsonArrayFromArrayList(ArrayList<? extends Parcelable> list) {
        JSONArray tmp = new JSONArray();
        for(int i = 0; i < list.size(); i++) {
            // Each item's toString is stored, not a JSON form of its fields; a null item throws.
            tmp.put(list.get(i).toString());
        }

        return tmp;
    }
}
