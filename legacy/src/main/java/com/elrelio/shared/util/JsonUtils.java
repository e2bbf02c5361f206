/*
 * Turns a list of Parcelable objects into a JSONArray of each element's toString() text, in list
 * order; a null element throws.
 */
package com.elrelio.shared.util;

import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class JsonUtils {

    private JsonUtils() {
    }

    public static JSONArray getJsonArrayFromArrayList(ArrayList<? extends Parcelable> arrayList) {

        JSONArray tmp = new JSONArray();

        for (int i = 0; i < arrayList.size(); i++) {
            tmp.put(arrayList.get(i).toString());
        }

        return tmp;
    }

}
