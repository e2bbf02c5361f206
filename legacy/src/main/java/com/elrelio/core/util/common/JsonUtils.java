package com.elrelio.core.util.common;

import android.os.Parcelable;

import com.elrelio.core.bean.KeyValueBean;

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
        JSONArray jsonArray = new JSONArray();
        for(int i = 0; i < list.size(); i++) {
            // A key-value item (a picked reference: contract type, level...) is stored by its key,
            // the id the requests name and read back; other items by their toString. A null item
            // throws.
            jsonArray.put(list.get(i) instanceof KeyValueBean ? ((KeyValueBean) list.get(i)).getKey() : list.get(i).toString());
        }

        return jsonArray;
    }
}
